/*
 * Turns a program uid, an exclusion list and a search text into an SQL query and runs it through
 * MainEventsPresenter.loadEvents. It then drops the excluded uids in memory and reports the
 * outcome to the attached view.
 */
package com.quatalia.farmxtension.ui.questioner;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.ui.main_events.MainEventsPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;

import rx.Subscription;

public class SearchEventsPresenter extends BasePresenter<SearchEventsMvpView> {

    private final DataManager mDataManager;

    @Inject
    public SearchEventsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * The events of the program with a value containing the text (any event for an empty text),
     * newest first, leaving out the excluded uids (separated by ';' or ',') and those marked
     * TO_DELETE.
     */
    public Subscription getEvent(String programUid, String excludeUids, String text) {
        // String.valueOf turns a null list into the single entry "null". For example, "a;b,c"
        // excludes a, b and c.
        List<String> excluded = Arrays.asList(String.valueOf(excludeUids).split("[;,]"));
        // All data values of an event are joined with spaces and matched with LIKE, so the text
        // can match any one value. Events with no values match only the empty text.
        String sql = "select uid from (select ef.uId uid, ef.created created, group_concat(te.value, ' ') data from EventFlow ef\n" +
                "left join StateFlow sf on sf.eventUid = ef.uId\n" +
                "left join TrackedEntityDataValueFlow te on te.event = ef.uId\n" +
                "where ef.program = ? and ifnull(sf.action, '') <> 'TO_DELETE' group by ef.uId)\n" +
                "where ifnull(data, '') like ? order by created desc";
        // The text is wrapped in % on both sides; null counts as empty and gives "%%", which
        // matches every event.
        return MainEventsPresenter.loadEvents(sql, programUid, "%" + (text == null ? "" : text) + "%")
                .subscribe(events -> {
                    // A result that arrives after detachView is dropped.
                    if (!isViewAttached()) return;
                    List<ReportEntity> found = new ArrayList<>();
                    for (ReportEntity event : events) {
                        if (!excluded.contains(event.getEventUid())) found.add(event);
                    }
                    if (found.isEmpty()) getMvpView().onEmpty();
                    else getMvpView().onSuccess(found);
                }, throwable -> {
                    if (isViewAttached()) getMvpView().onError(throwable.toString());
                });
    }
}
