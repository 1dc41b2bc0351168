/*
 * Shows the user's coaching records in a list, with an empty-state panel, an add button and
 * per-row edit and delete actions, and lets the user re-download coachings from the server.
 * onCreate injects the fields, binds the views, attaches the view to CoachingListPresenter and
 * starts the local list query, whose results come back through the CoachingListMvpView callbacks.
 * The presenter must be attached before getCoachingList runs, and onDestroy detaches it, which
 * disposes its subscriptions. Add, edit and history all open CoachingAddActivity with a "mode"
 * extra, plus the Parcelable record when editing.
 */
package com.quatalia.farmxtension.ui.coaching;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.ui.adapter.CoachingAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.customer.CustomerPresenter;
import com.quatalia.farmxtension.util.ProgressDialogTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CoachingListActivity
        extends BaseActivity
        implements CoachingListMvpView {

    @Inject
    CoachingListPresenter presenter;

    @Inject
    CoachingAdapter adapter;

    @Inject
    CustomerPresenter customerPresenter;

    private static final String TAG = CoachingListActivity.class.getSimpleName();

    @BindView(R.id.layEmptyList)
    LinearLayout layEmptyList;

    @BindView(R.id.rvCoaching)
    RecyclerView rvCoaching;

    @BindView(R.id.btnAdd)
    Button btnAdd;

    @BindView(R.id.tvSummary)
    TextView tvSummary;

    @BindView(R.id.viewShadow)
    View viewShadow;

    /**
     * Callers start this screen through this intent; it carries no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CoachingListActivity.class);
    }

    @OnClick(R.id.btnAdd)
    void addClick() {
        // The "add" mode with no "coaching" extra tells CoachingAddActivity to start a blank
        // record, unlike the edit path set up in onCreate.
        Intent mIntent = CoachingAddActivity.getStartIntent(this);

        Bundle bundle = new Bundle();
        bundle.putString("mode", "add");
        mIntent.putExtras(bundle);

        startActivity(mIntent);
    }

    @Override
    public void downloadCompleted() {
        // Closes the progress dialog opened in onOptionsItemSelected; the presenter calls this
        // after the download completes and also after it fails.
        ProgressDialogTask.dismisDialog();
    }

    @Override
    public void onCoachingListEmpty() {
        Log.e(TAG, "onCoachingListEmpty");
        // The adapter gets an empty list so rows from an earlier emission don't stay behind the
        // empty panel.
        adapter.setCoachingList(new ArrayList<>());
        layEmptyList.setVisibility(View.VISIBLE);
        rvCoaching.setVisibility(View.GONE);
    }

    @Override
    public void onCoachingListError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCoachingListSuccess(List<Coaching> coachingList) {
        Log.e(TAG, "onCoachingListSuccess " + coachingList.size());
        // The list and the empty panel have opposite visibility, so exactly one of them is shown
        // after each emission.
        adapter.setCoachingList(coachingList);
        layEmptyList.setVisibility(View.GONE);
        rvCoaching.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setContentView and ButterKnife.bind, so presenter, adapter and
        // customerPresenter are set before any of them is used below.
        activityComponent().inject(this);
        setContentView(R.layout.activity_coaching_list);
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.coaching_activity_title));

        // presenter attachment & get coaching list
        presenter.attachView(this);
        // The farmers of the user (the list shows a coaching only with its farmer), over a window
        // that covers them all.
        customerPresenter.requestCustomerFdpFromApi("2010-01-01", "2050-12-31");
        // The subscription stays open after the first result, so if the local source emits again
        // the list is redrawn through the same callbacks.
        presenter.getCoachingList();

        rvCoaching.setLayoutManager(new LinearLayoutManager(this));
        rvCoaching.setAdapter(adapter);

        viewShadow.setVisibility(View.GONE);
        rvCoaching.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true once the list has scrolled down from its top, so
                // the shadow shows only while rows are hidden above it.
                if (recyclerView.canScrollVertically(-1)) {
                    viewShadow.setVisibility(View.VISIBLE);
                } else {
                    viewShadow.setVisibility(View.GONE);
                }
            }
        });

        tvSummary.setText("");

        // The listener receives the id of the clicked view inside the row along with that row's
        // Coaching.
        adapter.setClickListener((rowId, model) -> {
            // The edit action and a tap on the history area lead to the same place, the edit form
            // loaded with this record.
            if (rowId == R.id.action_edit_expense || rowId == R.id.layHistory) {
                Intent mIntent = CoachingAddActivity.getStartIntent(this);

                Bundle bundle = new Bundle();
                bundle.putString("mode", "edit");
                bundle.putParcelable("coaching", model);
                mIntent.putExtras(bundle);

                startActivity(mIntent);
            } else if (rowId == R.id.action_delete_expense) {
                // Deletion waits for a confirmation dialog; Cancel only closes it.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.product_menu_delete)
                        .setMessage(R.string.delete_confirmation_message)
                        .setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
                            presenter.deleteCoaching(model, false);
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
    }

    /**
     * MenuBuilder is a restricted AppCompat class, hence the lint suppression; the instanceof
     * check skips the call for any other Menu implementation.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        getMenuInflater().inflate(R.menu.menu_ao_sync_dl, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onGetCoachingSummaryError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCoachingSummarySuccess(Pair<Integer, Integer> values) {
        // Completed share as a percentage: for values (3, 4) this is 3 / 4 * 100 = 75.0.
        float comPercent = ((float) values.first / (float) values.second) * 100;
        String string = getString(R.string.ao_summary_of);
        // The arguments are passed in the order completed, total, percent and a literal "%", which
        // is how the format string receives the percent sign.
        String summary = String.format(Locale.getDefault(), string, values.first, values.second, comPercent, "%");
        tvSummary.setText(summary);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_request_ao) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.prompt_sync_again_title)
                    .setMessage(R.string.prompt_sync_again_message)
                    .setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
                        // The dialog stays up until the presenter calls downloadCompleted, which
                        // happens when the request completes or fails.
                        ProgressDialogTask.showDialog(this, getString(R.string.prompt_sync_again_title), "Please wait...");
                        presenter.requestCoachingFromApi();
                        customerPresenter.requestCustomerFdpFromApi("2010-01-01", "2050-12-31");
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.dismiss())
                    .show();

            // Returning false leaves the sync item to the default handling after the dialog is
            // shown.
            return false;
        }

        // Any item other than the sync action closes the screen.
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-attaches the view on each return to the screen, so presenter callbacks reach this
        // activity again.
        presenter.attachView(this);
    }
}
