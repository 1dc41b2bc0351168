/*
 * Shows the menu as a plain list that the presenter refills on every resume, so the counts follow
 * events added or deleted in the screens it opens. The event's program, read from EventFlow, names
 * the toolbar and the tracking entry. The prepended row without a programuid opens the event's
 * form, and every other row opens that child program's events for this event.
 */
package com.quatalia.farmxtension.ui.main_events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.adapter.MainEventMenuAdapterNewUI;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.questioner.DataEntryPresenterImpl;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The menu of a main event whose program has several child programs: the event's own form first,
 * then each child program with the number of its events; a child opens its event list.
 */
public class MainEventMenuActivityNewUI extends BaseActivity implements MainEventMenuMvpView {

    /**
     * Key under which getStartIntent stores the event uid that every later step reads back from
     * the intent.
     */
    private static final String ARG_EVENT_UID = "arg:eventUid";

    @Inject MainEventMenuPresenter presenter;
    @Inject TrackingPresenter trackingPresenter;
    @Inject MainEventMenuAdapterNewUI menuAdapter;

    public static Intent getStartIntent(Context context, String eventUid) {
        Intent intent = new Intent(context, MainEventMenuActivityNewUI.class);
        intent.putExtra(ARG_EVENT_UID, eventUid);
        return intent;
    }

    private String getArgEventUid() {
        return getIntent().getStringExtra(ARG_EVENT_UID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(menuAdapter);
        setContentView(list);

        // The program uid is looked up once here and used for both the title and the tracking
        // text.
        String programUid = DataEntryPresenterImpl.value("select program from EventFlow where uId = ?", getArgEventUid());
        setToolbarTitle(KtvDbHelper.getUidtoName(programUid));
        menuAdapter.setClickListener(item -> {
            // The prepended own row has no programuid key, and that absence is what tells it apart
            // from the child rows.
            if (item.get("programuid") == null) {
                startActivity(FormSectionActivity.getOpenEventIntent(this, getArgEventUid()));
            } else {
                startActivity(SubEventsActivity.getStartIntent(this, getArgEventUid(), item.get("programuid")));
            }
        });

        presenter.attachView(this);
        trackingPresenter.attachView(this);
        trackingPresenter.sendTracking(KtvDbHelper.getUidtoName(programUid) + " Menu", "eventUid: " + getArgEventUid());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than in onCreate refreshes the counts after returning from
        // a child screen.
        presenter.getMenu(getArgEventUid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        trackingPresenter.detachView();
    }

    @Override
    public void showMenu(List<HashMap<String, String>> menu) {
        List<HashMap<String, String>> items = new ArrayList<>();
        HashMap<String, String> own = new HashMap<>();
        // The own row takes the activity title as its name and carries no programuid, which sends
        // its click to the form.
        own.put("name", getTitle().toString());
        own.put("count", "");
        items.add(own);
        // The child rows follow in the order the presenter returns them.
        items.addAll(menu);
        menuAdapter.setItems(items);
    }
}
