/*
 * Lets the user find an event of one program by typing, then either pick it or view it. Each text
 * change cancels the running query and starts a new presenter query. Results come back through
 * onSuccess or onEmpty into the injected adapter. The presenter is attached before the first
 * search and detached in onDestroy, after the last subscription is stopped.
 */
package com.quatalia.farmxtension.ui.questioner;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.adapter.MainEventAdapterNewUI;
import com.quatalia.farmxtension.ui.adapter.SearchEventAdapterNew;
import com.quatalia.farmxtension.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;

import rx.Subscription;

/**
 * Searches the events of a program (extras arg:programUid, arg:excludeUids, arg:filter as the
 * starting text). Picking one returns its uid as "eventUid", with the asking field's
 * arg:dataelement; read-only (arg:readonly "true"), a tap opens the event's form to look at.
 */
public class SearchEventsActivity extends BaseActivity implements SearchEventsMvpView {

    @Inject SearchEventsPresenter presenter;
    @Inject SearchEventAdapterNew adapter;

    private TextView txtEmpty;
    private Subscription subscription;

    /**
     * Any letter case of "true" counts; a missing extra means events can be picked.
     */
    private boolean isReadonly() {
        return "true".equalsIgnoreCase(getIntent().getStringExtra("arg:readonly"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_search_events);
        setToolbarTitle(KtvDbHelper.getUidtoName(getIntent().getStringExtra("arg:programUid")));

        txtEmpty = findViewById(R.id.txt_empty);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // The adapter gets the "search" origin only when events can be picked; in read-only mode
        // it keeps its default.
        if (!isReadonly()) adapter.setIsFrom("search");
        adapter.setClickListener(new MainEventAdapterNewUI.onPopUpclickListener() {
            @Override
            public void onClick(int action, ReportEntity reportEntity) {
                // Action -1 opens the event read-only with no main event; every other action is
                // ignored.
                if (action == -1) {
                    startActivity(FormSectionActivity.getOpenEventIntent(SearchEventsActivity.this, null, reportEntity.getEventUid(), true));
                }
            }

            @Override
            public void onClickSelected(int action, ReportEntity reportEntity) {
                // Returns the event uid and echoes arg:dataelement, so the caller knows which
                // field asked, then closes the screen.
                Intent result = new Intent();
                result.putExtra("eventUid", reportEntity.getEventUid());
                result.putExtra("dataelement", getIntent().getStringExtra("arg:dataelement"));
                setResult(RESULT_OK, result);
                finish();
            }
        });

        EditText inputSearch = findViewById(R.id.input_search);
        // The starting text is set before the watcher is added, so it triggers no search; the
        // explicit search below runs once instead.
        inputSearch.setText(getIntent().getStringExtra("arg:filter"));
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });

        // Attached before the first search, so its results are not dropped by the presenter's view
        // check.
        presenter.attachView(this);
        search(inputSearch.getText().toString());
    }

    private void search(String text) {
        // Unsubscribing the previous query stops an older, slower result from replacing a newer
        // one in the list.
        if (subscription != null) subscription.unsubscribe();
        subscription = presenter.getEvent(getIntent().getStringExtra("arg:programUid"),
                getIntent().getStringExtra("arg:excludeUids"), text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending query before the view is detached.
        if (subscription != null) subscription.unsubscribe();
        presenter.detachView();
    }

    @Override
    public void onEmpty() {
        // The list is also emptied, so results for an earlier text do not stay on screen under the
        // empty message.
        adapter.setProducts(new ArrayList<>());
        adapter.notifyDataSetChanged();
        txtEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<ReportEntity> list) {
        adapter.setProducts(list);
        adapter.notifyDataSetChanged();
        txtEmpty.setVisibility(View.GONE);
    }
}
