package com.quatalia.farmxtension.ui.main_events;

import android.content.Context;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.ui.questioner.DataEntryPresenterImpl;
import com.quatalia.farmxtension.util.DefaultOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the events of one program, newest first or oldest first, 20 at a time. A filter is SQL
 * on the column data, which holds "dataElement|value" for each report field in form order,
 * joined by '~', an option's value by its name as the list shows it. Events marked TO_DELETE are
 * left out.
 */
public class MainEventsPresenter extends BasePresenter<MainEventsMvpView> {

    static final int PAGE_SIZE = 20;

    private final DataManager mDataManager;
    private int mLoaded = 0;

    @Inject
    public MainEventsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * With reset the first page is loaded and replaces the list; otherwise the next page is
     * appended. In pick mode only completed events are listed.
     */
    public Subscription getEvent(String programUid, String orderDirection, String filter, Context context,
                                 boolean reset, boolean isPick) {
        int offset = reset ? 0 : mLoaded;
        String sql = "select uid from (select uid, created, group_concat(kv, '~') data from (\n" +
                "select ef.uId uid, ef.created created, psd.dataElement || '|' || ifnull(ifnull(trans.value, o.name), ifnull(te.value, '')) kv from EventFlow ef\n" +
                "left join StateFlow sf on sf.eventUid = ef.uId\n" +
                "left join ProgramStageFlow ps on ps.program = ef.program\n" +
                "left join ProgramStageDataElementFlow psd on psd.programStage = ps.uId and psd.displayInReports = 1\n" +
                "left join TrackedEntityDataValueFlow te on te.event = ef.uId and te.dataElement = psd.dataElement\n" +
                "left join DataElementFlow de on de.uId = psd.dataElement\n" +
                "left join OptionFlow o on o.optionSet = de.optionSet and o.code = te.value\n" +
                "left join ktv_translation trans on trans.objectuid = o.uId and trans.objectproperty = 'name'\n" +
                "and trans.language = (select setting_value from ktv_setting where setting_key = 'lang')\n" +
                "where ef.program = ? and ifnull(sf.action, '') <> 'TO_DELETE'" + (isPick ? " and ef.status = 'COMPLETED'" : "") + "\n" +
                "order by ef.uId, psd.sortOrder) group by uid)" + filter + "\n" +
                "order by created " + ("ASC".equalsIgnoreCase(orderDirection) ? "ASC" : "DESC") +
                " limit " + PAGE_SIZE + " offset " + offset;
        return loadEvents(sql, programUid)
                .subscribe(events -> {
                    if (!isViewAttached()) return;
                    if (reset) {
                        mLoaded = events.size();
                        if (events.isEmpty()) getMvpView().onEmpty();
                        else getMvpView().onSuccess(events);
                    } else {
                        mLoaded += events.size();
                        getMvpView().onSuccessAppend(events);
                    }
                }, throwable -> {
                    if (isViewAttached()) getMvpView().onError(throwable.toString());
                });
    }

    /**
     * Runs the query (its column uid is an event uid) on the io scheduler and gives the events as
     * the lists show them, on the main thread.
     */
    public static Observable<List<ReportEntity>> loadEvents(String sql, String... args) {
        return Observable.create(new DefaultOnSubscribe<List<ReportEntity>>() {
            @Override
            public List<ReportEntity> call() throws Exception {
                List<ReportEntity> events = new ArrayList<>();
                for (HashMap<String, String> row : DataEntryPresenterImpl.query(sql, args)) {
                    ReportEntity event = KtvDbHelper.getInstance().getEvent(row.get("uid"));
                    if (event != null) events.add(event);
                }
                return events;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
