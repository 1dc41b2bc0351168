package com.quatalia.farmxtension.ui.questioner;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.KtvSyncEvent;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.CodeGenerator;
import com.quatalia.farmxtension.util.DefaultOnSubscribe;
import com.squareup.sqlbrite2.BriteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ktv.persistence.KtvData;
import ktv.persistence.RxBus;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.MapContext;

import org.hisp.dhis.client.sdk.models.trackedentity.TrackedEntityDataValue;
import org.hisp.dhis.client.sdk.ui.models.CalculateSubIndicatorEvent;
import org.hisp.dhis.client.sdk.ui.models.FormEntity;
import org.hisp.dhis.client.sdk.ui.models.FormEntityAction;
import org.hisp.dhis.client.sdk.ui.models.FormEntityDate;
import org.hisp.dhis.client.sdk.ui.models.FormEntityEditText;
import org.hisp.dhis.client.sdk.ui.models.FormEntityFilter;
import org.hisp.dhis.client.sdk.ui.models.FormEntityText;
import org.hisp.dhis.client.sdk.ui.models.Picker;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the rows of one form section of an event and keeps what is typed into them until the
 * event is saved. Each row edits a TrackedEntityDataValue; the values of an event are shared by
 * all its sections, so a section built again shows the edits not saved yet.
 */
public class DataEntryPresenterImpl extends BasePresenter<DataEntryView> {

    private static final Map<String, Map<String, TrackedEntityDataValue>> EDITS = new HashMap<>();
    private static final JexlEngine JEXL = new JexlBuilder().create();

    private Subscription subscription;

    /**
     * Loads the rows of the section (a program stage section uid, or the stage uid for a stage
     * without sections) on the io scheduler and shows them with the rows to hide. Read-only rows
     * are locked. A main event's form then gets its sub-indicators (see sendSubIndicators).
     */
    public void createDataEntryFormSection(String mainEventId, String eventId, String sectionId, boolean readOnly) {
        if (subscription != null) subscription.unsubscribe();
        subscription = Observable.create(new DefaultOnSubscribe<List<FormEntity>>() {
            @Override
            public List<FormEntity> call() throws Exception {
                return buildSection(eventId, sectionId, readOnly);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entities -> {
                    if (!isViewAttached()) return;
                    List<FormEntityAction> actions = new ArrayList<>();
                    for (FormEntity entity : entities) {
                        if (Boolean.TRUE.equals(KtvData.actionHide.get(entity.getId()))) {
                            actions.add(new FormEntityAction(entity.getId(), null, FormEntityAction.FormEntityActionType.HIDE));
                        }
                    }
                    // the rows, then the rules' actions on them: both forms (the plain rows and the
                    // coaching task's own views) render the rows they are given this way
                    getMvpView().showDataEntryForm(entities);
                    getMvpView().updateDataEntryForm(actions);
                    sendSubIndicators(eventId);
                }, throwable -> {
                    if (isViewAttached()) getMvpView().onError(throwable.toString());
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
    }

    private static List<FormEntity> buildSection(String eventId, String sectionId, boolean readOnly) {
        ArrayList<HashMap<String, String>> rows = query("select de.uId uid, ifnull(trans.value, de.displayName) label, de.valueType valueType,\n" +
                "ifnull(de.optionSet, '') optionSet, te.value value from ProgramStageDataElementFlow psd\n" +
                "join DataElementFlow de on de.uId = psd.dataElement\n" +
                "left join TrackedEntityDataValueFlow te on te.event = ? and te.dataElement = de.uId\n" +
                "left join ktv_translation trans on trans.language = (select setting_value from ktv_setting where setting_key = 'lang') and trans.objectuid = de.uId and trans.objectproperty = 'name'\n" +
                "where psd.programStageSection = ? or (psd.programStage = ? and ifnull(psd.programStageSection, '') = '')\n" +
                "order by psd.sortOrder", eventId, sectionId, sectionId);

        Map<String, TrackedEntityDataValue> values = edits(eventId);
        List<FormEntity> entities = new ArrayList<>();
        for (HashMap<String, String> row : rows) {
            String uid = row.get("uid");
            String label = row.get("label");
            String valueType = String.valueOf(row.get("valueType"));
            TrackedEntityDataValue value;
            synchronized (EDITS) {
                value = values.get(uid);
                if (value == null) {
                    value = new TrackedEntityDataValue(eventId, uid, row.get("value"));
                    values.put(uid, value);
                }
            }

            FormEntity entity;
            if (!TextUtils.isEmpty(row.get("optionSet")) || valueType.equals("BOOLEAN") || valueType.equals("TRUE_ONLY")) {
                Picker picker = new Picker(uid, label, null, null);
                if (TextUtils.isEmpty(row.get("optionSet"))) {
                    new Picker("true", KtvDbHelper.getKeyNametoName("True"), null, picker);
                    new Picker("false", KtvDbHelper.getKeyNametoName("False"), null, picker);
                } else {
                    for (HashMap<String, String> option : query("select o.code code, ifnull(trans.value, o.name) name from OptionFlow o\n" +
                            "left join ktv_translation trans on trans.objectclass = 'Option' and trans.objectuid = o.uid and trans.language = (select setting_value from ktv_setting where setting_key = 'lang')\n" +
                            "where o.optionSet = ?", row.get("optionSet"))) {
                        new Picker(option.get("code"), option.get("name"), null, picker);
                    }
                }
                entity = new FormEntityFilter(uid, label, picker, readOnly);
            } else if (valueType.equals("SEARCH_EVENT")) {
                // the uid of the linked event, set when the event is made
                entity = new FormEntityText(uid, label);
            } else if (valueType.equals("DATE") || valueType.equals("AGE")) {
                entity = new FormEntityDate(uid, label, readOnly);
            } else if (valueType.startsWith("INTEGER") || valueType.equals("NUMBER") || valueType.equals("PERCENTAGE")) {
                entity = new FormEntityEditText(uid, label, FormEntityEditText.InputType.NUMBER, readOnly);
            } else {
                entity = new FormEntityEditText(uid, label, FormEntityEditText.InputType.TEXT, readOnly);
            }
            entity.setTag(value);
            entities.add(entity);
        }
        return entities;
    }

    private static Map<String, TrackedEntityDataValue> edits(String eventId) {
        synchronized (EDITS) {
            Map<String, TrackedEntityDataValue> values = EDITS.get(eventId);
            if (values == null) {
                values = new HashMap<>();
                EDITS.put(eventId, values);
            }
            return values;
        }
    }

    /**
     * Makes a new event of the program (status ACTIVE, to be posted) and returns its uid, or null
     * when the program has no stage. A sub-event gets the main event's uid in its field that
     * refers to the main event's program (form name "<program uid>#...").
     */
    public static String createEvent(String programUid, String mainEventUid) {
        String stage = value("select uId from ProgramStageFlow where program = ?", programUid);
        if (TextUtils.isEmpty(stage)) return null;

        String uid = CodeGenerator.generateCode();
        String now = now();
        BriteDatabase db = db();
        ContentValues event = new ContentValues();
        event.put("uId", uid);
        event.put("created", now);
        event.put("lastupdated", now);
        event.put("status", "ACTIVE");
        event.put("eventdate", now);
        event.put("program", programUid);
        event.put("programstage", stage);
        event.put("orgunit", "");
        event.put("latitude", 0.0);
        event.put("longitude", 0.0);
        db.insert("EventFlow", event);

        ContentValues state = new ContentValues();
        state.put("eventUid", uid);
        state.put("itemType", "org.hisp.dhis.client.sdk.models.event.Event");
        state.put("action", "TO_POST");
        db.insert("StateFlow", state);

        if (!TextUtils.isEmpty(mainEventUid)) {
            String mainProgram = value("select program from EventFlow where uId = ?", mainEventUid);
            String link = value("select psd.dataElement from ProgramStageDataElementFlow psd\n" +
                    "join DataElementFlow de on de.uId = psd.dataElement\n" +
                    "where psd.programStage = ? and de.formName like ? order by psd.sortOrder limit 1", stage, mainProgram + "#%");
            if (!TextUtils.isEmpty(link)) {
                ContentValues value = new ContentValues();
                value.put("event", uid);
                value.put("dataElement", link);
                value.put("storedBy", AppHelper.getCurrUser());
                value.put("value", mainEventUid);
                db.insert("TrackedEntityDataValueFlow", value);
            }
        }
        return uid;
    }

    /**
     * Writes the values typed into the event's rows, marks the event COMPLETED and due for
     * upload (TO_UPDATE once it was synced), and queues the upload. Returns the upload's work id.
     */
    public static UUID saveEvent(String eventUid) {
        BriteDatabase db = db();
        String user = AppHelper.getCurrUser();
        List<TrackedEntityDataValue> values;
        synchronized (EDITS) {
            values = new ArrayList<>(edits(eventUid).values());
        }
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (TrackedEntityDataValue value : values) {
                db.delete("TrackedEntityDataValueFlow", "event = ? and dataElement = ?", eventUid, value.getDataElement());
                if (!TextUtils.isEmpty(value.getValue())) {
                    ContentValues row = new ContentValues();
                    row.put("event", eventUid);
                    row.put("dataElement", value.getDataElement());
                    row.put("storedBy", user);
                    row.put("value", value.getValue());
                    db.insert("TrackedEntityDataValueFlow", row);
                }
            }
            ContentValues event = new ContentValues();
            event.put("status", "COMPLETED");
            event.put("lastupdated", now());
            db.update("EventFlow", event, "uId = ?", eventUid);

            String action = value("select action from StateFlow where eventUid = ?", eventUid);
            ContentValues state = new ContentValues();
            state.put("action", "SYNCED".equals(action) ? "TO_UPDATE" : TextUtils.isEmpty(action) ? "TO_POST" : action);
            if (TextUtils.isEmpty(action)) {
                state.put("eventUid", eventUid);
                state.put("itemType", "org.hisp.dhis.client.sdk.models.event.Event");
                db.insert("StateFlow", state);
            } else {
                db.update("StateFlow", state, "eventUid = ?", eventUid);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        forget(eventUid);
        return KtvSyncEvent.getInstance().sync(eventUid);
    }

    /**
     * After a sub-event is saved: works out each indicator of the main event's program that is
     * written on the sub-event's stage, #{stage.dataElement} standing for the sum of that value over
     * the main event's sub-events of the stage (not marked TO_DELETE), and sends it to the main
     * event's forms, which show it in the indicator's data element.
     */
    public static void sendSubIndicators(String mainEventUid, String eventUid) {
        sendStageIndicators(mainEventUid, value("select programStage from EventFlow where uId = ?", eventUid));
    }

    /** When a main event's form opens: its indicators over the stages of its child programs. */
    static void sendSubIndicators(String mainEventUid) {
        for (HashMap<String, String> stage : query("select ps.uId uid from ktv_programs kp join ProgramStageFlow ps on ps.program = kp.programuid\n" +
                "where kp.parent_uid = (select program from EventFlow where uId = ?)", mainEventUid)) {
            sendStageIndicators(mainEventUid, stage.get("uid"));
        }
    }

    private static void sendStageIndicators(String mainEventUid, String stage) {
        String mainProgram = value("select program from EventFlow where uId = ?", mainEventUid);
        String subEvents = "select ef.uId from EventFlow ef left join StateFlow sf on sf.eventUid = ef.uId where ef.programStage = ?\n" +
                "and ifnull(sf.action, '') <> 'TO_DELETE' and ef.uId in (select event from TrackedEntityDataValueFlow where value = ?)";
        for (HashMap<String, String> indicator : query("select displayDescription target, expression from ProgramIndicatorFlow where program = ? and expression like ?",
                mainProgram, "%#{" + stage + ".%")) {
            Matcher term = Pattern.compile("#\\{" + Pattern.quote(stage) + "\\.(\\w+)\\}").matcher(indicator.get("expression"));
            StringBuffer expression = new StringBuffer();
            while (term.find()) {
                term.appendReplacement(expression, value("select ifnull(sum(cast(value as numeric)), 0) from TrackedEntityDataValueFlow\n" +
                        "where dataElement = ? and event in (" + subEvents + ")", term.group(1), stage, mainEventUid));
            }
            term.appendTail(expression);
            Object result = JEXL.createExpression(expression.toString()).evaluate(new MapContext());
            RxBus.getRxBus().send(new CalculateSubIndicatorEvent(mainProgram, mainEventUid, indicator.get("target"), String.valueOf(result)));
        }
    }

    /** Removes an event made on this screen and never saved. */
    public static void discardEvent(String eventUid) {
        BriteDatabase db = db();
        db.delete("TrackedEntityDataValueFlow", "event = ?", eventUid);
        db.delete("StateFlow", "eventUid = ?", eventUid);
        db.delete("EventFlow", "uId = ?", eventUid);
        forget(eventUid);
    }

    /** Drops the edits of the event that were not saved. */
    public static void forget(String eventUid) {
        synchronized (EDITS) {
            EDITS.remove(eventUid);
        }
    }

    /**
     * Runs a query with its values as parameters; each row maps the column names to the texts.
     */
    public static ArrayList<HashMap<String, String>> query(String sql, String... args) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        Cursor cursor = db().query(sql, bindable(args));
        try {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** The first column of the first row, or "" when there is none. */
    public static String value(String sql, String... args) {
        Cursor cursor = db().query(sql, bindable(args));
        try {
            String value = cursor.moveToFirst() ? cursor.getString(0) : null;
            return value == null ? "" : value;
        } finally {
            cursor.close();
        }
    }

    /** SQLite binds no null: a missing value is looked for as "". */
    private static String[] bindable(String[] args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) values[i] = args[i] == null ? "" : args[i];
        return values;
    }

    private static BriteDatabase db() {
        return BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().dataManager()
                .getDatabaseHelper().getBriteDb();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
