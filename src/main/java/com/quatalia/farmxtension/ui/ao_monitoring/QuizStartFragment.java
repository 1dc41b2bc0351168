/*
 * Runs the first page of the AO quiz inside AoQuizActivity. The page collects the monitoring date,
 * the monitor's name, the garden number and the plot number, then builds an Ao and hands it to
 * AoPresenter to save. State shared between pages goes through the AoHelper singleton: the current
 * Ao, the mode ("add" or "edit"), the farmer id and name, and the farm count. onCreate seeds the
 * helper from the arguments, onCreateView binds views and injects the presenter, and onResume
 * refills the fields in edit mode. Next builds and saves the Ao, and a successful save switches
 * the mode to "edit" and moves the activity forward.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.GardenFdp;
import com.quatalia.farmxtension.ui.adapter.GardenFdpAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.CodeGenerator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.FormValidator;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 */
public class QuizStartFragment extends Fragment implements AoMvpView {
    /**
     * Tag for this class's log output.
     */
    public static String TAG = QuizStartFragment.class.getSimpleName();
    /**
     * Injected in onCreateView through the activity component and attached there, so it is null
     * before the view exists.
     */
    @Inject
    AoPresenter presenter;
    @BindView(R.id.etMonDate)
    EditText etMonDate;
    @BindView(R.id.etMonBy)
    EditText etMonBy;
    @BindView(R.id.tvFarmerId)
    TextView tvFarmerId;
    @BindView(R.id.tvFarmerName)
    TextView tvFarmerName;
    @BindView(R.id.etGardenNumber)
    EditText etGardenNumber;
    @BindView(R.id.etPlotNumber)
    EditText etPlotNumber;
    @BindView(R.id.btnNext)
    ImageButton btnNext;
    @BindView(R.id.btnPrev)
    ImageButton btnPrev;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvBoundaries)
    TextView tvBoundaries;
    @BindView(R.id.tvAoStatus)
    TextView tvAoStatus;

    /**
     * Created in onCreateView, fed its sources in onResume and stopped in onPause; its callback
     * drives whether Next is enabled.
     */
    private FormValidator formValidator;

    /**
     * Holds the chosen monitoring date. It starts at the current time, is replaced by the stored
     * Ao's monitorDate in edit mode and is changed by the date picker; its millis are what
     * nextClick saves.
     */
    private Calendar mMonitorDate;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * Singleton shared with the other quiz pages, so values written here are what later pages and
     * later visits read.
     */
    private AoHelper aoHelper = AoHelper.getInstance();

    public QuizStartFragment() {
        // Required empty public constructor
    }

    /**
     * Fills the garden number, the boundary text and the AO status from one GardenFdp; does
     * nothing while detached, because getString and ContextCompat need the activity.
     */
    private void displayGardenDetail(GardenFdp gardenFdp) {
        if (getActivity() != null) {
            String northEastBoundary = getString(R.string.north_east_boundary,
                    gardenFdp.batasUtara(), gardenFdp.batasTimur());
            String southWestBoundary = getString(R.string.south_west_boundary,
                    gardenFdp.batasSelatan(), gardenFdp.batasBarat());
            // Joins the two formatted boundary strings with "; " into one label.
            String boundary = northEastBoundary + "; " + southWestBoundary;
            etGardenNumber.setText(gardenFdp.gardenNr());
            tvBoundaries.setText(boundary);

            // Re-renders the date so the field matches mMonitorDate after onResume has loaded it
            // from the stored Ao.
            etMonDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(
                    mMonitorDate.getTimeInMillis(), 6));

            // TextUtils.isEmpty is true for both null and "", so a missing status shows "-" in the
            // label colour.
            if (TextUtils.isEmpty(gardenFdp.statusAo())) {
                tvAoStatus.setText("-");
                tvAoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorLabel));
            } else {
                tvAoStatus.setText(gardenFdp.statusAo());
                // Matches are case-insensitive and accept both the hyphen and the space spelling;
                // for example "passed" gets colorGood. Any other text is shown as is in the label
                // colour.
                if ("Critical-Fail".equalsIgnoreCase(gardenFdp.statusAo()) ||
                        "Critical Fail".equalsIgnoreCase(gardenFdp.statusAo())) {
                    tvAoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBad));
                } else if ("Non-Critical Fail".equalsIgnoreCase(gardenFdp.statusAo()) ||
                        "Non-Critical-Fail".equalsIgnoreCase(gardenFdp.statusAo())) {
                    tvAoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorMedium));
                } else if ("Pass".equalsIgnoreCase(gardenFdp.statusAo()) ||
                        "Passed".equalsIgnoreCase(gardenFdp.statusAo())) {
                    tvAoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGood));
                } else {
                    tvAoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorLabel));
                }
            }

        }

    }

    /**
     * Next is enabled only when the validator reports the form valid; the null check covers calls
     * made before onCreateView has created it.
     */
    private void updateButton() {
        if (formValidator != null) {
            btnNext.setEnabled(formValidator.isFormValid());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read on first creation, or after a restore in which the helper holds no
        // Ao, so a restored page keeps the helper's current Ao.
        if ((savedInstanceState == null || aoHelper.getAo() == null) && getArguments() != null) {
            aoHelper.setAo((Ao) getArguments().getParcelable("ao"));
            // Arguments replace the helper's Ao and mode once, not each time the pager rebuilds
            // this page's view. The mode falls back to "add" when absent.
            aoHelper.setMode(getArguments().getString("mode", "add"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ao_quiz_start, container, false);
        // Binding must come before any use of the view fields below.
        mUnbinder = ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).activityComponent().inject(this);
        // Attached after injection, so presenter results reach this fragment's AoMvpView
        // callbacks.
        presenter.attachView(this);

        // Next stays disabled until updateButton in onResume finds the form valid.
        btnNext.setEnabled(false);
        btnPrev.setEnabled(true);

        formValidator = new FormValidator();
        // Every source change rechecks validity; the position argument is ignored.
        formValidator.setSourceUpdateCallback((pos) -> updateButton());

        // A new page defaults the monitoring date to now.
        mMonitorDate = Calendar.getInstance();
        etMonDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(
                mMonitorDate.getTimeInMillis(), 6));


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter before the views are unbound, so no presenter callback targets
        // cleared fields.
        presenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onGetAoError(String message) {
        // On a load error the helper's Ao is replaced with Ao.empty(), and the message is dropped.
        aoHelper.setAo(Ao.empty());
    }

    @Override
    public void onGetAoSuccess(Ao ao) {
        aoHelper.setAo(ao);
    }

    @Override
    public void onPause() {
        // Stops the validator while paused; onResume registers the fields again.
        formValidator.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume");

        // Registers the four required fields each time the page resumes.
        formValidator.addSource(etMonDate, R.id.etMonDate);
        formValidator.addSource(etMonBy, R.id.etMonBy);
        formValidator.addSource(etGardenNumber, R.id.etGardenNumber);
        formValidator.addSource(etPlotNumber, R.id.etPlotNumber);

        // In edit mode the fields are refilled from the stored Ao. Numbers pass through
        // String.valueOf, so a stored 0 shows as "0". The garden is then looked up by farmer id
        // and garden number, and displayGardenDetail also re-renders the date just loaded into
        // mMonitorDate.
        if ("edit".equalsIgnoreCase(aoHelper.getMode())) {
            etMonBy.setText(aoHelper.getAo().monitoredBy());
            etGardenNumber.setText(String.valueOf(aoHelper.getAo().gardenNumber()));
            etPlotNumber.setText(String.valueOf(aoHelper.getAo().plotNumber()));
            mMonitorDate.setTime(new Date(aoHelper.getAo().monitorDate()));
            GardenFdp gardenFdp = presenter.getGardenFdpDetail(
                    String.valueOf(aoHelper.getFarmerId()),
                    "" + aoHelper.getAo().gardenNumber());
            displayGardenDetail(gardenFdp);
        }

        // Recomputes Next once the fields may have been filled.
        updateButton();

        super.onResume();
    }

    @Override
    public void onSaveAoError(String message) {
        // A failed save is only logged; the page stays open with its fields intact.
        Log.e(TAG, "onSaveAoError " + message);
    }

    @Override
    public void onSaveAoSuccess(Ao ao) {
        // After a save the helper holds the saved Ao and the mode becomes "edit". A return to this
        // page therefore refills the fields, and the next save keeps the same id and uid.
        aoHelper.setAo(ao);
        aoHelper.setMode("edit");
        if (getActivity() != null) {
            ((AoQuizActivity) getActivity()).goToNext();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults the monitor's name to the user; in edit mode onResume runs later and overwrites
        // it with the stored value.
        etMonBy.setText(presenter.getUserName());
        // Farmer labels are set here only when the page is already visible; setUserVisibleHint
        // covers a page that becomes visible later.
        if (getUserVisibleHint()) {
            tvFarmerId.setText(String.valueOf(aoHelper.getFarmerId()));
            tvFarmerName.setText(aoHelper.getFarmerName());
        }
    }

    /**
     * In add mode the Ao gets a null id, a new uid from CodeGenerator, createdAt set to now and
     * action TO_POST. In edit mode the id, uid and createdAt are kept and updatedAt is set to now.
     * A SYNCED action becomes TO_UPDATE and any other action is kept. Status is "Draft" in both
     * modes.
     */
    @OnClick(R.id.btnNext)
    void nextClick() {
        Ao.Builder builder = Ao.builder();
        if ("add".equalsIgnoreCase(aoHelper.getMode())) {
            builder
                    .id(null)
                    .uid(CodeGenerator.generateCode())
                    .createdAt(System.currentTimeMillis())
                    .status("Draft")
                    .action("TO_POST");
        } else {
            builder
                    .id(aoHelper.getAo().id())
                    .uid(aoHelper.getAo().uid())
                    .createdAt(aoHelper.getAo().createdAt())
                    .updatedAt(System.currentTimeMillis())
                    .status("Draft");
            if ("SYNCED".equalsIgnoreCase(aoHelper.getAo().action())) {
                builder.action("TO_UPDATE");
            } else {
                builder.action(aoHelper.getAo().action());
            }
        }
        builder.farmerId(String.valueOf(aoHelper.getFarmerId()));
        // An empty field saves 0; otherwise the text is parsed, so "3" becomes 3.
        if (TextUtils.isEmpty(etPlotNumber.getText().toString())) {
            builder.plotNumber(0);
        } else {
            builder.plotNumber(Integer.valueOf(etPlotNumber.getText().toString()));
        }
        if (TextUtils.isEmpty(etGardenNumber.getText().toString())) {
            builder.gardenNumber(0);
        } else {
            builder.gardenNumber(Integer.valueOf(etGardenNumber.getText().toString()));
        }
        builder.monitoredBy(etMonBy.getText().toString());
        builder.monitorDate(mMonitorDate.getTimeInMillis());

        // The result comes back through onSaveAoSuccess or onSaveAoError.
        presenter.saveAo(builder.build(), true);
    }

    @OnClick(R.id.btnPrev)
    void prevClick() {
        // Going back needs an attached activity, which is cast to AoQuizActivity.
        if (getActivity() != null) {
            ((AoQuizActivity) getActivity()).goToPrevious();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views are bound or after they are cleared, hence the null
        // check on tvFarmerId.
        if (isVisibleToUser && tvFarmerId != null) {
            tvFarmerId.setText(String.valueOf(aoHelper.getFarmerId()));
            tvFarmerName.setText(aoHelper.getFarmerName());
        }
    }

    @OnClick(R.id.etMonDate)
    void showDatePicker() {
        if (getActivity() != null) {
            // Opens at the current mMonitorDate. DatePickerDialog and Calendar both count months
            // from 0, so the month passes through unchanged, and a pick changes only the year,
            // month and day.
            DatePickerDialog picker = new DatePickerDialog(
                    getActivity(),
                    (datePicker, year, month, day) -> {
                        mMonitorDate.set(year, month, day);
                        etMonDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(
                                mMonitorDate.getTimeInMillis(), 6));
                    },
                    mMonitorDate.get(Calendar.YEAR),
                    mMonitorDate.get(Calendar.MONTH),
                    mMonitorDate.get(Calendar.DATE));
            picker.show();
        }
    }

    @OnClick(R.id.etGardenNumber)
    void showGardenPicker() {
        // Offers gardens only when the helper reports at least one farm; the list is fetched from
        // the presenter for the current farmer.
        if (getActivity() != null && aoHelper.getFarmCount() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.select_garden));
            final List<GardenFdp> gardenFdpList = presenter.getGardenFdp(String.valueOf(aoHelper.getFarmerId()));

            final GardenFdpAdapter gardenFdpAdapter = new GardenFdpAdapter(
                    getActivity(),
                    0,
                    gardenFdpList);
            builder.setAdapter(gardenFdpAdapter, (dialog, which) -> {
                // The tapped index selects the same GardenFdp the adapter displayed, and that
                // garden fills the fields.
                displayGardenDetail(gardenFdpList.get(which));
                dialog.dismiss();
            });

            builder.create().show();
        }
    }

    @OnClick(R.id.etPlotNumber)
    void showPlotPicker() {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.select_plot));
            // Offers the fixed plot labels "1" to "10"; for example, index 0 fills "1".
            final String[] plotNumbers = new String[10];
            for (int i = 0; i < 10; i++) {
                plotNumbers[i] = String.valueOf(i + 1);
            }
            builder.setItems(plotNumbers, (dialog, index) -> {
                etPlotNumber.setText(plotNumbers[index]);
            });

            builder.create().show();
        }
    }
}
