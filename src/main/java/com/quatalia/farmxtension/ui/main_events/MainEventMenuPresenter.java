/*
 * Builds the child-program menu for an event with one SQL query on the local tables, adds each
 * program's name from KtvDbHelper, and passes the list synchronously to the attached view.
 */
package com.quatalia.farmxtension.ui.main_events;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.ui.questioner.DataEntryPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MainEventMenuPresenter extends BasePresenter<MainEventMenuMvpView> {

    private final DataManager mDataManager;

    @Inject
    public MainEventMenuPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * The child programs of the event's program in program order, each with the number of its
     * events that belong to this event (not marked TO_DELETE).
     */
    public void getMenu(String eventUid) {
        checkViewAttached();
        List<HashMap<String, String>> menu = new ArrayList<>();
        // The event uid is bound twice. First it is matched against data values, which counts the
        // events that hold this event's uid as a value; then it finds the event's program, whose
        // children come from ktv_programs by parent_uid.
        for (HashMap<String, String> child : DataEntryPresenterImpl.query("select kp.programuid programuid,\n" +
                "(select count(*) from EventFlow ef left join StateFlow sf on sf.eventUid = ef.uId\n" +
                " where ef.program = kp.programuid and ifnull(sf.action, '') <> 'TO_DELETE'\n" +
                " and ef.uId in (select event from TrackedEntityDataValueFlow where value = ?)) count\n" +
                "from ktv_programs kp where kp.parent_uid = (select program from EventFlow where uId = ?)\n" +
                "order by kp.programorder", eventUid, eventUid)) {
            // Adds the name key beside the programuid and count that the query returns.
            child.put("name", KtvDbHelper.getUidtoName(child.get("programuid")));
            menu.add(child);
        }
        getMvpView().showMenu(menu);
    }
}
