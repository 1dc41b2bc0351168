/*
 * Reads and updates the local SQLite store through the KtvDbHelper singleton and passes results to
 * a GardenProfileMvpView. deleteGarden marks a record's data as nullified and starts a sync.
 * getEventDetail and getEventUid return query text straight to the caller, while getGardenCoffee
 * and getMapEvent push their results into the view, so a view must be attached before either is
 * called. getGardenCoffee queries on the calling thread; getMapEvent queries on the io scheduler
 * and delivers on the Android main thread. Several queries flatten rows into '~'-separated strings
 * that callers split apart again.
 */
package com.quatalia.farmxtension.ui.garden_profile;

import android.content.Context;
import android.database.DatabaseUtils;

import com.quatalia.farmxtension.KtvSyncEvent;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.DefaultOnSubscribe;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class GardenProfilePresenter extends BasePresenter<GardenProfileMvpView> {

    private final DataManager mDataManager;

    private Disposable mDisposable;

    @Inject
    public GardenProfilePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(GardenProfileMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Marks the data under uid as nullified for the current user, using a fixed id string and flag
     * true, then asks KtvSyncEvent to sync that uid and returns the UUID it gives back. The update
     * runs first so the local change exists before the sync starts. Any exception is printed and a
     * new random UUID is returned instead, so the return value alone does not show whether the
     * delete worked.
     */
    public UUID deleteGarden(String uid) {
        try {
            String m_user = AppHelper.getCurrUser();
            KtvDbHelper.getInstance().updateTrackedEntitiyDataValueToNullified("nullified", uid, "ZqL8EuLHiAV", m_user, true);
            UUID m_identifier = KtvSyncEvent.getInstance().sync(uid);
            return m_identifier;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UUID.randomUUID();
    }

    /**
     * Returns '~'-separated deuid|value|icon entries for events linked to the data-value row whose
     * id is enrollInstance. Each value is the option translation for the language stored under
     * ktv_setting 'lang', else the option name, else the raw value. Only data elements with
     * displayInReports = 1 appear.
     */
    public String getEventDetail(String enrollInstance) {
        KtvDbHelper ktvDbHelper = KtvDbHelper.getInstance();
        // sqlEscapeString wraps the argument in single quotes and doubles any quotes inside it, so
        // it can be spliced into both queries as a string literal.
        String enrollInstanceLiteral = DatabaseUtils.sqlEscapeString(enrollInstance);
        // Covers events whose uid appears as a non-empty value of the row's own event, that is,
        // events referenced from it. In SQLite a NULL in || makes the whole entry NULL, and
        // group_concat skips NULLs. An element with no formName therefore adds no entry. That is
        // why value is wrapped in IFNULL.
        String query = "select group_concat(  deuid || '|'|| value || '|'|| icon, '~') data from \n" +
                "( \n" +
                "\tselect t0.id, t1.programuid, t0.lastUpdated, t0.uid eventuid, t1.deorder, t1.deuid, IFNULL(t2.value, '') value, t1.icon, t0.status, IFNULL(StateFlow.action, 'TO_POST') action from \n" +
                "\t(select * from EventFlow where uid in (select DISTINCT event from TrackedEntityDataValueFlow where event in \n" +
                "\t\t(select value from TrackedEntityDataValueFlow where event = (select event from TrackedEntityDataValueFlow where TrackedEntityDataValueFlow.id = "+ enrollInstanceLiteral +") and value <> \"\"))\n" +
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

        // Same shape as query, but the t3 join keeps only the event that owns the given row, so
        // this yields that event's own entries.
        String query2 = "select group_concat(  deuid || '|'|| value || '|'|| icon, '~') data from \n" +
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
                "\t\twhere TrackedEntityDataValueFlow.id = "+ enrollInstanceLiteral +"\n" +
                "\t\t) t3 on t3.event = EventFlow.uid\n" +
                "\t\n" +
                "\twhere t3.event is not null \n" +
                "\torder by EventFlow.uid, t1.deorder asc\n" +
                ")\n" +
                "group by eventuid \n" +
                "order by lastUpdated desc";
        String field = ktvDbHelper.getValue(query);
        String field2 = ktvDbHelper.getValue(query2);
        // Equal results (ignoring case) are returned once. Otherwise they are joined with the same
        // '~' separator, e.g. "a|1|x" and "b|2|y" give "a|1|x~b|2|y".
        if(field.equalsIgnoreCase(field2)) {
            return field;
         } else {
            field = field +"~"+ field2;
            return field;
         }
    }

    /**
     * Most recently created event of one fixed program; limit 1 keeps only that uid.
     */
    public String getEventUid() {
        KtvDbHelper ktvDb = KtvDbHelper.getInstance();

        String query = "select uid from EventFlow where program = 'PCJS21a5qWr' ORDER BY created DESC limit 1";

        return ktvDb.getValue(query);
    }

    /**
     * Runs checkViewAttached before any query. Each event row goes to showRequestSuccess when the
     * list is non-empty and showRequestEmpty when it is empty. Any exception goes to
     * showRequestFailed with its text.
     */
    public void getGardenCoffee() {
        checkViewAttached();
        try{
            KtvDbHelper ktvDbHelper = KtvDbHelper.getInstance();

            // The inner join on StateFlow drops events with no state row. Missing values become ''
            // so group_concat never skips them, which keeps the nth value paired with the nth
            // deUid. Elements whose display form name starts with one of the listed prefixes are
            // excluded.
            String query = "select eventUid, action, group_concat(value, '~') value, group_concat(deUid, '~') deUid \n" +
                    "from ( \n" +
                    "select eventFlow.uid eventUid, StateFlow.`action`, ifnull(te.value, '') value, de.uId deUid\n" +
                    "from EventFlow \n" +
                    "join StateFlow ON StateFlow.eventUid = EventFlow.uId\n" +
                    "left join ProgramStageFlow ps on ps.program = EventFlow.program\n" +
                    "left join ProgramStageSectionFlow pss on ps.uId = pss.programStage \n" +
                    "left join ProgramStageDataElementFlow psd on psd.programStageSection = pss.uId \n" +
                    "left join DataElementFlow de on de.uId = psd.dataElement \n" +
                    "left join trackedentitydatavalueflow te on te.dataElement = de.uId and te.event = EventFlow.uid\n" +
                    "left join ktv_translation trans on trans.language = (select setting_value from ktv_setting where setting_key = 'lang') \n" +
                    "and trans.objectuid = de.uId and trans.objectproperty = 'name' \n" +
                    "\n" +
                    "where  EventFlow.program = 'S0Y7DQf45Ij' AND StateFlow.`action` <> 'TO_DELETE'  \n" +
                    "and psd.displayInReports = 1\n" +
                    "and de.displayFormName not like 'SIGNATUREFILERESOURCE%'\n" +
                    "and de.displayFormName not like 'SHOWDETAILBUTTON%'\n" +
                    "and de.displayFormName not like 'FILERESOURCE%'\n" +
                    "and de.displayFormName not like 'SUBGROUPHEADER%'\n" +
                    "order by eventFlow.uid, pss.sortOrder, psd.sortOrder, value ASC) \n" +
                    "group by eventuid";

            ArrayList<HashMap> trackedEntIns = ktvDbHelper.execSql2(query);

            if (trackedEntIns.size() > 0) {
                getMvpView().showRequestSuccess(trackedEntIns);
            } else {
                getMvpView().showRequestEmpty();
            }
        }
        catch (Exception e) {
            getMvpView().showRequestFailed(e.toString());
        }
    }

    /**
     * Finds data values starting with POINT, one row per event and data element. Each row carries
     * the program name and, as data, the comma-joined values of that event's elements whose name
     * contains "name". The returned Subscription lets the caller stop delivery.
     */
    public Subscription getMapEvent(String filter, Context context) {
        return Observable.create(new DefaultOnSubscribe<List<HashMap>>() {
            @Override
            public List<HashMap> call() throws Exception {

                KtvDbHelper db = KtvDbHelper.getInstance();

                // filter is appended verbatim after the subquery's closing parenthesis, so it must
                // be a complete SQL tail, such as a where or order by clause with its own leading
                // space.
                String query = "select * from (select group_concat (t1.value) data, programflow.name, TrackedEntityDataValueFlow.* from TrackedEntityDataValueFlow \n" +
                        "left join DataElementFlow on TrackedEntityDataValueFlow.dataElement = DataElementFlow.uid\n" +
                        "left join eventflow on eventflow.uid = TrackedEntityDataValueFlow.event\n" +
                        "left join programflow on programflow.uid = eventflow.program \n" +
                        "left join \n" +
                        "\t(\n" +
                        "\t\tselect DataElementFlow.name, TrackedEntityDataValueFlow.event, TrackedEntityDataValueFlow.value, TrackedEntityDataValueFlow.id from TrackedEntityDataValueFlow  \n" +
                        "\t\tleft join DataElementFlow on TrackedEntityDataValueFlow.dataElement = DataElementFlow.uid\n" +
                        "\t\twhere DataElementFlow.name like '%name%'\n" +
                        "\t)  t1 on t1.event = TrackedEntityDataValueFlow.event\n" +
                        "where TrackedEntityDataValueFlow.value like 'POINT%' group by TrackedEntityDataValueFlow.event, TrackedEntityDataValueFlow.dataElement)" + filter;

                List<HashMap> trackedEntIns = db.execSql2(query);

                return trackedEntIns;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> getMvpView().onError(throwable.toString()))
                .subscribe(trackedEntIns -> {
                    // Errors never reach here: doOnError sends them to the view's onError, and the
                    // empty error callback stops RxJava from treating them as unhandled.
                    if (trackedEntIns.size() <= 0) {
                        getMvpView().onEmpty();
                    } else {
                        getMvpView().onMarkerSuccess(trackedEntIns);
                    }
                }, throwable -> { });
    }
}
