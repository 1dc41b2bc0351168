/*
 * Shows one program stage section of a data-entry form as rows in a RecyclerView.
 * newInstanceForSection stores the event, the section, an optional main event and a read-only flag
 * as arguments. onCreate attaches a DataEntryPresenterImpl, and onViewCreated builds the
 * RowViewAdapter behind a shimmering skeleton. onActivityCreated or setUserVisibleHint then asks
 * the presenter to build the section, whose result comes back through showDataEntryForm or
 * onError. When the event's program has child programs, the fragment also listens on RxBus for
 * calculated sub-indicator values and writes them into the matching rows, and onDestroy cancels
 * that listener and detaches the presenter.
 */
package com.quatalia.farmxtension.ui.questioner;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.ProgressDialogTask;

import java.util.ArrayList;
import java.util.List;

import ktv.persistence.RxBus;

import org.hisp.dhis.client.sdk.ui.adapters.FormSectionAdapter;
import org.hisp.dhis.client.sdk.ui.fragments.BaseFragment;
import org.hisp.dhis.client.sdk.ui.models.CalculateSubIndicatorEvent;
import org.hisp.dhis.client.sdk.ui.models.FormEntity;
import org.hisp.dhis.client.sdk.ui.models.FormEntityAction;
import org.hisp.dhis.client.sdk.ui.models.FormEntityCharSequence;
import org.hisp.dhis.client.sdk.ui.rows.RowViewAdapter;
import org.hisp.dhis.client.sdk.ui.views.DividerDecoration;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class DataEntryFragment extends BaseFragment implements DataEntryView {
    private static final String ARG_EVENT_ID = "arg:eventId";
    private static final String ARG_PROGRAM_STAGE_SECTION_ID = "arg:programStageSectionId";
    private static final String ARG_MAIN_EVENT_ID = "arg:mainEventId";
    private static final String ARG_READ_ONLY = "arg:readOnly";

    /**
     * Owns the RxBus listener so that onDestroy can cancel it with one clear().
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Skeleton loading view shown until the form is loaded.
     */
    private SkeletonScreen skeletonScreen;
    private RecyclerView recyclerView;
    private RowViewAdapter rowViewAdapter;
    private FormSectionAdapter sectionAdapter;
    private Subscription busSubscription;
    /**
     * Only newInstanceForSection sets this to a list; a fragment created any other way keeps it
     * null.
     */
    private List<FormEntity> modifiedEntity;


    /**
     * Null until onCreate runs.
     */
    DataEntryPresenterImpl presenter;

    private String getArgEventId() {
        return getArguments().getString(ARG_EVENT_ID, null);
    }

    private String getArgProgramStageSectionId() {
        return getArguments().getString(ARG_PROGRAM_STAGE_SECTION_ID, null);
    }

    /**
     * Null when the section was created without a main event, because the key is then never
     * written.
     */
    private String getArgMainEventId() {
        return getArguments().getString(ARG_MAIN_EVENT_ID, null);
    }

    private boolean getArgIsReadOnly() {
        return getArguments().getBoolean(ARG_READ_ONLY, false);
    }


    public static DataEntryFragment newInstanceForSection(String mainEventId, @NonNull String eventId, @NonNull String programStageSectionId, boolean isReadOnly) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_EVENT_ID, eventId);
        arguments.putString(ARG_PROGRAM_STAGE_SECTION_ID, programStageSectionId);
        arguments.putBoolean(ARG_READ_ONLY, isReadOnly);

        // Add mainEventId only if it is not null
        if (mainEventId != null) {
            arguments.putString(ARG_MAIN_EVENT_ID, mainEventId);
        }

        DataEntryFragment fragment = new DataEntryFragment();
        fragment.modifiedEntity = new ArrayList<>();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void addModified(FormEntity entity){
        modifiedEntity.add(entity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a section id, no form is requested and no RxBus listener is registered.
        if (!TextUtils.isEmpty(getArgProgramStageSectionId())) {
            presenter.createDataEntryFormSection(getArgMainEventId(), getArgEventId(), getArgProgramStageSectionId(), getArgIsReadOnly());
            subscribeRxBus();
        }
    }

    private void subscribeRxBus(){
        String eventId = getArgEventId();
        // Single quotes in the event id are doubled so the id stays inside the SQL string literal;
        // a null id becomes the text "null".
        String programUid = KtvDbHelper.getInstance().getValue("SELECT program FROM EventFlow WHERE uId = '"+String.valueOf(eventId).replace("'", "''")+"'");
        int countChild = 0;
        if(!TextUtils.isEmpty(programUid)) {
            String sQuery = "SELECT COUNT(*) FROM ktv_programs WHERE parent_uid = '" + programUid.replace("'", "''") + "'";
            String count = KtvDbHelper.getInstance().getValue(sQuery);
            // parseInt throws if the count query returns text that is not a whole number.
            countChild = Integer.parseInt(count);
        }

        // An event whose program has no children, or whose program was not found, gets no
        // sub-indicator listener.
        if(countChild <= 0){
            Log.e("SUBRX","NO CHILD PROGRAMS, RETURN");
            return;
        }
        // The second argument compares two events and treats them as equal only when event, data
        // element and value all match; a null value on the first side never matches.
        busSubscription = RxBus.getRxBus().register(CalculateSubIndicatorEvent.class, (onInstanceCalculateSubIndicatorEvent, onNewCalculateSubIndicatorEvent) -> {
            boolean isSame = onInstanceCalculateSubIndicatorEvent.getEvent().equals(onNewCalculateSubIndicatorEvent.getEvent());
            boolean isSame2 = onInstanceCalculateSubIndicatorEvent.getDataElement().equals(onNewCalculateSubIndicatorEvent.getDataElement());
            boolean isSame3 = onInstanceCalculateSubIndicatorEvent.getValue() != null ? onInstanceCalculateSubIndicatorEvent.getValue().equals(onNewCalculateSubIndicatorEvent.getValue()) : false;
            return isSame && isSame2 && isSame3;
        }, calculateSubIndicatorEvent -> {
            Log.e("SUBRX","NEXT");
            Log.e("respon CALCSUB", "PROGRAM "+calculateSubIndicatorEvent.getProgram());
            Log.e("respon CALCSUB", "EVENT "+calculateSubIndicatorEvent.getEvent());
            Log.e("respon CALCSUB", "DE "+"["+calculateSubIndicatorEvent.getDataElement()+"]");
            Log.e("respon CALCSUB", "VALUE "+calculateSubIndicatorEvent.getValue());

            String dataElement = calculateSubIndicatorEvent.getDataElement();
            String value = calculateSubIndicatorEvent.getValue();

            // Skips the update once the fragment has no activity, since the row refresh is posted
            // through the activity.
            if(getActivity() != null) {
                // Every modified row whose id equals the data element gets the new value. Text
                // rows are set directly; any other row is set through its tag, which is cast to
                // TrackedEntityDataValue and throws if it is something else.
                for (int i = 0; i < rowViewAdapter.getModifiedDataEntities().size(); i++) {
                    FormEntity formEntity = rowViewAdapter.getModifiedDataEntities().get(i);
                    if (formEntity.getId().equals(dataElement)) {
                        if (formEntity instanceof FormEntityCharSequence) {
                            FormEntityCharSequence formEntityCharSequence = (FormEntityCharSequence) formEntity;
                            formEntityCharSequence.setValue(value);

                        } else {
                            org.hisp.dhis.client.sdk.models.trackedentity.TrackedEntityDataValue trackedEntityDataValue =
                                    (org.hisp.dhis.client.sdk.models.trackedentity.TrackedEntityDataValue) ((FormEntity) formEntity).getTag();
                            trackedEntityDataValue.setValue(value);

                        }
                        // The loop index is used as the adapter position and copied to a final
                        // local so the lambda can capture it. The refresh is posted to the UI
                        // thread because RecyclerView changes must happen there.
                        final int finalI = i;
                        getActivity().runOnUiThread(() -> {
                            rowViewAdapter.notifyItemChanged(finalI, (FormEntity) formEntity);
                        });
                    }
                }
            }

        }, throwable -> {
            Log.e("SUBRX","ERROR: "+throwable.getMessage());
            busSubscription = null;
        }, () -> {
            Log.e("SUBRX", "COMPLETED");
            if(busSubscription != null) {
                // A finished listener is removed from the composite so that onDestroy no longer
                // holds it.
                subscriptions.remove(busSubscription);
            }
        });
        subscriptions.add(busSubscription);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is built here rather than injected, and it is attached before any form
        // request.
        presenter = new DataEntryPresenterImpl();
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_data_entry, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes the RxBus listener and leaves the composite usable.
        subscriptions.clear();
        presenter.detachView();
    }

    @Override
    public void onError(String error) {
        // An error ends loading: the skeleton and the progress dialog are hidden, and a generic
        // error dialog shows the message.
        skeletonScreen.hide();
        ProgressDialogTask.dismisDialog();
        DialogFactory.createGenericErrorDialog(getContext(), error).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rowViewAdapter != null) {
            // Rebinds every existing row on each resume; before onViewCreated the adapter is null
            // and nothing happens.
            rowViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        String eventId = getArgEventId();
        String programUid = KtvDbHelper.getInstance().getValue("SELECT program FROM EventFlow WHERE uId = '"+String.valueOf(eventId).replace("'", "''")+"'");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // sectionAdapter is read here, so setSectionAdapter must run before the view is created
        // for the rows to receive it.
        rowViewAdapter = new RowViewAdapter(getActivity(),
                getChildFragmentManager(), layoutManager, sectionAdapter, programUid);

        DividerDecoration decoration = new DividerDecoration(
                ContextCompat.getDrawable(
                        getActivity(), R.drawable.divider),
                ContextCompat.getDrawable(
                        getActivity(), R.drawable.divider_transparent)
        );

        // The layout's root must be the RecyclerView itself, or this cast throws.
        recyclerView = (RecyclerView) view;

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);

        // Shows ten shimmering placeholder rows until hide() is called from showDataEntryForm or
        // onError, which puts rowViewAdapter back in place.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(rowViewAdapter)
                .shimmer(true)
                .angle(20)
                .color(R.color.ktv_tint_icon_menu)
                .frozen(false)
                .count(10)
                .duration(1200)
                .load(R.layout.recyclerview_row_skeleton)
                .show();

        ProgressDialogTask.dismisDialog();
    }

    public void setSectionAdapter(FormSectionAdapter sectionAdapter) {
        this.sectionAdapter = sectionAdapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Load data entry.
        // Note that this method can be called before entering onCreate,
        // so we need to check if presenter is properly initialized.
        if (isVisibleToUser) {

            if (presenter != null) {
                if (!TextUtils.isEmpty(getArgProgramStageSectionId())) {
                    presenter.createDataEntryFormSection(getArgMainEventId(), getArgEventId(), getArgProgramStageSectionId(), getArgIsReadOnly());
                }
            } else {
                // Without a presenter, the existing rows are only redrawn.
                if (rowViewAdapter != null) {
                    rowViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showDataEntryForm(List<FormEntity> entities, List<FormEntityAction> actions) {
        skeletonScreen.hide();
        // The skeleton goes away even when either list is null; rows are swapped only when both
        // lists are present.
        if (entities != null & actions != null) {
            rowViewAdapter.swap(entities, actions);
        }
    }

    @Override
    public void updateDataEntryForm(List<FormEntityAction> updatedActions) {
        rowViewAdapter.update(updatedActions);
        // Also closes a progress dialog that may still be open.
        ProgressDialogTask.dismisDialog();
    }

    @Override
    public void showDataEntryForm(List<FormEntity> entities) {
        skeletonScreen.hide();
        // A null list leaves the current rows unchanged.
        if (entities != null) {
            rowViewAdapter.swap(entities);
        }
    }


}
