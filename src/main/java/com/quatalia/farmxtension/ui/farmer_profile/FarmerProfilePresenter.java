/*
 * Reads form answers stored as events and data values in the local SQLite database and passes them
 * to an MVP view as lists of column-to-value maps, along with a few totals over one program's
 * events. Before showing the newest event of one program, getProfilPetani calls checkRule for each
 * row whose uId entry appears in that program's indicator expressions. checkRule expands the
 * custom functions in each matching formula, evaluates it with the shared JEXL engine, writes the
 * result back as a data value, flags the event for update and closes the database helper. Rule
 * variables are also copied into the process-wide KtvData maps. The view must be attached before
 * the loading methods run, since they report through getMvpView.
 */
package com.quatalia.farmxtension.ui.farmer_profile;

import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.inject.Inject;

import ktv.persistence.KtvData;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.MapContext;

@ConfigPersistent
public class FarmerProfilePresenter extends BasePresenter<FarmerProfileMvpView> {
    private Disposable mDisposable;
    private final DataManager mDataManager;
    private static final JexlEngine jexl;
    /**
     * When the element being rechecked holds exactly this text, bobot conditions receive the
     * string "false" for it instead.
     */
    private static final String KTV_KOSONG = "ktv_kosong";

    static {
        // Built once and shared by every instance. Strict mode turns unknown variables and null
        // operands into errors, and with silent off those errors are thrown rather than turned
        // into null, so a faulty formula lands in a catch block in checkRule. Up to 512 parsed
        // expressions are cached.
        jexl = new JexlBuilder().cache(512).strict(true).silent(false).create();
    }

    @Inject
    public FarmerProfilePresenter(DataManager dataManager) {
        // Kept from injection; the queries in this class go to the KtvDbHelper singleton directly.
        mDataManager = dataManager;
    }

    @Override
    public void attachView(FarmerProfileMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Guarded against null, so detaching when no subscription was stored does nothing beyond
        // the base detach.
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Shows the newest event of the profile program with its indicator targets recomputed. Rows
     * are fetched once to find which elements feed an indicator, each such element triggers
     * checkRule with its current value, and the same query then runs again so the view gets what
     * checkRule stored.
     */
    public void getProfilPetani(){
        try {
            String event = getEventUid();
            // One row per data element placed in a section of the program's stages, even if this
            // event has no answer for it (value is then ''). The label is the translation in the
            // language stored under ktv_setting 'lang', falling back to displayName. Elements
            // whose form name starts with one of the three prefixes are dropped, and rows follow
            // section order, then element order within a section.
            String query = "select \n" +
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
                    "where  EventFlow.program = 'PCJS21a5qWr' AND EventFlow.uid = " + sqlLiteral(event) + "  " +
                    "\nand de.displayFormName not like 'SIGNATUREFILERESOURCE%'" +
                    "\nand de.displayFormName not like 'SHOWDETAILBUTTON%'" +
                    "\nand de.displayFormName not like 'SUBGROUPHEADER%'" +
                    "\norder by pss.sortOrder, psd.sortOrder ASC";

            ArrayList<HashMap<String, String>> dt = KtvDbHelper.getInstance().execSql2(query);

            // group_concat joins every indicator expression of the event's program with commas
            // into one text, so the indexOf test below is a plain substring search across all
            // formulas at once.
            String indicatorExpressions = KtvDbHelper.getInstance().getValue("select group_concat(ProgramIndicatorFlow.expression) from EventFlow\n" +
                    "left join ProgramIndicatorFlow on ProgramIndicatorFlow.program = EventFlow.program\n" +
                    "where eventflow.uid = " + sqlLiteral(event));
            for (int indx = 0; indx < dt.size(); indx++) {
                HashMap<String, String> map = dt.get(indx);
                String eventUid = "" + map.get("eventUid");
                String program = "" + map.get("programUid");
                String deid = "" + map.get("uId");

                // A match only means the text occurs somewhere in the joined expressions;
                // checkRule then selects the indicators that actually mention it.
                if (indicatorExpressions.indexOf(deid) >= 0) {
                    checkRule(program, eventUid, deid
                            , "" + map.get("value"));
                }
            }
            // Runs the query again, because the first result holds values read before checkRule
            // inserted or updated the target data values.
            dt = KtvDbHelper.getInstance().execSql2(query);
            getMvpView().showRequestSuccess(dt);

        }catch (Exception e){
            // Any exception thrown in this method is reported to the view as its toString text,
            // and no success is shown.
            getMvpView().showRequestFailed(e.toString());
        }
    }

    /**
     * Newest event of the profile program by its created column; every query in getProfilPetani is
     * scoped to this uid.
     */
    public String getEventUid(){
        String event = KtvDbHelper.getInstance().getValue("select uid from EventFlow where program = 'PCJS21a5qWr' ORDER BY created DESC limit 1");
        return event;
    }

    /** The gardens that the garden list leaves out: their ZqL8EuLHiAV is nullified or inactive. */
    private static final String REMOVED_GARDENS = "select event from TrackedEntityDataValueFlow where dataElement = 'ZqL8EuLHiAV' and lower(value) in ('nullified', 'inactive')";

    /**
     * SQLite's sum treats text that is not a number as 0 and gives NULL rather than 0 when no row
     * matches.
     */
    public String getTotalArea(){
        // Summed over the stored values of this data element, leaving out the removed gardens.
        String event = KtvDbHelper.getInstance().getValue("select sum(value) from TrackedEntityDataValueFlow where dataElement = 'oAXtDalvOSJ' and event not in (" + REMOVED_GARDENS + ")");
        return event;
    }

    /**
     * Counts the garden events themselves; the removed-garden subquery lists event uids, so it is
     * matched against eventflow.uid here and against the event column in the sums.
     */
    public String getTotalGarden(){
        String event = KtvDbHelper.getInstance().getValue("select count(*) from eventflow where program = 'S0Y7DQf45Ij' and uid not in (" + REMOVED_GARDENS + ")");
        return event;
    }

    public String getAnualHarvest(){
        // Same shape as getTotalArea, summed over the harvest element instead.
        String event = KtvDbHelper.getInstance().getValue("select sum(value) from TrackedEntityDataValueFlow where dataElement = 'a3N3Y3Ev0vV' and event not in (" + REMOVED_GARDENS + ")");
        return event;
    }

    /**
     * Sends all events of the family program to the view in one flat list, or the empty state when
     * there are none.
     */
    public void getFamilyData(){
        try {
            // Unlike the profile query, rows cover every event of the program, and ordering by
            // event uid first keeps each event's elements adjacent; FILERESOURCE elements are
            // dropped here as well.
            String query = "select \n" +
                    "EventFlow.uid eventUid,\n" +
                    "de.uid,\n" +
                    "de.name, \n" +
                    "case when trans.value is null then de.displayName else trans.value end as label, \n" +
                    "ifnull(te.value, '') value\n" +
                    "from EventFlow  \n" +
                    "left join ProgramStageFlow ps on ps.program = EventFlow.program\n" +
                    "left join ProgramStageSectionFlow pss on ps.uId = pss.programStage \n" +
                    "left join ProgramStageDataElementFlow psd on psd.programStageSection = pss.uId \n" +
                    "left join DataElementFlow de on de.uId = psd.dataElement \n" +
                    "left join trackedentitydatavalueflow te on te.dataElement = de.uId and te.event = EventFlow.uid\n" +
                    "left join ktv_translation trans on trans.language = (select setting_value from ktv_setting where setting_key = 'lang') and trans.objectuid = de.uId and trans.objectproperty = 'name' \n" +
                    "where  EventFlow.program = 'hLRaPonWhZr' " +
                    "\nand de.displayFormName not like 'SIGNATUREFILERESOURCE%'" +
                    "\nand de.displayFormName not like 'SHOWDETAILBUTTON%'" +
                    "\nand de.displayFormName not like 'FILERESOURCE%'" +
                    "\norder by EventFlow.uid, pss.sortOrder, psd.sortOrder asc";

            ArrayList<HashMap<String, String>> dt = KtvDbHelper.getInstance().execSql2(query);

            if (dt.size() > 0)
                getMvpView().showRequestSuccess(dt);
            else
                getMvpView().showRequestEmpty();
        }catch (Exception e){
            getMvpView().showRequestFailed(e.toString());

        }
    }

    /**
     * Recomputes, for one event, each program indicator whose expression mentions deId, and stores
     * its result under the data element named in the indicator's displayDescription. nodeid is the
     * event uid, and value stands in for deId's stored value wherever deId appears in a formula;
     * every other element is read from this event's stored values. Most failures inside one
     * indicator leave it with an empty stored value, and the helper is closed at the end.
     */
    public void checkRule(String program, String nodeid, String deId,
                          String value) {
        Iterator rowToBindIncome;

        DateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        KtvDbHelper mDbHelper = KtvDbHelper.getInstance();
        try{
            HashMap<String, String> rowToBind;
            ArrayList<HashMap<String, String>> cur = null;

            // Every rule variable of the program with its data element's value in this event (''
            // when absent) and the element's value type.
            String ruleVariableSql = "select prv.name, ifnull(td.value, '') value, ifnull(de.valueType, '') valueType from ProgramRuleVariableFlow prv\n" +
                    "\tleft join TrackedEntityDataValueFlow td on td.dataElement = prv.dataElement and td.event = " + sqlLiteral(nodeid) + "\n" +
                    "\tleft join DataElementFlow de on de.uId = prv.dataElement\n" +
                    "where prv.program = " + sqlLiteral(program);

            // getValue yields a single uid, so with several stages only placeholders naming that
            // one stage are recognised by the passes below.
            String stageSql = "select uid from ProgramStageFlow where program = " + sqlLiteral(program);

            // Candidate indicators: the expression contains deId anywhere, does not start with
            // FilterableQuery, and has a non-empty displayDescription, which holds the target data
            // element uid.
            String indicatorSql = "select name, displayDescription, expression from ProgramIndicatorFlow \n" +
                    "where expression like '%' || " + sqlLiteral(deId) + " || '%' AND expression not LIKE 'FilterableQuery%'\n" +
                    "\tand program = " + sqlLiteral(program) + " \n" +
                    "\tand displayDescription != ''";

            Log.e("VAR", "SQL: " + ruleVariableSql);
            cur = mDbHelper.execSql2(ruleVariableSql);
            rowToBindIncome = cur.iterator();
            while (rowToBindIncome.hasNext()) {
                rowToBind = (HashMap) rowToBindIncome.next();
                Log.e("VAR", "MAP: " + rowToBind.toString());
                // Slashes are stripped from the name before it keys the shared KtvData maps; a
                // later variable with the same resulting name overwrites the earlier one.
                String name = rowToBind.get("name").replaceAll("/", "");
                String value2 = rowToBind.get("value");
                String type = rowToBind.get("valueType");

                KtvData.var.put(name, value2);
                KtvData.type.put(name, type);
            }

            Log.e("INC", "SQL: " + indicatorSql);
            String username = AppHelper.getCurrUser();
            String programstageUid = mDbHelper.getValue(stageSql);
            rowToBindIncome = mDbHelper.execSql2(indicatorSql).iterator();
            while (rowToBindIncome.hasNext()) {
                String calculatedValue = "";
                rowToBind = (HashMap) rowToBindIncome.next();
                Log.e("INC", "MAP: " + rowToBind.toString());
                // Placeholders have the form #{stageUid.dataElementUid}, using the uid stageSql
                // returns. Stripping this prefix and the closing brace later leaves the bare data
                // element uid as the JEXL variable name, e.g. "#{stg.abc} * 2" with abc = 3
                // evaluates to 6.0.
                String before = "#{" + programstageUid + ".";
                String after = "}";
                String name = rowToBind.get("name");
                String target = rowToBind.get("displayDescription");
                String formula = rowToBind.get("expression");
                Log.e("CTR", "NAME: " + name);
                Log.e("CTR", "TARGET: " + target);
                Log.e("CTR", "FORMULA: " + formula);
                Log.e("CTR", "BETWEEN: " + before + " " + after);
                // A fresh context per indicator, so numeric variables from one formula never reach
                // the next.
                JexlContext jc = new MapContext();
                // Read before evaluation: a zero count means the target has no row yet for this
                // event and is inserted further down; otherwise it is updated.
                String checkQuery = "select count(*) from TrackedEntityDataValueFlow where dataElement = " + sqlLiteral(target) + " and event = " + sqlLiteral(nodeid);
                String optionQuery = "select optionset from DataElementFlow where uid = " + sqlLiteral(target);
                String valueTypeQuery = "select valueType from DataElementFlow where uid = " + sqlLiteral(target);
                String checkCount = mDbHelper.getValue(checkQuery);
                String option = mDbHelper.getValue(optionQuery);
                String valueType1 = mDbHelper.getValue(valueTypeQuery);
                Log.e("CTR", "CHECK: " + checkCount);
                Log.e("CTR", "OPTION: " + option);
                Log.e("CTR", "VALUE TYPE: " + valueType1);
                try {
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    Log.e("CTR", "YEARNOW: " + currentYear);
                    // Every occurrence of yearNow becomes the current calendar year as digits
                    // before any other pass runs.
                    formula = formula.replace("yearNow", String.valueOf(currentYear));
                    // result[...] pieces go first: checkResult evaluates each one on its own and
                    // pastes back a number, so the passes below see only plain text there. A piece
                    // ends at the first ], so it cannot contain one.
                    String[] resultPieces = StringUtils.substringsBetween(formula, "result[", "]");
                    if (resultPieces != null) {
                        formula = checkResult(nodeid, resultPieces, sdf, before, after, mDbHelper, value, deId, formula);
                    }

                    // Each YEAR_DIFF(...) becomes the whole years between the referenced date and
                    // now; its argument ends at the first ), so it cannot hold parentheses itself.
                    String[] yearDiff = StringUtils.substringsBetween(formula, "YEAR_DIFF(", ")");
                    float year = 0;
                    if (yearDiff != null) {
                        for (String sub : yearDiff) {
                            String[] between = StringUtils.substringsBetween(sub, before, after);
                            if (between != null) {
                                for (String dataElementId : between) {
                                    String date = "";
                                    // The element being rechecked uses the passed value, which may
                                    // not be stored yet, while any other element is read from this
                                    // event; the same choice recurs in every pass.
                                    if (dataElementId.equals(deId)) {
                                        date = value;
                                    } else {
                                        String sqlDate = "select value from TrackedEntityDataValueFlow where dataElement = " + sqlLiteral(dataElementId) + " and event = " + sqlLiteral(nodeid);
                                        date = mDbHelper.getValue(sqlDate);
                                    }
                                    Log.e("CTR", "DATE: " + date);
                                    try {
                                        // Dates are parsed as yyyy-MM-dd; an empty or unparseable
                                        // date gives 0 years. The int cast below truncates, so 4.9
                                        // years becomes 4.
                                        year = DateUtils.yearsBetween(sdf.parse(date), Calendar.getInstance().getTime());
                                    } catch (Exception e) {
                                        year = 0;
                                    }
                                    Log.e("CTR", "YEAR: " + year);
                                    // The whole call is replaced on the first placeholder inside
                                    // it, so any further placeholder in the same call finds
                                    // nothing left to replace.
                                    formula = formula.replace("YEAR_DIFF(" + sub + ")", String.valueOf((int) year));
                                }
                            }
                        }
                    }

                    // count(...) becomes the number of comma-separated entries in the referenced
                    // value.
                    String[] count = StringUtils.substringsBetween(formula, "count(", ")");
                    if (count != null) {
                        for (String sub : count) {
                            String[] between = StringUtils.substringsBetween(sub, before, after);
                            if (between != null) {
                                for (String dataElementId : between) {
                                    String res = "";
                                    if (dataElementId.equals(deId)) {
                                        res = value;
                                    } else {
                                        String sqlDate = "select value from TrackedEntityDataValueFlow where dataElement = " + sqlLiteral(dataElementId) + " and event = " + sqlLiteral(nodeid);
                                        res = mDbHelper.getValue(sqlDate);
                                    }
                                    Log.e("CTR", "COUNT: " + res);
                                    String before2 = "count(" + sub + ")";
                                    // For example "a,b,c" gives "3.0" and an empty value "0.0";
                                    // String.split drops trailing empty entries, so "a,b," gives
                                    // "2.0".
                                    String after2 = !TextUtils.isEmpty(res) ? res.split(",").length + ".0" : "0.0";
                                    formula = formula.replace(before2, after2);
                                }
                            }
                        }
                    }

                    // bobot(condition&whenTrue&whenFalse) is replaced by one of its two branch
                    // texts, depending on the condition. Because & separates the arguments and the
                    // call ends at the first ), the condition can use neither && nor parentheses.
                    String[] bobot = StringUtils.substringsBetween(formula, "bobot(", ")");
                    if (bobot != null) {
                        for (String anBobot : bobot) {
                            // Fewer than three parts throws an index error, which sends this
                            // formula to the catch below.
                            String[] bobotArgs = anBobot.split("&");
                            String expression = bobotArgs[0];
                            String valTrue = bobotArgs[1];
                            String valFalse = bobotArgs[2];
                            Log.e("CTR", "EXPRESSION: " + expression);
                            Log.e("CTR", "VALTRUE: " + valTrue);
                            Log.e("CTR", "VALFALSE: " + valFalse);
                            JexlContext conditionContext = new MapContext();
                            String[] between = StringUtils.substringsBetween(expression, before, after);
                            if (between != null) {
                                for (String dataElementId : between) {
                                    String res = "";
                                    if (dataElementId.equals(deId)) {
                                        res = value;

                                        if (value.equals(KTV_KOSONG)) res = "false";
                                    } else {
                                        String sqlDate = "select value from TrackedEntityDataValueFlow where dataElement = " + sqlLiteral(dataElementId) + " and event = " + sqlLiteral(nodeid);
                                        res = mDbHelper.getValue(sqlDate);
                                    }
                                    Log.e("CTR", "CONDITION: " + dataElementId + " - " + res);
                                    // Condition variables are set as strings, unlike the doubles
                                    // in jc, so a check such as abc == 'yes' compares text.
                                    conditionContext.set(dataElementId, res);
                                }
                            }
                            // With the placeholder prefix and every } removed, #{stg.abc} == 'yes'
                            // turns into abc == 'yes', matching the names set above.
                            expression = expression.replace(before, "");
                            expression = expression.replace(after, "");
                            JexlExpression conditionExpression = jexl.createExpression(expression);
                            // A condition that evaluates to anything but a Boolean fails the cast
                            // and ends this formula in the catch below.
                            Boolean conditionHolds = (Boolean)conditionExpression.evaluate(conditionContext);

                            Log.e("CTR", "CONDITION: " + conditionHolds);

                            // The chosen branch is pasted in as raw text and is only evaluated
                            // later, as part of the whole formula.
                            formula = formula.replace("bobot(" + anBobot + ")", conditionHolds ? valTrue : valFalse);
                        }
                    }
                    // split(element&separator&index) becomes one piece of the referenced value.
                    String[] split = StringUtils.substringsBetween(formula, "split(", ")");
                    if (split != null) {
                        for (String sub : split) {
                            String[] splitArgs = sub.split("&");
                            String dataelement = splitArgs[0];
                            String splitby = splitArgs[1];
                            // The index is parsed outside the inner try, so a non-numeric index
                            // fails the whole formula rather than giving "0".
                            int index = Integer.parseInt(splitArgs[2]);
                            String res = "";
                            Log.e("CTR", "DATAELEMENT: " + dataelement);
                            Log.e("CTR", "SPLITBY: " + splitby);
                            Log.e("CTR", "INDEX: " + index);
                            String[] between = StringUtils.substringsBetween(dataelement, before, after);
                            if (between != null) {
                                for (String dataElementId : between) {
                                    String res1 = "";
                                    if (dataElementId.equals(deId)) {
                                        res1 = value;
                                    } else {
                                        String sqlDate = "select value from TrackedEntityDataValueFlow where dataElement = " + sqlLiteral(dataElementId) + " and event = " + sqlLiteral(nodeid);
                                        res1 = mDbHelper.getValue(sqlDate);
                                    }
                                    Log.e("CTR", "VAR: " + dataElementId + " - " + res1);
                                    try {
                                        // The separator is a regular expression; for a value
                                        // "a,b,c", split(#{stg.abc}&,&1) yields "b".
                                        String[] split1 = res1.split(splitby);
                                        res = split1[index];
                                    } catch (Exception e) {
                                        // An index past the last piece yields "0".
                                        res = "0";
                                    }
                                    formula = formula.replace("split(" + sub + ")", res);
                                }
                            }
                        }
                    }
                    // Placeholders left after the function passes become numeric JEXL variables
                    // named by the bare element uid; an empty value counts as 0, and non-numeric
                    // text throws, ending this formula in the catch below.
                    String[] var = StringUtils.substringsBetween(formula, before, after);
                    if (var != null) {
                        for (String anVar : var) {
                            String varValue;
                            if (anVar.equals(deId)) {
                                varValue = value;
                            } else {
                                String sqlCheck = "select value from TrackedEntityDataValueFlow where dataElement = " + sqlLiteral(anVar) + " and event = " + sqlLiteral(nodeid);
                                varValue = mDbHelper.getValue(sqlCheck);
                            }
                            if (TextUtils.isEmpty(varValue))
                                varValue = "0";
                            double val = Double.parseDouble(varValue);
                            Log.e("CTR", "VAR: " + anVar + " - " + val);
                            jc.set(anVar, val);
                        }
                    }
                    // Removes every }, not only the placeholder ends, so any brace-based JEXL
                    // syntax in a formula is lost.
                    formula = formula.replace(before, "");
                    formula = formula.replace(after, "");

                    if (TextUtils.isEmpty(formula)) {
                        calculatedValue = "";
                    } else {
                        // The literal currentDate, in any letter case, stores the current device
                        // time as yyyy-MM-dd HH:mm:ss instead of a number.
                        if (formula.equalsIgnoreCase("currentDate")) {
                            calculatedValue = sdf2.format(new Date());
                        } else {
                            Log.e("CTR", "EXPRESSION: " + formula);
                            JexlExpression jexlExp = jexl.createExpression(formula);
                            // A Boolean or text result fails the cast and is handled by the catch
                            // below; an unknown variable already fails inside evaluate because the
                            // engine is strict.
                            Number result = (Number) jexlExp.evaluate(jc);

                            Log.e("CTR", "RESULT: " + result);
                            Log.e("CTR", "USER: " + username);
                            // Zero, negative and NaN results take this branch, since !(x > 0.0)
                            // holds for all three; intValue truncates toward zero, so -2.7 stores
                            // "-2" and NaN stores "0".
                            if (!(result.doubleValue() > 0.0))
                               calculatedValue = String.valueOf(result.intValue());
                             else {
                                // Math.round rounds half up: 2.5 stores "3" and 2.4 stores "2".
                                if (valueType1.equalsIgnoreCase("INTEGER_POSITIVE")) {
                                        calculatedValue = String.valueOf(Math.round(result.doubleValue()));
                                } else {
                                    try {
                                        // The text after the first dot decides the form: 6.0
                                        // stores "6" and 2.25 stores "2.25", while 1.0/3
                                        // (0.3333333333333333) has more than five digits and is
                                        // cut to "0.33333".
                                        String[] splitRes = String.valueOf(result).split("\\.");
                                        if (!splitRes[1].equals("0"))
                                        {
                                            if (splitRes[1].length() > 5) {
                                                String fres = String.format("%.5f", result.doubleValue());
                                                // String.format follows the default locale, which
                                                // may write a decimal comma; swapping it back keeps
                                                // a dot in the stored value.
                                                calculatedValue = fres.replace(",", ".");
                                            }
                                            else {
                                                calculatedValue = String.valueOf(result);
                                            }
                                        }
                                        else {
                                            calculatedValue = String.valueOf(result.intValue());
                                        }
                                    } catch (Exception e) {
                                        // no fractional part in the textual form
                                        calculatedValue = String.valueOf(result);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("CTR", "ERROR: " + e.getMessage());
                    e.getMessage().contains("/ error");
                    // A formula that could not be rewritten, parsed or evaluated is stored as an
                    // empty value.
                    calculatedValue = "";
                }
                // Flags the event's StateFlow row with TO_UPDATE; it runs together with the value
                // write below.
                String queryUpdct = "update StateFlow set action = 'TO_UPDATE' where eventUid =  " + sqlLiteral(nodeid);
                // When the target has an option set, a result of exactly "0" is stored as empty
                // instead.
                if (!TextUtils.isEmpty(option) && calculatedValue.equals("0"))
                    calculatedValue = "";
                String insert;
                // Chooses insert or update from the count read before evaluation; a new row also
                // records the current user as storedBy.
                if (checkCount.equals("0")) {
                    insert = "insert into TrackedEntityDataValueFlow (event, dataElement, storedBy, value) values (" + sqlLiteral(nodeid) + ", " + sqlLiteral(target) + ", " + sqlLiteral(username) + ", " + sqlLiteral(calculatedValue) + ")";
                } else {
                    insert = "update TrackedEntityDataValueFlow set value = " + sqlLiteral(calculatedValue) + " where dataElement = " + sqlLiteral(target) + " and event = " + sqlLiteral(nodeid);
                }
                Log.e("CTR", "VALUE: " + insert);
                Log.e("CTR", "STATE: " + queryUpdct);
                // Both statements go to execMultiSql in one text, joined by a semicolon.
                mDbHelper.execMultiSql(insert + ";" + queryUpdct);
            }
        } catch (Exception e) {
            Log.e("RISET", "ERROR: " + e.getMessage());
        }
        finally {
            // The helper is closed after all indicators, also when the outer catch ran;
            // getProfilPetani then queries through getInstance again.
            mDbHelper.closeDb();
        }
    }

     /**
      * Evaluates each text found between result[ and ] and replaces the whole result[...] in the
      * formula with the number it yields, for example result[#{stg.abc} + 1] with abc = 4 becomes
      * 5.0. Each piece goes through YEAR_DIFF, bobot, split and the numeric placeholders as in
      * checkRule, but count(...) is not expanded here. Errors are not caught, so they propagate to
      * the per-formula catch in checkRule.
      */
     private String checkResult(String eventUid, String[] subs, DateFormat sdf, String before, String after,
                                KtvDbHelper mDbHelper, String value, String deId, String formula) {
        String date;
        for (String sub : subs) {
            Log.e("CTR", "FORMULA SUB: " + sub);
            // The untouched text is kept because sub is rewritten below, while the final replace
            // must find the original result[...] in the formula.
            String subKey = sub;

            float year = 0;

            // Each piece has its own numeric context, separate from the caller's jc.
            JexlContext jc = new MapContext();
            String[] yearDiff = StringUtils.substringsBetween(sub, "YEAR_DIFF(", ")");
            if (yearDiff != null) {
                for (String var : yearDiff) {
                    String[] between = StringUtils.substringsBetween(var, before, after);
                    if (between != null) {
                        for (String dt : between) {
                            String sqlCheck;
                            if (dt.equals(deId)) {
                                sqlCheck = value;
                            } else {
                                sqlCheck = "select value from TrackedEntityDataValueFlow where dataElement = " + sqlLiteral(dt) + " and event = " + sqlLiteral(eventUid);
                                sqlCheck = mDbHelper.getValue(sqlCheck);
                            }
                            Log.e("CTR", "DATE: " + sqlCheck);
                            try {
                                year = DateUtils.yearsBetween(sdf.parse(sqlCheck), Calendar.getInstance().getTime());
                            } catch (Exception e) {
                                year = 0;
                            }
                            Log.e("CTR", "YEAR: " + year);
                            sub = sub.replace("YEAR_DIFF(" + var + ")", String.valueOf((int) year));
                        }
                    }
                }
            }

            String[] bobot = StringUtils.substringsBetween(sub, "bobot(", ")");
            if (bobot != null) {
                for (String aBobot : bobot) {
                    String[] bobotArgs = aBobot.split("&");
                    String expression = bobotArgs[0];
                    String valTrue = bobotArgs[1];
                    String valFalse = bobotArgs[2];
                    Log.e("CTR", "EXPRESSION: " + expression);
                    Log.e("CTR", "VALTRUE: " + valTrue);
                    Log.e("CTR", "VALFALSE: " + valFalse);
                    JexlContext conditionContext = new MapContext();
                    String[] between = StringUtils.substringsBetween(expression, before, after);
                    if (between != null) {
                        for (String anBetween : between) {
                            date = "";
                            if (anBetween.equals(deId)) {
                                date = value;
                                // Same sentinel rule as in checkRule: the rechecked element's
                                // sentinel value becomes the string "false".
                                if (value.equals(KTV_KOSONG))
                                    date = "false";
                            } else {
                                String sqlDate = "select value from TrackedEntityDataValueFlow where dataElement = " + sqlLiteral(anBetween) + " and event = " + sqlLiteral(eventUid);
                                date = mDbHelper.getValue(sqlDate);
                            }
                            Log.e("CTR", "CONDITION: " + anBetween + " - " + date);
                            conditionContext.set(anBetween, date);
                        }
                    }
                    expression = expression.replace(before, "");
                    expression = expression.replace(after, "");
                    JexlExpression conditionExpression = jexl.createExpression(expression);
                    Boolean conditionHolds = (Boolean)conditionExpression.evaluate(conditionContext);
                    Log.e("CTR", "CONDITION: " + conditionHolds);
                    sub = sub.replace("bobot(" + aBobot + ")", conditionHolds ? valTrue : valFalse);
                }
            }
            String[] split = StringUtils.substringsBetween(sub, "split(", ")");
            if (split != null) {
                for (String var : split) {
                    String[] splitArgs = var.split("&");
                    String dataelement = splitArgs[0];
                    String splitby = splitArgs[1];
                    // A non-numeric index throws here and fails the whole formula in the caller.
                    int index = Integer.parseInt(splitArgs[2]);
                    String res = "";
                    Log.e("CTR", "DATAELEMENT: " + dataelement);
                    Log.e("CTR", "SPLITBY: " + splitby);
                    Log.e("CTR", "INDEX: " + index);
                    String[] between = StringUtils.substringsBetween(dataelement, before, after);
                    if (between != null) {
                        for (String aBetween : between) {
                            String res1 = "";
                            if (aBetween.equals(deId)) {
                                res1 = value;
                            } else {
                                String sqlDate = "select value from TrackedEntityDataValueFlow where dataElement = " + sqlLiteral(aBetween) + " and event = " + sqlLiteral(eventUid);
                                res1 = mDbHelper.getValue(sqlDate);
                            }
                            Log.e("CTR", "VAR: " + aBetween + " - " + res1);
                            try {
                                String[] split1 = res1.split(splitby);
                                res = split1[index];
                            } catch (Exception e) {
                                res = "0";
                            }
                            sub = sub.replace("split(" + var + ")", res);
                        }
                    }
                }
            }
            String[] var = StringUtils.substringsBetween(sub, before, after);
            if (var != null) {
                for (String s : var) {
                    String sqlCheck;
                    if (s.equals(deId)) {
                        sqlCheck = value;
                    } else {
                        sqlCheck = "select value from TrackedEntityDataValueFlow where dataElement = " + sqlLiteral(s) + " and event = " + sqlLiteral(eventUid);
                        sqlCheck = mDbHelper.getValue(sqlCheck);
                    }
                    // An empty value counts as 0; non-numeric text throws.
                    if (TextUtils.isEmpty(sqlCheck))
                        sqlCheck = "0";
                    double val = Double.parseDouble(sqlCheck);
                    Log.e("CTR", "VAR: " + s + " - " + val);
                    jc.set(s, val);
                }
            }
            sub = sub.replace(before, "");
            sub = sub.replace(after, "");

            Log.e("CTR", "EXPRESSION: " + sub);

            Number result = null;

            // Strict engine: an undefined name raises an error here, and a non-number result fails
            // the cast; both reach checkRule.
            JexlExpression jexlExp = jexl.createExpression(sub);
            result = (Number) jexlExp.evaluate(jc);
            Log.e("CTR", "RESULT: " + result);
            // String.valueOf keeps the numeric type's text, so a double result pastes 6.0 and an
            // integer result 6; replace swaps every identical result[...] at once.
            formula = formula.replace("result[" + subKey + "]", String.valueOf(result));
        }
        return formula;
    }

    /**
     * String.valueOf turns null into the text null, and sqlEscapeString wraps the text in single
     * quotes and doubles any quote inside, so it's becomes 'it''s' and null becomes 'null', a
     * string literal rather than SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
