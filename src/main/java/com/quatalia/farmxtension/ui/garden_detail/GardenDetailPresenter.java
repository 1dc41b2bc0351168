/*
 * Shows one garden event's data elements and recomputes derived values for it. getGardenDetail
 * reads the event's form rows and sends each element whose uid occurs in the program's indicator
 * expressions to checkRule. It then reads the rows again for the view. checkRule rewrites each
 * matching expression by substituting stored values and the helper forms yearNow, result[...],
 * YEAR_DIFF(...), count(...), bobot(...) and split(...), and evaluates the rest with the shared
 * JEXL engine. It writes the formatted result to the indicator's target element and marks the
 * event's StateFlow row TO_UPDATE. getEventDetail builds a '|' and '~' delimited summary string,
 * and getMapEvent loads geometry rows off the main thread for the view.
 */
package com.quatalia.farmxtension.ui.garden_detail;

import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.DefaultOnSubscribe;
import com.quatalia.farmxtension.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ktv.persistence.KtvData;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.MapContext;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the garden detail view; every callback goes through getMvpView(), so results are
 * only delivered while a view is attached through attachView.
 */
@ConfigPersistent
public class GardenDetailPresenter extends BasePresenter<GardenDetailMvpView> {

    private final DataManager mDataManager;
    /**
     * Disposed in detachView when it is non-null; nothing else in this class reads it.
     */
    private Disposable mDisposable;

    /**
     * One JEXL engine shared by all instances and by both checkRule and checkResult, so parsed
     * expressions are reused across calls.
     */
    private static final JexlEngine jexl;
    static {
        // cache(512) keeps up to 512 parsed expressions; strict(true) makes unknown variables and
        // null operands raise errors, and silent(false) makes those errors throw instead of
        // yielding null, which sends a failing indicator to checkRule's catch.
        jexl = new JexlBuilder().cache(512).strict(true).silent(false).create();
    }
    /**
     * Marker compared against the caller's value for the changed element; inside a bobot condition
     * it is replaced by the string "false" before evaluation.
     */
    private static final String KTV_KOSONG = "ktv_kosong";

    @Inject
    public GardenDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Quotes a value as an SQLite string literal, doubling inner quotes, so a'b becomes 'a''b'.
     * String.valueOf turns a null argument into the text null, which is then quoted as 'null'
     * rather than becoming SQL NULL.
     */
    private static String sqlText(String s) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(s));
    }

    @Override
    public void attachView(GardenDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {

        super.detachView();
        // Runs after super.detachView(), so the view reference is already released when the
        // pending work is cancelled.
        if (mDisposable != null) mDisposable.dispose();

    }

    /**
     * Loads the event's form rows in section and element sort order, with labels translated into
     * the language held in ktv_setting under 'lang' when a translation exists. It runs checkRule
     * for each element mentioned in any indicator expression and then shows the refreshed rows.
     * Any exception, including one from a row cast or a missing formula, goes to showRequestFailed
     * instead.
     */
    public void getGardenDetail(String eventUid) {
        try{
            String sql =  "select \n" +
                    "de.uid, \n" +
                    "de.name, \n" +
                    "EventFlow.uid as eventUid, \n" +
                    "EventFlow.program as programUid, \n" +
                    "case when trans.value is null then de.displayName else trans.value end as label, \n" +
                    "ifnull(te.value, '') value\n" +
                    "from EventFlow  \n" +
                    "left join ProgramStageFlow ps on ps.program = EventFlow.program\n" +
                    "left join ProgramStageSectionFlow pss on ps.uId = pss.programStage \n" +
                    "left join ProgramStageDataElementFlow psd on psd.programStageSection = pss.uId \n" +
                    "left join DataElementFlow de on de.uId = psd.dataElement \n" +
                    "left join trackedentitydatavalueflow te on te.dataElement = de.uId and te.event = EventFlow.uid\n" +
                    "left join ktv_translation trans on trans.language = (select setting_value from ktv_setting where setting_key = 'lang') and trans.objectuid = de.uId and trans.objectproperty = 'name' \n" +
                    "where  EventFlow.uid = " + sqlText(eventUid) + "  \n" +
                    "and de.displayFormName not like 'SIGNATUREFILERESOURCE%'\n" +
                    "and de.displayFormName not like 'SHOWDETAILBUTTON%'\n" +
                    "order by pss.sortOrder, psd.sortOrder ASC";

            // Signature and detail-button elements are excluded by the displayFormName filters, so
            // they never reach checkRule or the view.
            ArrayList rowsCont = KtvDbHelper.getInstance().execSql2(sql);

            // All indicator expressions of the event's program are joined into one comma-separated
            // string; it only serves a substring test on each element uid below.
            String formula = KtvDbHelper.getInstance().getValue("select group_concat(ProgramIndicatorFlow.expression) from EventFlow\n" +
                    "left join ProgramIndicatorFlow on ProgramIndicatorFlow.program = EventFlow.program\n" +
                    "where eventflow.uid = " + sqlText(eventUid));

            for(int i = 0; i < rowsCont.size(); i++) {
                HashMap<String, Object> map   =(HashMap<String, Object>)rowsCont.get(i);
                String eventUid1 = ""+ map.get("eventUid");
                String programUid = ""+ map.get("programUid");
                String uId = ""+ map.get("uId");

                // A plain substring match: an element whose uid appears anywhere in any expression
                // triggers checkRule with its current stored value, and checkRule then recomputes
                // every indicator that mentions it.
                if(formula.indexOf(uId) >= 0)
                    checkRule(programUid, eventUid1, uId, ""+ map.get("value"));
            }

            // The same query runs a second time because checkRule may have inserted or updated
            // values, so the view gets the recalculated results rather than the rows read before.
            ArrayList rowsCount = KtvDbHelper.getInstance().execSql2(sql);
            getMvpView().showRequestSuccess(rowsCount);
        }catch (Exception e){
            getMvpView().showRequestFailed(e.toString());
        }
    }

    /**
     * Builds the report summary for the event that owns the data value row with the given id. The
     * first query covers events whose uids are stored as non-empty values in that event (linked
     * events); the second covers the owning event itself. Each part joins deuid|value|icon triples
     * with '~', limited to elements with displayInReports = 1 and ordered by element sort order.
     * Option codes are shown as their translated option name, else the option name, else the raw
     * value.
     */
    public String getEventDetail(String id){
        String sql = "select group_concat(  deuid || '|'|| value || '|'|| icon, '~') data from \n" +
                "( \n" +
                "\tselect t0.id, t1.programuid, t0.lastUpdated, t0.uid eventuid, t1.deorder, t1.deuid, IFNULL(t2.value, '') value, t1.icon, t0.status, IFNULL(StateFlow.action, 'TO_POST') action from \n" +
                "\t(select * from EventFlow where uid in (select DISTINCT event from TrackedEntityDataValueFlow where event in \n" +
                "\t\t(select value from TrackedEntityDataValueFlow where event = (select event from TrackedEntityDataValueFlow where TrackedEntityDataValueFlow.id = " + sqlText(id) + ") and value <> \"\"))\n" +
                "\t) t0\t\n" +
                "\tleft join \n" +
                "\t\t(select DataElementFlow.formName icon, DataElementFlow.uid deuid, ProgramStageDataElementFlow.sortOrder deorder, ProgramStageFlow.program programuid\n" +
                "\t\tfrom ProgramStageDataElementFlow\n" +
                "\t\tleft join ProgramStageFlow on ProgramStageDataElementFlow.programStage = ProgramStageFlow.uId\n" +
                "\t\tleft join DataElementFlow on DataElementFlow.uid = ProgramStageDataElementFlow.dataElement\n" +
                "\t\twhere  displayInReports = 1 order by ProgramStageDataElementFlow.sortOrder asc \n" +
                "\t\t) t1 on t0.program = t1.programuid\n" +
                "\tleft join \n" +
                "\t\t(select IFNULL(ktv_translation.value, IFNULL(OptionFlow.name, TrackedEntityDataValueFlow.value)) value , event, dataelement from TrackedEntityDataValueFlow\n" +
                "\t\tleft join DataElementFlow on DataElementFlow.uid = TrackedEntityDataValueFlow.dataElement and DataElementFlow.optionset <> ''\n" +
                "\t\tleft join OptionFlow on OptionFlow.optionSet = DataElementFlow.optionset and OptionFlow.code = TrackedEntityDataValueFlow.value\n" +
                "\t\tleft join ktv_translation on ktv_translation.objectclass = 'Option' and ktv_translation.objectuid = OptionFlow.uid  and ktv_translation.language = (select setting_value from ktv_setting where setting_key = 'lang')\n" +
                "\t\t) t2 on t2.event = t0.uid and t2.dataelement = t1.deuid  \n" +
                "\tleft join StateFlow on StateFlow.eventUid = t0.uId \t\n" +
                "\torder by t0.uid, t1.deorder asc\n" +
                ")\n" +
                "group by eventuid \n" +
                "order by lastUpdated desc";

        // The first result holds the linked events' triples; getValue returns a single value, so
        // only that one cell is used.
        String data2 = KtvDbHelper.getInstance().getValue(sql);
        sql =  "select group_concat(  deuid || '|'|| value || '|'|| icon, '~') data from \n" +
                "( \n" +
                "\tselect EventFlow.id, t1.programuid, EventFlow.lastUpdated, EventFlow.uid eventuid, t1.deorder, t1.deuid, IFNULL(t2.value, '') value, t1.icon, EventFlow.status, IFNULL(StateFlow.action, 'TO_POST') action from EventFlow \n" +
                "\tleft join \n" +
                "\t\t(select DataElementFlow.formName icon, DataElementFlow.uid deuid, ProgramStageDataElementFlow.sortOrder deorder, ProgramStageFlow.program programuid\n" +
                "\t\tfrom ProgramStageDataElementFlow\n" +
                "\t\tleft join ProgramStageFlow on ProgramStageDataElementFlow.programStage = ProgramStageFlow.uId\n" +
                "\t\tleft join DataElementFlow on DataElementFlow.uid = ProgramStageDataElementFlow.dataElement\n" +
                "\t\twhere  displayInReports = 1 order by ProgramStageDataElementFlow.sortOrder asc \n" +
                "\t\t) t1 on EventFlow.program = t1.programuid\n" +
                "\tleft join \n" +
                "\t\t(select IFNULL(ktv_translation.value, IFNULL(OptionFlow.name, TrackedEntityDataValueFlow.value)) value , event, dataelement from TrackedEntityDataValueFlow\n" +
                "\t\tleft join DataElementFlow on DataElementFlow.uid = TrackedEntityDataValueFlow.dataElement and DataElementFlow.optionset <> ''\n" +
                "\t\tleft join OptionFlow on OptionFlow.optionSet = DataElementFlow.optionset and OptionFlow.code = TrackedEntityDataValueFlow.value\n" +
                "\t\tleft join ktv_translation on ktv_translation.objectclass = 'Option' and ktv_translation.objectuid = OptionFlow.uid  and ktv_translation.language = (select setting_value from ktv_setting where setting_key = 'lang')\n" +
                "\t\t) t2 on t2.event = EventFlow.uid and t2.dataelement = t1.deuid  \n" +
                "\tleft join StateFlow on StateFlow.eventUid = EventFlow.uId \n" +
                "\tleft join \n" +
                "\t\t(select eventflow.program, eventflow.uid event from TrackedEntityDataValueFlow\n" +
                "\t\tleft join eventflow on eventflow.uid = TrackedEntityDataValueFlow.event\n" +
                "\t\twhere TrackedEntityDataValueFlow.id = " + sqlText(id) + "\n" +
                "\t\t) t3 on t3.event = EventFlow.uid\n" +
                "\t\n" +
                "\twhere t3.event is not null \n" +
                "\torder by EventFlow.uid, t1.deorder asc\n" +
                ")\n" +
                "group by eventuid \n" +
                "order by lastUpdated desc";
        // The second result holds the owning event's own triples, found by joining through the t3
        // subquery on the same data value id.
        String data = KtvDbHelper.getInstance().getValue(sql);
        // Identical parts, compared ignoring case, are returned once; otherwise they are joined,
        // for example "a|1|x" and "b|2|y" give "a|1|x~b|2|y".
        if(data2.equalsIgnoreCase(data))
            return data2;
        else
            return data2 + "~" + data;

    }

    /**
     * Recomputes every program indicator of programUid whose expression mentions element uId and
     * whose displayDescription names a target element, using value as uId's current value and
     * reading other elements from the event. Each result is stored on the target element of
     * eventUid. A failure in one indicator's calculation stores an empty value and the loop
     * continues. A failure in the surrounding queries is only logged. The finally block closes the
     * database even when an exception escapes.
     */
    public void checkRule(String programUid, String eventUid, String uId, String value){
        try {

            DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            DateFormat timestampFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            KtvDbHelper kt = KtvDbHelper.getInstance();
            // Each rule variable of the program is paired with its stored value for this event and
            // its element's value type, empty text standing in for missing rows.
            String sql = "select prv.name, ifnull(td.value, '') value, ifnull(de.valueType, '') valueType from ProgramRuleVariableFlow prv\n" +
                    "\tleft join TrackedEntityDataValueFlow td on td.dataElement = prv.dataElement and td.event = " + sqlText(eventUid) + "\n" +
                    "\tleft join DataElementFlow de on de.uId = prv.dataElement\n" +
                    "where prv.program = " + sqlText(programUid);
            try {
                Log.e("VAR", "SQL: " + sql);
                ArrayList ruleVar = kt.execSql2(sql);
                for (int i = 0; i < ruleVar.size(); i++) {
                    HashMap<String, Object> map = (HashMap<String, Object>) ruleVar.get(i);
                    Log.e( "VAR", "MAP: " + map.toString());
                    // Slashes are stripped from the variable name before it becomes a key, so a/b
                    // is stored as ab.
                    String name = ((String) map.get("name")).replaceAll("/", "");
                    String value2 = (String) map.get("value");
                    String valueType = (String) map.get("valueType");

                    // These are static maps shared across the application; a later variable with
                    // the same cleaned name overwrites the earlier entry.
                    KtvData.var.put(name, value2);
                    KtvData.type.put(name, valueType);
                }

                // getValue takes a single value, so when the program has several stages the
                // placeholder prefix uses only one stage uid.
                String stageSql = "select uid from ProgramStageFlow where program = " + sqlText(programUid);

                // The uId match is a substring LIKE, and expressions starting with FilterableQuery
                // are skipped; displayDescription holds the uid of the element that receives the
                // result.
                sql = "select name, displayDescription, expression from ProgramIndicatorFlow \n" +
                        "where expression like '%' || " + sqlText(uId) + " || '%' AND expression not LIKE 'FilterableQuery%'\n" +
                        "\tand program = " + sqlText(programUid) + " \n" +
                        "\tand displayDescription != ''";
                Log.e("INC", "SQL: " + sql);

                String user = AppHelper.getCurrUser();
                // Read once before the loop; it becomes the placeholder prefix for every indicator
                // and is also written into storedBy on inserts.
                String stageUid = kt.getValue(stageSql);

                ArrayList tblValue = kt.execSql2(sql);

                for (int i = 0; i < tblValue.size(); i++) {
                    HashMap<String, Object> map = (HashMap<String, Object>) tblValue.get(i);
                    Log.e( "INC", "MAP: " + map.toString());
                    // Element references in expressions look like #{stage.element}; with stage uid
                    // S1 the prefix is "#{S1." and "}" closes the reference, so "#{S1.A}" yields
                    // element id A.
                    String between = "#{"+stageUid+".";

                    String name = (String)map.get("name");
                    String targetDataElement = (String)map.get("displayDescription");
                    String formula = (String)map.get("expression");

                    Log.e( "CTR", "NAME: " + name);
                    Log.e( "CTR", "TARGET: " + targetDataElement);
                    Log.e( "CTR", "FORMULA: " + formula);
                    Log.e( "CTR", "BETWEEN: " + between + " }");

                    // A count of "0" means the target element has no row for this event yet, which
                    // picks an insert over an update further down.
                    String check = kt.getValue("select count(*) from TrackedEntityDataValueFlow where dataElement = " + sqlText(targetDataElement) + " and event = " + sqlText(eventUid));
                    String fixOption = kt.getValue("select optionset from DataElementFlow where uid = " + sqlText(targetDataElement));
                    String fixType = kt.getValue("select valueType from DataElementFlow where uid = " + sqlText(targetDataElement));

                    Log.e( "CTR", "CHECK: " + check);
                    Log.e( "CTR", "OPTION: " + fixOption);
                    Log.e( "CTR", "VALUE TYPE: " + fixType);

                    String calculatedValue = "";

                    // a failed calculation still stores an empty value
                    try{
                        JexlContext jc = new MapContext();

                        int yearNow = Calendar.getInstance().get(Calendar.YEAR);
                        Log.e("CTR", "YEARNOW: " + yearNow);
                        // Replaced before any other rewrite, so a year inside a result[...] or
                        // YEAR_DIFF argument is already a number when those are processed.
                        formula = formula.replace("yearNow", String.valueOf(yearNow));

                        // result[...] sub-expressions are evaluated first by checkResult and
                        // replaced by their numbers, so the outer passes below no longer see their
                        // inner helper calls.
                        String[] subResult = StringUtils.substringsBetween(formula, "result[", "]");
                        if(subResult != null){
                            formula = checkResult(eventUid, subResult, sdf1, between, "}", kt, value, uId, formula);
                        }

                        // Each YEAR_DIFF(#{S1.D}) is replaced by the whole number of years from
                        // the stored yyyy-MM-dd date to now; an empty or unparseable date leaves
                        // year at 0, so the call becomes 0.
                        String[] yearDiff = StringUtils.substringsBetween(formula, "YEAR_DIFF(", ")");
                        if(yearDiff != null){
                            for(String yd : yearDiff) {
                                String[] dataElementIds = StringUtils.substringsBetween(yd, between, "}");

                                if(dataElementIds != null){
                                    for(String dataElementId : dataElementIds) {
                                        String date;
                                        if(dataElementId.equals(uId))
                                            date = value;
                                        else
                                            date = kt.getValue("select value from TrackedEntityDataValueFlow where dataElement = " + sqlText(dataElementId) + " and event = " + sqlText(eventUid));

                                        Log.e("CTR", "DATE: " + date);

                                        float year = 0;
                                        try {
                                            Date format = sdf1.parse(date);
                                            Date date2 = Calendar.getInstance().getTime();
                                            year = (DateUtils.yearsBetween(format, date2));
                                        } catch (Exception e){

                                        }
                                        Log.e("CTR", "YEAR: " + year);
                                        // The float is cut to an int, so 4.9 years becomes 4.
                                        formula = formula.replace("YEAR_DIFF("+yd+")", String.valueOf((int)year));
                                    }
                                }
                            }
                        }

                        // Each count(#{S1.A}) becomes the number of comma-separated parts of the
                        // value, for example "x,y,z" gives 3.0. An empty value gives 0.0, and the
                        // ".0" keeps the literal a floating-point number for JEXL.
                        String[] count = StringUtils.substringsBetween(formula, "count(", ")");
                        if(count != null){
                            for(String cc : count) {
                                String[] dataElementIds = StringUtils.substringsBetween(cc, between, "}");

                                if(dataElementIds != null){
                                    for(String dataElementId : dataElementIds) {
                                        String countVal;
                                        if(dataElementId.equals(uId))
                                            countVal = value;
                                        else
                                            countVal = kt.getValue("select value from TrackedEntityDataValueFlow where dataElement = " + sqlText(dataElementId) + " and event = " + sqlText(eventUid));

                                        Log.e("CTR", "COUNT: " + countVal);

                                        String countCall = "count(" +cc +")";
                                        if(!TextUtils.isEmpty(countVal))
                                            formula = formula.replace(countCall, (countVal.split(",")).length + ".0");
                                        else
                                            formula = formula.replace(countCall, "0.0");
                                    }
                                }
                            }
                        }

                        // bobot takes condition&valueIfTrue&valueIfFalse; the condition is
                        // evaluated on its own and the whole call is replaced by one of the two
                        // texts, so neither part may contain '&'. A call with fewer than three
                        // parts throws and ends this indicator's calculation.
                        String[] bobot = StringUtils.substringsBetween(formula, "bobot(", ")");
                        if(bobot != null){
                            for(String bobotArgs : bobot) {
                                String ar[] = bobotArgs.split("&");
                                String expression = ar[0];
                                String valTrue = ar[1];
                                String valFalse = ar[2];

                                Log.e("CTR", "EXPRESSION: " + expression);
                                Log.e("CTR", "VALTRUE: " + valTrue);
                                Log.e("CTR", "VALFALSE: " + valFalse);

                                JexlContext jc2 = new MapContext();

                                String[] dataElementIds = StringUtils.substringsBetween(expression, between, "}");

                                if(dataElementIds != null){
                                    for(String dataElementId : dataElementIds) {
                                        String val;
                                        if(dataElementId.equals(uId)){
                                            val = value;
                                            // The marker is not passed into the condition as text;
                                            // it becomes the string "false".
                                            if(value.equals(KTV_KOSONG))
                                                val = "false";
                                        } else
                                            val = kt.getValue("select value from TrackedEntityDataValueFlow where dataElement = " + sqlText(dataElementId) + " and event = " + sqlText(eventUid));

                                        Log.e("CTR", "CONDITION: " + dataElementId + " - " + val);
                                        // Condition variables are bound as strings, unlike the
                                        // numeric binding in the final pass, so comparisons such
                                        // as A == 'Y' compare text.
                                        jc2.set(dataElementId, val);
                                    }
                                }

                                // Removing the prefix and every "}" turns "#{S1.A} == 'Y'" into "A
                                // == 'Y'", matching the context key A.
                                expression = expression.replace(between, "").replace("}", "");
                                JexlExpression jex = jexl.createExpression(expression);

                                // A condition that does not yield a Boolean throws here and falls
                                // into the catch that stores an empty value.
                                boolean result = (Boolean)jex.evaluate(jc2);
                                Log.e("CTR", "CONDITION: " + result);

                                formula = formula.replace("bobot("+bobotArgs+")", result ? valTrue : valFalse);
                            }
                        }

                        // split takes element&separator&index and is replaced by that part of the
                        // element's value; for "10-20" with separator - and index 1 the result is
                        // 20.
                        String[] split = StringUtils.substringsBetween(formula, "split(", ")");
                        if(split != null){
                            for(String splitArgs : split) {
                                String ar[] = splitArgs.split("&");
                                String de = ar[0];
                                String separator = ar[1];
                                // A non-numeric index throws NumberFormatException and ends this
                                // indicator's calculation.
                                int index = Integer.parseInt(ar[2]);

                                Log.e("CTR", "DATAELEMENT: " + de);
                                Log.e("CTR", "SPLITBY: " + separator);
                                Log.e("CTR", "INDEX: " + index);

                                String[] dataElementIds = StringUtils.substringsBetween(de, between, "}");

                                if(dataElementIds != null){
                                    for(String dataElementId : dataElementIds) {
                                        String val;
                                        if(dataElementId.equals(uId))
                                            val = value;
                                        else
                                            val = kt.getValue("select value from TrackedEntityDataValueFlow where dataElement = " + sqlText(dataElementId) + " and event = " + sqlText(eventUid));

                                        Log.e("CTR", "VAR: " + dataElementId + " - " + val);

                                        String hasil = "0";
                                        try {
                                            // The separator is a regular expression for
                                            // String.split, so characters such as . or | must be
                                            // escaped in the expression; a missing index or null
                                            // value leaves hasil at "0".
                                            String[] split1 = val.split(separator);
                                            hasil = split1[index];
                                        } catch (Exception e){

                                        }

                                        formula = formula.replace("split("+splitArgs+")", hasil);
                                    }
                                }
                            }
                        }

                        // Final pass: every remaining element reference is bound as a double under
                        // the bare element id, reading the caller's value for uId and the stored
                        // row for the others.
                        String[] dataElementIds = StringUtils.substringsBetween(formula, between, "}");

                        if(dataElementIds != null){
                            for(String dataElementId : dataElementIds) {
                                String val;
                                if(dataElementId.equals(uId))
                                    val = value;
                                else
                                    val = kt.getValue("select value from TrackedEntityDataValueFlow where dataElement = " + sqlText(dataElementId) + " and event = " + sqlText(eventUid));
                                // Missing or empty values count as 0, so a formula like A + B
                                // still evaluates when B is blank; a non-numeric value throws and
                                // stores an empty result.
                                if(TextUtils.isEmpty(val))
                                    val = "0";
                                double valX = Double.parseDouble(val);
                                Log.e("CTR", "VAR: " + dataElementId + " - " + valX);
                                jc.set(dataElementId, valX);
                            }
                        }

                        // Strips placeholder syntax so the JEXL variables are the element ids
                        // bound above, for example "#{S1.A} * 2" becomes "A * 2".
                        formula = formula.replace(between, "").replace("}", "");

                        // An expression reduced to nothing stores an empty value, and the exact
                        // word currentDate, in any case, stores the current timestamp in
                        // yyyy-MM-dd HH:mm:ss form instead of being evaluated.
                        if(TextUtils.isEmpty(formula))
                            calculatedValue = "";
                        else if(formula.equalsIgnoreCase("currentDate"))
                            calculatedValue = timestampFmt.format(new Date());
                        else{
                            Log.e("CTR", "EXPRESSION: " + formula);
                            JexlExpression jex = jexl.createExpression(formula);

                            Number result = (Number)jex.evaluate(jc);
                            Log.e("CTR", "RESULT: " + result);

                            Log.e("CTR", "USER: " + user);

                            // Positive results are formatted by value type and decimals; zero and
                            // negative results are cut to their int part, so -1.7 becomes "-1" and
                            // 0.0 becomes "0".
                            if (result.doubleValue() > 0) {
                                // Positive-integer targets are rounded half up, so 2.5 is stored
                                // as "3".
                                if(fixType.equalsIgnoreCase("INTEGER_POSITIVE")){
                                    calculatedValue = String.valueOf(Math.round(result.doubleValue()));
                                } else {
                                    String sres = String.valueOf(result);
                                    try {
                                        // "6.0" splits into "6" and "0" and is stored as "6". An
                                        // Integer result such as 6 has no second part, so the
                                        // lookup throws and the catch stores "6" as is.
                                        String[] desimal = sres.split("\\.");
                                        if(desimal[1].equals("0"))
                                            calculatedValue = String.valueOf(result.intValue());
                                        else if(desimal[1].length() > 5){
                                            String format = String.format("%.5f", result.doubleValue());
                                            calculatedValue = format.replace(",", ".");
                                        } else
                                            calculatedValue = String.valueOf(result);
                                    } catch (Exception e){
                                        calculatedValue = String.valueOf(result);
                                    }
                                }
                            } else {
                                calculatedValue = String.valueOf(result.intValue());
                            }

                            // A zero result on a target that has an option set is stored as an
                            // empty value instead of "0".
                            if(fixOption != null && !TextUtils.isEmpty(fixOption) && calculatedValue.equals("0"))
                                calculatedValue = "";
                        }

                    }catch(Exception e){
                        Log.e("CTR", "ERROR: " + e.getMessage());
                        if(e.getMessage() != null && e.getMessage().contains("/ error")){

                        }
                        calculatedValue = "";
                    }

                    String values;
                    // Every stored result, empty or not, also marks the event's state row
                    // TO_UPDATE.
                    String state = "update StateFlow set action = 'TO_UPDATE' where eventUid =  " + sqlText(eventUid);

                    // Inserts include storedBy from the current user; updates only change the
                    // value, so storedBy on an existing row stays as it was.
                    if (check.equals("0"))
                        values = "insert into TrackedEntityDataValueFlow (event, dataElement, storedBy, value) " +
                                "values (" + sqlText(eventUid) + ", " + sqlText(targetDataElement) + ", " + sqlText(user) + ", " + sqlText(calculatedValue) + ")";
                    else
                        values = "update TrackedEntityDataValueFlow set value = " + sqlText(calculatedValue) + " where dataElement = " + sqlText(targetDataElement) + " and event = " + sqlText(eventUid);

                    Log.e("CTR", "VALUE: " + values);
                    Log.e("CTR", "STATE: " + state);
                    // Both statements go to execMultiSql as one ';'-joined string, so the value
                    // write and the state change are sent together for each indicator.
                    kt.execMultiSql(values + ";" + state);
                }

            } catch (Exception e) {
                Log.e("RISET", "ERROR: " + e.getMessage());
            }
        } finally {
            // Runs after all indicators are written and also when an exception escapes, so the
            // database is closed once per checkRule call.
            KtvDbHelper.getInstance().closeDb();
        }
    }

    /**
     * Resolves each result[...] body taken from formula and replaces it with its numeric value,
     * using the same rules as checkRule's outer passes except that count(...) is not handled here.
     * between and last are the element reference prefix and "}". Exceptions from bobot, split
     * argument parsing or evaluation are not caught here and propagate to checkRule's calculation
     * catch. For example "result[#{S1.A}+1] * 2" with A = 4 becomes "5.0 * 2".
     */
    private String checkResult(String eventUid, String[] subResult, DateFormat sdf1, String between, String last, KtvDbHelper kt, String value, String uId, String formula){
        for(String sub : subResult) {
            // sub is rewritten below, so the untouched body is kept to rebuild the exact
            // "result[...]" text that must be replaced in formula.
            String subOriginal = sub;
            Log.e("CTR", "FORMULA SUB: " + sub);

            JexlContext jc = new MapContext();

            // YEAR_DIFF inside a body follows the outer rule: whole years to now, or 0 when the
            // date cannot be parsed.
            String[] yearDiff = StringUtils.substringsBetween(sub, "YEAR_DIFF(", ")");
            if(yearDiff != null){
                for(String yd : yearDiff) {
                    String[] dataElementIds = StringUtils.substringsBetween(yd, between, last);

                    if(dataElementIds != null){
                        for(String dataElementId : dataElementIds) {
                            String date;
                            if(dataElementId.equals(uId))
                                date = value;
                            else
                                date = kt.getValue("select value from TrackedEntityDataValueFlow where dataElement = " + sqlText(dataElementId) + " and event = " + sqlText(eventUid));

                            Log.e("CTR", "DATE: " + date);

                            float year = 0;
                            try {
                                Date format = sdf1.parse(date);
                                Date date2 = Calendar.getInstance().getTime();

                                year = (DateUtils.yearsBetween(format, date2));
                            } catch (Exception e){

                            }

                            Log.e("CTR", "YEAR: " + year);
                            sub = sub.replace("YEAR_DIFF("+yd+")", String.valueOf((int)year));
                        }
                    }
                }
            }

            String[] bobot = StringUtils.substringsBetween(sub, "bobot(", ")");
            if(bobot != null){
                for(String bobotArgs : bobot) {
                    String ar[] = bobotArgs.split("&");
                    String expression = ar[0];
                    String valTrue = ar[1];
                    String valFalse = ar[2];

                    Log.e("CTR", "EXPRESSION: " + expression);
                    Log.e("CTR", "VALTRUE: " + valTrue);
                    Log.e("CTR", "VALFALSE: " + valFalse);

                    JexlContext jc2 = new MapContext();

                    String[] dataElementIds = StringUtils.substringsBetween(expression, between, last);

                    if(dataElementIds != null){
                        for(String dataElementId : dataElementIds) {
                            String val;
                            if(dataElementId.equals(uId)){
                                val = value;
                                if(value.equals(KTV_KOSONG))
                                    val = "false";
                            } else
                                val = kt.getValue("select value from TrackedEntityDataValueFlow where dataElement = " + sqlText(dataElementId) + " and event = " + sqlText(eventUid));

                            Log.e("CTR", "CONDITION: " + dataElementId + " - " + val);
                            jc2.set(dataElementId, val);
                        }
                    }

                    expression = expression.replace(between, "").replace(last, "");
                    JexlExpression jex = jexl.createExpression(expression);

                    boolean result = (Boolean)jex.evaluate(jc2);
                    Log.e("CTR", "CONDITION: " + result);

                    sub = sub.replace("bobot("+bobotArgs+")", result ? valTrue : valFalse);
                }
            }

            String[] split = StringUtils.substringsBetween(sub, "split(", ")");
            if(split != null){
                for(String splitArgs : split) {
                    String ar[] = splitArgs.split("&");
                    String de = ar[0];
                    String separator = ar[1];
                    int index = Integer.parseInt(ar[2]);

                    Log.e("CTR", "DATAELEMENT: " + de);
                    Log.e("CTR", "SPLITBY: " + separator);
                    Log.e("CTR", "INDEX: " + index);

                    String[] dataElementIds = StringUtils.substringsBetween(de, between, last);

                    if(dataElementIds != null){
                        for(String dataElementId : dataElementIds) {
                            String val;
                            if(dataElementId.equals(uId))
                                val = value;
                            else
                                val = kt.getValue("select value from TrackedEntityDataValueFlow where dataElement = " + sqlText(dataElementId) + " and event = " + sqlText(eventUid));

                            Log.e("CTR", "VAR: " + dataElementId + " - " + val);

                            String hasil = "0";
                            try {
                                hasil = val.split(separator)[index];
                            } catch (Exception e){

                            }

                            sub = sub.replace("split("+splitArgs+")", hasil);
                        }
                    }
                }
            }

            // Remaining references are bound as doubles, empty values counting as 0, in a context
            // created separately for each body.
            String[] dataElementIds = StringUtils.substringsBetween(sub, between, last);

            if(dataElementIds != null){
                for(String dataElementId : dataElementIds) {
                    String val;
                    if(dataElementId.equals(uId))
                        val = value;
                    else
                        val = kt.getValue("select value from TrackedEntityDataValueFlow where dataElement = " + sqlText(dataElementId) + " and event = " + sqlText(eventUid));
                    if(TextUtils.isEmpty(val))
                        val = "0";
                    double valX = Double.parseDouble(val);
                    Log.e("CTR", "VAR: " + dataElementId + " - " + valX);
                    jc.set(dataElementId, valX);
                }
            }

            // Strips the reference syntax so the element ids match the context keys, for example
            // "#{S1.A}+1" becomes "A+1".
            sub = sub.replace(between, "").replace(last, "");
            Log.e("CTR", "EXPRESSION: " + sub);
            JexlExpression jex = jexl.createExpression(sub);

            Number result = (Number)jex.evaluate(jc);
            Log.e("CTR", "RESULT: " + result);
            // The result is written in its String.valueOf form, for example 5.0, so the outer
            // expression receives a numeric literal.
            formula = formula.replace("result["+subOriginal+"]", String.valueOf(result));
        }

        return formula;
    }

    /**
     * Loads rows whose stored value begins with POLY or POINT, one per event and element. Each row
     * carries the program name and a data column joining the values of the same event's elements
     * whose name contains 'name'. The where text is appended directly after the closing
     * parenthesis of the subquery, so it must be a complete clause beginning with a space. The
     * returned Subscription lets the caller stop delivery.
     */
    public Subscription getMapEvent(String where, Context context){
        return Observable.create(new DefaultOnSubscribe<List<HashMap>>() {
            @Override
            public List<HashMap> call() throws Exception {
                //get event
                KtvDbHelper kt = KtvDbHelper.getInstance();

                // The outer select * exists so the caller's clause can filter on the grouped
                // columns, including the concatenated data column.
                String sql = "select * from (" +
                        "select group_concat (t1.value) data, programflow.name, TrackedEntityDataValueFlow.* from TrackedEntityDataValueFlow \n" +
                        "left join DataElementFlow on TrackedEntityDataValueFlow.dataElement = DataElementFlow.uid\n" +
                        "left join eventflow on eventflow.uid = TrackedEntityDataValueFlow.event\n" +
                        "left join programflow on programflow.uid = eventflow.program \n" +
                        "left join \n" +
                        "\t(\n" +
                        "\t\tselect DataElementFlow.name, TrackedEntityDataValueFlow.event, TrackedEntityDataValueFlow.value, TrackedEntityDataValueFlow.id from TrackedEntityDataValueFlow  \n" +
                        "\t\tleft join DataElementFlow on TrackedEntityDataValueFlow.dataElement = DataElementFlow.uid\n" +
                        "\t\twhere DataElementFlow.name like '%name%'\n" +
                        "\t)  t1 on t1.event = TrackedEntityDataValueFlow.event\n" +
                        "where TrackedEntityDataValueFlow.value like 'POLY%' or TrackedEntityDataValueFlow.value like 'POINT%' group by TrackedEntityDataValueFlow.event, TrackedEntityDataValueFlow.dataElement)" + where;

                // Runs on the io scheduler because of subscribeOn; results are delivered on the
                // Android main thread by observeOn.
                return kt.execSql2(sql);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> getMvpView().onError(throwable.toString()))
                .subscribe(s -> {
                    // An empty result list calls onEmpty; any non-empty list is passed whole to
                    // onMarkerSuccess.
                    if (s.size() <= 0) {
                        getMvpView().onEmpty();
                    } else {
                        getMvpView().onMarkerSuccess(s);
                    }

                }, throwable -> { });
    }
}
