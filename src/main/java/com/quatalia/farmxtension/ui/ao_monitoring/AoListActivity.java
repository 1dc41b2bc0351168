/*
 * Lists Ao records with a completed-of-total summary, opens the quiz screen to add or edit a
 * record, deletes one after confirmation, and re-downloads data from the menu. The injected
 * presenter does the data work and answers through the AoListMvpView callbacks, which switch
 * between the list and the empty layout, fill the summary, show errors and close the progress
 * dialog. onCreate attaches the view before starting any request, and onDestroy detaches it.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.ui.adapter.AoAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.ProgressDialogTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AoListActivity extends BaseActivity implements AoListMvpView {

	@BindView(R.id.rvAo)
	RecyclerView rvAo;
	@BindView(R.id.layEmptyList)
	LinearLayout layEmptyList;
	@BindView(R.id.tvSummary)
	TextView tvSummary;
	@BindView(R.id.viewShadow)
	View viewShadow;

	@BindView(R.id.btnAdd)
	Button btnAddAo;

	@Inject
	AoListPresenter presenter;
	@Inject
	AoAdapter adapter;

	public static Intent getStartIntent(Context context) {
		Intent intent = new Intent(context, AoListActivity.class);

		return intent;
	}

	/**
	 * Opens the quiz screen with mode "add" only, without the Ao, farmer or garden extras that the
	 * edit path sends.
	 */
	@OnClick(R.id.btnAdd)
	void addAoClick() {
		Intent intent = AoQuizActivity.getStartIntent(this);
		Bundle bundle = new Bundle();
		bundle.putString("mode", "add");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Closes the progress dialog opened when a re-sync is confirmed from the menu; the presenter
	 * calls this when the Ao download ends, whether it succeeded or failed.
	 */
	@Override
	public void downloadCompleted() {
		ProgressDialogTask.dismisDialog();
	}

	@Override
	public void onAoListEmpty() {
		// Clearing the adapter as well as swapping the views keeps rows from an earlier non-empty
		// result from lingering behind the empty layout.
		adapter.setAoList(new ArrayList<Ao>());
		layEmptyList.setVisibility(View.VISIBLE);
		rvAo.setVisibility(View.GONE);
	}

	@Override
	public void onAoListError(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAoListSuccess(List<Ao> aoList) {
		adapter.setAoList(aoList);
		layEmptyList.setVisibility(View.GONE);
		rvAo.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before any use of presenter or adapter, and the layout must be set
		// before ButterKnife.bind so that the bound views exist.
		activityComponent().inject(this);
		setContentView(R.layout.activity_ao_list);

		ButterKnife.bind(this);
		setToolbarTitle(getString(R.string.ao_monitoring_activity_title));

		// Attached before the requests below, since getAoList and getCustomerAndAoResult both
		// begin with checkViewAttached.
		presenter.attachView(this);

		// The farmers of the user, over a window that covers them all (as expenses are fetched).
		presenter.requestCustomerFdpFromApiAsJson("2010-01-01", "2050-12-31");
		presenter.getAoList();
		// The summary is requested here once, and again after each farmer download and each
		// delete.
		presenter.getCustomerAndAoResult();

		rvAo.setLayoutManager(new LinearLayoutManager(this));
		rvAo.setAdapter(adapter);

		// Hidden at first because the list starts at the top; the scroll listener toggles it from
		// then on.
		viewShadow.setVisibility(View.GONE);
		rvAo.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Show the shadow only while the list is scrolled away from the top
				if (recyclerView.canScrollVertically(-1)) {
					viewShadow.setVisibility(View.VISIBLE);
				} else {
					viewShadow.setVisibility(View.GONE);
				}
			}
		});

		// Stays blank until onGetAoSummarySuccess fills it.
		tvSummary.setText("");

		adapter.setClickListener((id, data) -> {
			// The edit action and the history area both open the same edit flow.
			if (id == R.id.action_edit_expense || id == R.id.layHistory) {
				Intent intent = AoQuizActivity.getStartIntent(this);
				Bundle bundle = new Bundle();
				bundle.putString("mode", "edit");
				bundle.putParcelable("ao", data);
				// farmerId is a String on Ao and is parsed here; a non-numeric value makes
				// Long.valueOf throw NumberFormatException.
				bundle.putLong("farmerId", Long.valueOf(data.farmerId()));
				bundle.putString("farmerName", data.farmerName());
				// Blocks the UI thread until the garden count for this farmer is read, because
				// getGardenCount waits for the first value.
				bundle.putInt("gardenCount", presenter.getGardenCount(data.farmerId()));
				intent.putExtras(bundle);
				startActivity(intent);
			} else if (id == R.id.action_delete_expense) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.product_menu_delete)
						.setMessage(R.string.delete_confirmation_message)
						.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
							// Deletes locally with isDeletedFromApi false, then asks for a fresh
							// summary, since each summary request takes only one value.
							presenter.deleteAo(data, false);
							presenter.getCustomerAndAoResult();
							dialog.dismiss();
						})
						.setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.dismiss())
						.show();
			}
		});
	}

	@SuppressLint("RestrictedApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Icons are turned on only when the menu is an AppCompat MenuBuilder; that is a restricted
		// API, which is why the lint check is suppressed.
		if (menu instanceof MenuBuilder) {
			MenuBuilder menuBuilder = (MenuBuilder) menu;
			menuBuilder.setOptionalIconsVisible(true);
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
	public void onGetAoSummarySuccess(Pair<Integer, Integer> data) {
		// The zero total is guarded. For example, 3 of 4 gives 75.0, while 0 of 0 gives 0 instead
		// of NaN.
		float percent = data.second == 0 ? 0f : ((float) data.first / (float) data.second) * 100f;
		String summaryFormat = getString(R.string.ao_summary_of);
		String summaryText = String.format(Locale.getDefault(), summaryFormat, data.first, data.second, percent, "%");
		tvSummary.setText(summaryText);
	}

	@Override
	public void onGetAoSummaryError(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the sync item opens the dialog. Any other item falls through and closes the screen.
		if (item.getItemId() == R.id.action_request_ao) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.prompt_sync_again_title)
					.setMessage(R.string.prompt_sync_again_message)
					.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
						// downloadCompleted dismisses this dialog when the Ao download finishes or
						// fails; the farmer download started next does not touch it.
						ProgressDialogTask.showDialog(this, getString(R.string.prompt_sync_again_title), "Please wait...");
						presenter.requestAoFromApi();
						presenter.requestCustomerFdpFromApiAsJson("2010-01-01", "2050-12-31");
						dialog.dismiss();
					})
					.setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.dismiss())
					.show();
			return false;
		}

		finish();

		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Attaches the view on every resume; on first start this repeats the call made in
		// onCreate.
		presenter.attachView(this);
	}
}
