package com.quatalia.farmxtension.ui.sub_events;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.ui.main_events.MainEventsPresenter;

import javax.inject.Inject;

import rx.Subscription;

/**
 * The events of a child program that belong to a main event: those holding the main event's uid
 * as one of their values, newest first, without the ones marked TO_DELETE.
 */
public class SubEventsPresenter extends BasePresenter<SubEventsMvpView> {

    private final DataManager mDataManager;

    @Inject
    public SubEventsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    public Subscription getEvent(String mainEventUid, String programUid) {
        String sql = "select ef.uId uid from EventFlow ef\n" +
                "left join StateFlow sf on sf.eventUid = ef.uId\n" +
                "where ef.program = ? and ifnull(sf.action, '') <> 'TO_DELETE'\n" +
                "and ef.uId in (select event from TrackedEntityDataValueFlow where value = ?)\n" +
                "order by ef.created desc";
        return MainEventsPresenter.loadEvents(sql, programUid, mainEventUid)
                .subscribe(events -> {
                    if (!isViewAttached()) return;
                    if (events.isEmpty()) getMvpView().onEmpty();
                    else getMvpView().onSuccess(events);
                }, throwable -> {
                    if (isViewAttached()) getMvpView().onError(throwable.toString());
                });
    }
}
