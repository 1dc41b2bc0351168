/*
 * Shows one coaching-task form section and chains its fields so that each answer enables the next
 * field. onCreate creates the presenter and attaches this fragment as its view. onViewCreated
 * reads the partner setting into the isMars and isJB flags, binds the fixed field views and shows
 * a loading skeleton. onActivityCreated then asks the presenter for the section.
 * showDataEntryForm(List) stores the entities and renders them. renderForm initialises each bound
 * view and then replays onValueChanged for every entity, so the enable chain matches the loaded
 * values. User edits arrive through onValueChanged, which changes visibility, enabled state and
 * the shared KtvData.actionHide map.
 */
package com.quatalia.farmxtension.ui.coaching_task;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.coaching_task.view.DateViewCustom;
import com.quatalia.farmxtension.ui.coaching_task.view.EditTextViewCustom;
import com.quatalia.farmxtension.ui.coaching_task.view.FilterableViewCustom;
import com.quatalia.farmxtension.ui.questioner.DataEntryPresenterImpl;
import com.quatalia.farmxtension.ui.questioner.DataEntryView;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.ProgressDialogTask;

import java.util.ArrayList;
import java.util.List;

import ktv.persistence.KtvData;
import ktv.persistence.RxBus;

import org.hisp.dhis.client.sdk.models.trackedentity.TrackedEntityDataValue;
import org.hisp.dhis.client.sdk.ui.adapters.FormSectionAdapter;
import org.hisp.dhis.client.sdk.ui.fragments.BaseFragment;
import org.hisp.dhis.client.sdk.ui.models.CalculateSubIndicatorEvent;
import org.hisp.dhis.client.sdk.ui.models.FormEntity;
import org.hisp.dhis.client.sdk.ui.models.FormEntityAction;
import org.hisp.dhis.client.sdk.ui.models.FormEntityDate;
import org.hisp.dhis.client.sdk.ui.models.FormEntityEditText;
import org.hisp.dhis.client.sdk.ui.models.FormEntityFilter;
import org.hisp.dhis.client.sdk.ui.models.Picker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CoachingTaskFragment extends BaseFragment implements DataEntryView, OnCustomValueChangedListener {
    private static final String ARG_EVENT_ID = "arg:eventId";
    private static final String ARG_MAIN_EVENT_ID = "arg:mainEventId";
    private static final String ARG_PROGRAM_STAGE_SECTION_ID = "arg:programStageSectionId";
    public static final String ARG_READ_ONLY = "arg:readOnly";

    private static final int LONG_TEXT_LINE_COUNT = 3;

    /**
     * Cleared to null by the bus error handler, so the completion handler then skips removing it
     * from subscriptions.
     */
    private Subscription calculateSubIndicatorSubscription;

    DataEntryPresenterImpl dataEntryPresenter;
    private FormSectionAdapter sectionAdapter;

    private LinearLayout mRootView;
    /**
     * Holds the entities of the section currently shown. It is emptied and refilled by
     * showDataEntryForm, and onValueChanged ignores any entity that is not in it.
     */
    private List<FormEntity> modifiedEntity = new ArrayList<>();

    // Body views
    private EditTextViewCustom coachingUid;
    private EditTextViewCustom staffName;
    private FilterableViewCustom categoryTask;
    private FilterableViewCustom fixingNcCategory;
    private FilterableViewCustom regularCategory;
    private FilterableViewCustom marsCategory;
    private FilterableViewCustom topic;
    private FilterableViewCustom topicMars;
    private FilterableViewCustom urgentlyStatus;
    private FilterableViewCustom finding;
    private EditTextViewCustom findingDetails;
    private FilterableViewCustom recommendation;
    private FilterableViewCustom recommendationMars;
    private EditTextViewCustom recommendationDetails;
    private FilterableViewCustom activityType;
    private EditTextViewCustom target;
    private DateViewCustom deadline;
    private FilterableViewCustom coachingStatus;
    private EditTextViewCustom statusNote;

    /**
     * Read from the "partnerid" setting in onViewCreated. isMars is set when it equals "9" and
     * isJB when it equals "22"; with both false the regular path is used.
     */
    private String partnerId = "";
    private boolean isMars = false;
    private boolean isJB = false;

    private SkeletonScreen skeletonScreen;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private void addModified(FormEntity entity) {
        modifiedEntity.add(entity);
    }

    /**
     * Builds a view that matches the entity's type and appends it to mRootView.
     */
    private void addView(LayoutInflater inflater, FormEntity dataEntity) {
        String uid = dataEntity.getId();
        View itemView;
        // create and add view
        if (dataEntity instanceof FormEntityEditText) {
            EditTextViewCustom editText = new EditTextViewCustom(inflater.getContext(), (FormEntityEditText) dataEntity);
            editText.setOnCustomValueChangedListener(this);
            itemView = editText;
        } else if (dataEntity instanceof FormEntityFilter) {
            FilterableViewCustom assignedFilter = new FilterableViewCustom(inflater.getContext(), (FormEntityFilter) dataEntity);
            assignedFilter.setFragmentManager(getChildFragmentManager());
            assignedFilter.setOnCustomValueChangedListener(this);
            itemView = assignedFilter;
        } else {
            // Entity types without a custom view fall back to a plain inflated row.
            itemView = inflater.inflate(R.layout.recyclerview_row_edittext, null);
        }

        // Names ending in "_HIDE" get 0×0 layout params, so the view is still added but takes no
        // space.
        if (dataEntity.getName().endsWith("_HIDE")) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        } else {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // use uid as tag for view
        itemView.setTag(String.format("root_%s", uid));

        // add view to root
        mRootView.addView(itemView);
    }

    private String getArgEventId() {
        return getArguments().getString(ARG_EVENT_ID, null);
    }

    private boolean getArgIsReadOnly() {
        return getArguments().getBoolean(ARG_READ_ONLY, false);
    }

    private String getArgMainEventId() {
        return getArguments().getString(ARG_MAIN_EVENT_ID, null);
    }

    private String getArgProgramStageSectionId() {
        return getArguments().getString(ARG_PROGRAM_STAGE_SECTION_ID, null);
    }

    /**
     * The section uid and read-only flag are always stored. The main event uid is stored only when
     * it is non-null; getArgMainEventId returns null in either case.
     */
    public static CoachingTaskFragment newInstanceForSection(String mainEventUid, @NonNull String eventUid,
                                                         @NonNull String programStageSectionUid, boolean readOnly) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_EVENT_ID, eventUid);
        bundle.putString(ARG_PROGRAM_STAGE_SECTION_ID, programStageSectionUid);
        bundle.putBoolean(ARG_READ_ONLY, readOnly);

        if(mainEventUid != null) {
            bundle.putString(ARG_MAIN_EVENT_ID, mainEventUid);
        }

        CoachingTaskFragment fragment = new CoachingTaskFragment();
        // modifiedEntity is also created at its declaration, so a fragment built any other way
        // starts with an empty list.
        fragment.modifiedEntity = new ArrayList<>();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Works in two passes. The first pass initialises views. The second replays the cascade, so
     * that every view is set up before any enableDisable call runs for a later field.
     */
    private void renderForm() {


        for (int i = 0; i < modifiedEntity.size(); i++) {
            FormEntity dataEntity = modifiedEntity.get(i);
            String uid = dataEntity.getId();
            // Views are matched by a tag equal to the plain entity id. When no view has that tag,
            // the entity is skipped in this pass.
            View itemView = mRootView.findViewWithTag(uid);

            // Check if field is required or not
            boolean required = KtvData.dataElementRequired.containsKey(uid);
            // Each check is a substring test against a space-separated id list. For example, with
            // isMars false, "R3WInw7ZN2r" enables through surveyForReguler, while "oNmaTQaRLE0" is
            // enabled only when isJB or isMars is true. Any id that matches none of the checks
            // starts disabled.
            boolean surveyForMars = isMars && "kxvYtcHP4uC rJJTGkmUw6V pAgiNacBuqK bs3RyISGmt1 ivsPG02xXhf".contains(dataEntity.getId());
            boolean surveyForJBSong = (isJB || isMars) && "oNmaTQaRLE0 ioJ20nlHxnx".contains(dataEntity.getId());
            boolean surveyForReguler = !isMars && "R3WInw7ZN2r SqTgorhmdhO".contains(dataEntity.getId());

            boolean isEnable = false;
            if(surveyForMars || surveyForJBSong || surveyForReguler) {
                isEnable = true;
            }

            // initialize existing view
            if (dataEntity instanceof FormEntityEditText) {
                if (itemView != null) {
                    EditTextViewCustom editTextView = (EditTextViewCustom) itemView;
                    editTextView.initView((FormEntityEditText) dataEntity, isEnable);
                    editTextView.setOnCustomValueChangedListener(this);
                    editTextView.notifyRequired(required, uid, getActivity());
                }
            } else if (dataEntity instanceof FormEntityFilter) {
                if (itemView != null) {
                    FilterableViewCustom editTextView = (FilterableViewCustom) itemView;
                    editTextView.initView((FormEntityFilter) dataEntity, isEnable);
                    editTextView.setFragmentManager(getChildFragmentManager());
                    editTextView.setOnCustomValueChangedListener(this);
                    editTextView.notifyRequired(required, uid, getActivity());
                }

            } else if (dataEntity instanceof FormEntityDate) {
                if (itemView != null) {
                    DateViewCustom editTextView = (DateViewCustom) itemView;
                    editTextView.initView((FormEntityDate) dataEntity, isEnable);
                    editTextView.setFragmentManager(getChildFragmentManager());
                    editTextView.setOnCustomValueChangedListener(this);
                    editTextView.notifyRequired(required, uid, getActivity());
                }
            }
        }

        // Passing false as the last argument lets each loaded value open or close its dependent
        // fields, just as a user edit would.
        for (int i = 0; i < modifiedEntity.size(); i++) {
            FormEntity dataEntity = modifiedEntity.get(i);
            if (dataEntity instanceof FormEntityEditText) {
                onValueChanged(dataEntity, ((FormEntityEditText) dataEntity).getValue(),false);
            } else if (dataEntity instanceof FormEntityFilter) {
                // The value of a filter entity is read from its tag as a TrackedEntityDataValue. A
                // null tag counts as "", which leaves the dependent field disabled.
                TrackedEntityDataValue dataValue = (TrackedEntityDataValue) dataEntity.getTag();
                onValueChanged(dataEntity, dataValue != null ? dataValue.getValue() : "",false);
            } else if (dataEntity instanceof FormEntityDate) {
                onValueChanged(dataEntity, ((FormEntityDate) dataEntity).getValue(),false);
            }
        }
    }

    private void subscribeRxBus() {
        String eventId = getArgEventId();
        // Child programs of the event's program are counted first. A missing program leaves the
        // count at 0, so no bus subscription is made.
        String eventProgram = KtvDbHelper.getInstance().getValue("SELECT program FROM EventFlow WHERE uId = '" + eventId + "'" );

        int programChildCount = 0;

        if(!TextUtils.isEmpty(eventProgram)) {
            String sql = "SELECT COUNT(*) FROM ktv_programs WHERE parent_uid = '" + eventProgram + "'";

            String count = KtvDbHelper.getInstance().getValue(sql);
            // COUNT(*) comes back as a string, so it is parsed here.
            programChildCount = Integer.parseInt(count);
        }

        if (programChildCount <= 0) {
            Log.e("SUBRX", "NO CHILD PROGRAMS, RETURN");
            return;
        }

        // Two CalculateSubIndicatorEvents count as equal when both their event and their data
        // element are equal. Events themselves are received but ignored.
        Subscription subscription = calculateSubIndicatorSubscription =
                RxBus.getRxBus().register(CalculateSubIndicatorEvent.class,
                        (event1, event2) -> event1.getEvent().equals(event2.getEvent())
                                && event1.getDataElement().equals(event2.getDataElement()),
                        onLoadEvent -> {}, onError -> {
                            Log.e("SUBRX", "ERROR: " + onError.getMessage());
                            // Nulling the field stops a later completion from trying to remove it.
                            calculateSubIndicatorSubscription = null;
                        }, () -> {
                            Log.e("SUBRX", "COMPLETED");
                            // On completion the subscription is dropped from the composite, so
                            // onDestroy does not keep it.
                            if (calculateSubIndicatorSubscription != null) {
                                subscriptions.remove(calculateSubIndicatorSubscription);
                            }
                        }
                );
        // Keeping it in the composite lets onDestroy unsubscribe it together with the others.
        subscriptions.add(subscription);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a section id no form is requested and no bus subscription is made, so the
        // skeleton stays visible.
        if (!TextUtils.isEmpty(getArgProgramStageSectionId())) {
            dataEntryPresenter.createDataEntryFormSection(getArgMainEventId(), getArgEventId(),
                    getArgProgramStageSectionId(), getArgIsReadOnly());

            subscribeRxBus();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataEntryPresenter = new DataEntryPresenterImpl();
        dataEntryPresenter.attachView(this);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coaching_task, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus subscriptions are cleared before the presenter is detached.
        subscriptions.clear();
        dataEntryPresenter.detachView();
    }

    @Override
    public void onError(String throwable) {
        // Relies on onViewCreated having created skeletonScreen. The skeleton and progress dialog
        // are closed before the error dialog appears.
        skeletonScreen.hide();
        ProgressDialogTask.dismisDialog();
        DialogFactory.createGenericErrorDialog(getContext(), throwable).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onValueChanged(FormEntity dataEntity, Object value,boolean isProgramLoadForm) {
        // Entities outside the current section are ignored entirely. This includes calls that
        // arrive before showDataEntryForm has filled the list.
        if (modifiedEntity.contains(dataEntity)) {
            // notify form changes
            try {
                // indexOf uses equals, so this stores the incoming instance in place of the
                // matching entry.
                int index = modifiedEntity.indexOf(dataEntity);
                if (index >= 0)
                    modifiedEntity.set(index, dataEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String valueStr = "";
            // A Picker contributes its id, a String is used as it is, and any other value,
            // including null, becomes "". hasValue is false in that last case.
            if(value instanceof Picker) {
                valueStr = ((Picker) value).getId();
            } else if(value instanceof String) {
                valueStr = (String) value;
            }

            boolean hasValue = !TextUtils.isEmpty(valueStr);

            if (dataEntity instanceof FormEntityFilter) {

                // The category task field decides which category field is shown and which ids are
                // set in KtvData.actionHide.
                if("e6wHQ9Hp7xF".equals(dataEntity.getId())) {
                    // For Mars or JB only the Mars category is shown, and it is enabled only when
                    // a category value is set.
                    if(isMars || isJB) {
                        KtvData.actionHide.put("oNmaTQaRLE0",true);
                        KtvData.actionHide.put("ioJ20nlHxnx",true);
                        KtvData.actionHide.put("Qgmfr7rl63n",false);

                        marsCategory.enableDisable(hasValue,isProgramLoadForm);
                        regularCategory.setVisibility(View.GONE);
                        fixingNcCategory.setVisibility(View.GONE);
                        marsCategory.setVisibility(View.VISIBLE);
                    } else {
                        marsCategory.setVisibility(View.GONE);

                        // Example: with neither flag set and value "1", oNmaTQaRLE0 and
                        // Qgmfr7rl63n are set to true in actionHide and ioJ20nlHxnx is set to
                        // false. The regular category is enabled and shown, and the fixing-NC
                        // category is hidden.
                        if("1".equals(valueStr)) {
                            KtvData.actionHide.put("oNmaTQaRLE0",true);
                            KtvData.actionHide.put("ioJ20nlHxnx",false);
                            KtvData.actionHide.put("Qgmfr7rl63n",true);

                            regularCategory.enableDisable(true,isProgramLoadForm);
                            regularCategory.setVisibility(View.VISIBLE);
                            fixingNcCategory.setVisibility(View.GONE);
                        } else if("2".equals(valueStr)) {
                            KtvData.actionHide.put("oNmaTQaRLE0",false);
                            KtvData.actionHide.put("ioJ20nlHxnx",true);
                            KtvData.actionHide.put("Qgmfr7rl63n",true);

                            regularCategory.setVisibility(View.GONE);
                            fixingNcCategory.enableDisable(true,isProgramLoadForm);
                            fixingNcCategory.setVisibility(View.VISIBLE);
                        } else {
                            KtvData.actionHide.put("oNmaTQaRLE0",true);
                            KtvData.actionHide.put("ioJ20nlHxnx",false);
                            KtvData.actionHide.put("Qgmfr7rl63n",true);

                            regularCategory.enableDisable(false,isProgramLoadForm);
                            regularCategory.setVisibility(View.VISIBLE);
                            fixingNcCategory.enableDisable(false,isProgramLoadForm);
                            fixingNcCategory.setVisibility(View.GONE);
                            topic.enableDisable(false,isProgramLoadForm);
                        }
                    }
                } else if(regularCategory.getVisibility() == View.VISIBLE && regularCategory.getTag().equals(dataEntity.getId())) {
                    if("1".equals(categoryTask.getDataValue())) {
                        if(TextUtils.isEmpty(regularCategory.getDataValue()))
                            topic.enableDisable(hasValue,true);
                        else
                            topic.enableDisable(hasValue,isProgramLoadForm);
                    }
                } else if(fixingNcCategory.getVisibility() == View.VISIBLE && fixingNcCategory.getTag().equals(dataEntity.getId())) {
                    if("2".equals(categoryTask.getDataValue())) {
                        if(TextUtils.isEmpty(fixingNcCategory.getDataValue()))
                            topic.enableDisable(hasValue,true);
                        else
                            topic.enableDisable(hasValue,isProgramLoadForm);
                    }
                }
                else if(marsCategory.getVisibility() == View.VISIBLE && marsCategory.getTag().equals(dataEntity.getId())) {
                    if(isMars) {
                        topicMars.enableDisable(hasValue, isProgramLoadForm);
                    } else if(isJB) {
                        topic.enableDisable(hasValue, isProgramLoadForm);
                    }
                } else if(topic.getTag().equals(dataEntity.getId())) {
                    urgentlyStatus.enableDisable(hasValue,isProgramLoadForm);
                } else if(topicMars.getTag().equals(dataEntity.getId())) {
                    if(isMars) {
                        recommendationMars.enableDisable(hasValue, isProgramLoadForm);
                    }
                } else if(urgentlyStatus.getTag().equals(dataEntity.getId())) {
                    finding.enableDisable(hasValue,isProgramLoadForm);
                } else if(finding.getTag().equals(dataEntity.getId())) {
                    findingDetails.enableDisable(hasValue,isProgramLoadForm);
                } else if(recommendation.getVisibility() == View.VISIBLE && recommendation.getTag().equals(dataEntity.getId())) {
                    recommendationDetails.enableDisable(hasValue,isProgramLoadForm);
                } else if(recommendationMars.getVisibility() == View.VISIBLE && recommendationMars.getTag().equals(dataEntity.getId())) {
                    recommendationDetails.enableDisable(hasValue,isProgramLoadForm);
                } else if(activityType.getTag().equals(dataEntity.getId())) {
                    target.enableDisable(hasValue,isProgramLoadForm);
                } else if(coachingStatus.getTag().equals(dataEntity.getId())) {
                    statusNote.enableDisable(hasValue,isProgramLoadForm);
                }
            } else if (dataEntity instanceof FormEntityEditText) {
                if(findingDetails.getTag().equals(dataEntity.getId())) {
                    // For Mars, findingDetails does not drive recommendation.
                    if(!isMars) {
                        recommendation.enableDisable(hasValue, isProgramLoadForm ? TextUtils.isEmpty(findingDetails.getDataValue()) : false);
                    }
                }
                else if(recommendationDetails.getTag().equals(dataEntity.getId())) {
                    activityType.enableDisable(hasValue,isProgramLoadForm ? TextUtils.isEmpty(recommendationDetails.getDataValue()) : false);
                } else if(target.getTag().equals(dataEntity.getId())) {
                    deadline.enableDisable(hasValue,isProgramLoadForm ? TextUtils.isEmpty(target.getDataValue()) : false);
                }
            } else if (dataEntity instanceof FormEntityDate) {
                // The date field closes the chain by enabling coachingStatus.
                if(deadline.getTag().equals(dataEntity.getId())) {
                    coachingStatus.enableDisable(hasValue,isProgramLoadForm);
                }
            }

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        String eventId = getArgEventId();
        KtvDbHelper.getInstance().getValue("SELECT program FROM EventFlow WHERE uId = '" + eventId + "'" );

        partnerId = KtvDbHelper.getKtvSetting("partnerid");
        // These flags must be set before renderForm and onValueChanged run, because both branch on
        // them.
        isMars = "9".equals(partnerId);
        isJB = "22".equals(partnerId);

        // The separators for urgentlyStatus, finding and findingDetails are hidden for Mars and
        // shown otherwise.
        view.findViewById(R.id.sepurgentlyStatus).setVisibility(isMars ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.sepfinding).setVisibility(isMars ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.sepfindingDeails).setVisibility(isMars ? View.GONE : View.VISIBLE);

        mRootView = (LinearLayout) view.findViewById(R.id.coaching_task_root);

        // Each bound view's tag is compared with entity ids in renderForm and onValueChanged, so
        // these views must carry their element uid as their tag.
        coachingUid = (EditTextViewCustom) view.findViewById(R.id.coachingUid);
        staffName = (EditTextViewCustom) view.findViewById(R.id.staffName);
        categoryTask = (FilterableViewCustom) view.findViewById(R.id.categoryTask);
        fixingNcCategory = (FilterableViewCustom) view.findViewById(R.id.fixingNcCategory);
        regularCategory = (FilterableViewCustom) view.findViewById(R.id.regularCategory);
        marsCategory = (FilterableViewCustom) view.findViewById(R.id.marsCategory);
        topic = (FilterableViewCustom) view.findViewById(R.id.topic);
        topicMars = (FilterableViewCustom) view.findViewById(R.id.topicMars);
        urgentlyStatus = (FilterableViewCustom) view.findViewById(R.id.urgentlyStatus);
        finding = (FilterableViewCustom) view.findViewById(R.id.finding);
        findingDetails = (EditTextViewCustom) view.findViewById(R.id.findingDetails);
        recommendation = (FilterableViewCustom) view.findViewById(R.id.recommendation);
        recommendationMars = (FilterableViewCustom) view.findViewById(R.id.recommendationMars);
        recommendationDetails = (EditTextViewCustom) view.findViewById(R.id.recommendationDetails);
        activityType = (FilterableViewCustom) view.findViewById(R.id.activityType);
        target = (EditTextViewCustom) view.findViewById(R.id.target);
        deadline = (DateViewCustom) view.findViewById(R.id.deadline);
        coachingStatus = (FilterableViewCustom) view.findViewById(R.id.coachingStatus);
        statusNote = (EditTextViewCustom) view.findViewById(R.id.statusNote);

        // show a loading skeleton until the form is loaded
        skeletonScreen = Skeleton.bind(mRootView)
                .shimmer(true)
                .angle(20)
                .color(R.color.ktv_tint_icon_menu)
                .duration(1200)
                .load(R.layout.fragment_sna_skeleton)
                .show();

        // Closes any progress dialog left open before this screen was shown.
        ProgressDialogTask.dismisDialog();

    }

    public void setSectionAdapter(FormSectionAdapter adapter) {
        this.sectionAdapter = adapter;
    }

    @Override
    public void showDataEntryForm(List<FormEntity> viewModel, List<FormEntityAction> actionList) {
        // This overload only hides the loading skeleton and does not render the entities it
        // receives.
        skeletonScreen.hide();
    }

    @Override
    public void updateDataEntryForm(List<FormEntityAction> actions) {
        ProgressDialogTask.dismisDialog();

    }

    @Override
    public void showDataEntryForm(List<FormEntity> viewModelList) {
        // The previous entities are dropped even when the new list is null. An exception while
        // rendering is printed, and the skeleton is hidden in every case.
        modifiedEntity.clear();
        if (viewModelList != null) {
            try {
                modifiedEntity.addAll(viewModelList);
                renderForm();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        skeletonScreen.hide();
    }
}
