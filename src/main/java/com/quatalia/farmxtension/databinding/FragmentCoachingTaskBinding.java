/*
 * Wraps the coaching-task form layout, whose root is a NestedScrollView, and exposes its child
 * views as typed final fields. Those fields are twelve FilterableViewCustom, six
 * EditTextViewCustom, one DateViewCustom, one inner LinearLayout and three plain Views. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds every child by ID in
 * a fixed order and calls the private constructor only when all of them exist, so a constructed
 * instance never holds a null field. The first failed lookup ends the search and raises an
 * exception that carries that view's resource name.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.coaching_task.view.DateViewCustom;
import com.quatalia.farmxtension.ui.coaching_task.view.EditTextViewCustom;
import com.quatalia.farmxtension.ui.coaching_task.view.FilterableViewCustom;

/**
 * Instances come only from bind, through the inflate overloads or directly, so callers get either
 * a fully populated object or an exception.
 */
public final class FragmentCoachingTaskBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FilterableViewCustom activityType;

    @NonNull
    public final FilterableViewCustom categoryTask;

    @NonNull
    public final FilterableViewCustom coachingStatus;

    /**
     * This inner LinearLayout is found under the ID coaching_task_root; it is a child of the
     * scroll view, not the object that getRoot returns.
     */
    @NonNull
    public final LinearLayout coachingTaskRoot;

    @NonNull
    public final EditTextViewCustom coachingUid;

    /**
     * deadline is the only field typed DateViewCustom; bind looks it up with that type, so the
     * view under this ID must be of that class.
     */
    @NonNull
    public final DateViewCustom deadline;

    @NonNull
    public final FilterableViewCustom finding;

    @NonNull
    public final EditTextViewCustom findingDetails;

    @NonNull
    public final FilterableViewCustom fixingNcCategory;

    @NonNull
    public final FilterableViewCustom marsCategory;

    @NonNull
    public final FilterableViewCustom recommendation;

    @NonNull
    public final EditTextViewCustom recommendationDetails;

    @NonNull
    public final FilterableViewCustom recommendationMars;

    @NonNull
    public final FilterableViewCustom regularCategory;

    /**
     * The three sep fields are typed as plain View, so bind accepts a view of any class at those
     * IDs and only checks that one exists.
     */
    @NonNull
    public final View sepfinding;

    @NonNull
    public final View sepfindingDeails;

    @NonNull
    public final View sepurgentlyStatus;

    @NonNull
    public final EditTextViewCustom staffName;

    @NonNull
    public final EditTextViewCustom statusNote;

    @NonNull
    public final EditTextViewCustom target;

    @NonNull
    public final FilterableViewCustom topic;

    @NonNull
    public final FilterableViewCustom topicMars;

    @NonNull
    public final FilterableViewCustom urgentlyStatus;

    /**
     * The constructor is private and takes its arguments by position, so the order of this
     * parameter list must match the call at the end of bind; adjacent parameters of the same type
     * would not raise a compile error if swapped.
     */
    private FragmentCoachingTaskBinding(@NonNull NestedScrollView rootView, @NonNull FilterableViewCustom activityType,
            @NonNull FilterableViewCustom categoryTask, @NonNull FilterableViewCustom coachingStatus,
            @NonNull LinearLayout coachingTaskRoot, @NonNull EditTextViewCustom coachingUid,
            @NonNull DateViewCustom deadline, @NonNull FilterableViewCustom finding,
            @NonNull EditTextViewCustom findingDetails, @NonNull FilterableViewCustom fixingNcCategory,
            @NonNull FilterableViewCustom marsCategory, @NonNull FilterableViewCustom recommendation,
            @NonNull EditTextViewCustom recommendationDetails, @NonNull FilterableViewCustom recommendationMars,
            @NonNull FilterableViewCustom regularCategory, @NonNull View sepfinding, @NonNull View sepfindingDeails,
            @NonNull View sepurgentlyStatus, @NonNull EditTextViewCustom staffName,
            @NonNull EditTextViewCustom statusNote, @NonNull EditTextViewCustom target,
            @NonNull FilterableViewCustom topic, @NonNull FilterableViewCustom topicMars,
            @NonNull FilterableViewCustom urgentlyStatus) {
        this.rootView = rootView;
        this.activityType = activityType;
        this.categoryTask = categoryTask;
        this.coachingStatus = coachingStatus;
        this.coachingTaskRoot = coachingTaskRoot;
        this.coachingUid = coachingUid;
        this.deadline = deadline;
        this.finding = finding;
        this.findingDetails = findingDetails;
        this.fixingNcCategory = fixingNcCategory;
        this.marsCategory = marsCategory;
        this.recommendation = recommendation;
        this.recommendationDetails = recommendationDetails;
        this.recommendationMars = recommendationMars;
        this.regularCategory = regularCategory;
        this.sepfinding = sepfinding;
        this.sepfindingDeails = sepfindingDeails;
        this.sepurgentlyStatus = sepurgentlyStatus;
        this.staffName = staffName;
        this.statusNote = statusNote;
        this.target = target;
        this.topic = topic;
        this.topicMars = topicMars;
        this.urgentlyStatus = urgentlyStatus;
    }

    /**
     * Returns the outermost NestedScrollView that bind received, which is a different view from
     * coachingTaskRoot.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoachingTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false so that the parent, when given, only supplies layout params;
     * when attachToParent is true, parent must be non-null because addView is then called on it.
     */
    @NonNull
    public static FragmentCoachingTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_coaching_task, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup follows the same three steps: record the ID, call findViewById, and break out of
     * the block on null. A view that exists but has an unexpected class fails at the typed
     * assignment rather than at the null check.
     */
    @NonNull
    public static FragmentCoachingTaskBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for every failed lookup. Because id is overwritten
        // before each findViewById, after a break it still holds the ID that came back null, which
        // the code after the block uses for the error message.
        missingId: {
            id = R.id.activityType;
            // findViewById is generic, so its result is cast to the declared local type. A view of
            // another class at this ID throws ClassCastException instead of taking the
            // missing-view path.
            FilterableViewCustom activityType = rootView.findViewById(id);
            if (activityType == null) {
                break missingId;
            }

            id = R.id.categoryTask;
            FilterableViewCustom categoryTask = rootView.findViewById(id);
            if (categoryTask == null) {
                break missingId;
            }

            id = R.id.coachingStatus;
            FilterableViewCustom coachingStatus = rootView.findViewById(id);
            if (coachingStatus == null) {
                break missingId;
            }

            // The resource ID uses underscores while the field name is camelCase. Renaming the ID
            // in the layout means changing this constant as well.
            id = R.id.coaching_task_root;
            LinearLayout coachingTaskRoot = rootView.findViewById(id);
            if (coachingTaskRoot == null) {
                break missingId;
            }

            id = R.id.coachingUid;
            EditTextViewCustom coachingUid = rootView.findViewById(id);
            if (coachingUid == null) {
                break missingId;
            }

            id = R.id.deadline;
            DateViewCustom deadline = rootView.findViewById(id);
            if (deadline == null) {
                break missingId;
            }

            // Worked example: if activityType through deadline are found but finding is absent, id
            // equals R.id.finding at the break. The exception message is then the fixed prefix
            // followed by a resource name ending in :id/finding, and no later view is checked.
            id = R.id.finding;
            FilterableViewCustom finding = rootView.findViewById(id);
            if (finding == null) {
                break missingId;
            }

            id = R.id.findingDetails;
            EditTextViewCustom findingDetails = rootView.findViewById(id);
            if (findingDetails == null) {
                break missingId;
            }

            id = R.id.fixingNcCategory;
            FilterableViewCustom fixingNcCategory = rootView.findViewById(id);
            if (fixingNcCategory == null) {
                break missingId;
            }

            id = R.id.marsCategory;
            FilterableViewCustom marsCategory = rootView.findViewById(id);
            if (marsCategory == null) {
                break missingId;
            }

            id = R.id.recommendation;
            FilterableViewCustom recommendation = rootView.findViewById(id);
            if (recommendation == null) {
                break missingId;
            }

            id = R.id.recommendationDetails;
            EditTextViewCustom recommendationDetails = rootView.findViewById(id);
            if (recommendationDetails == null) {
                break missingId;
            }

            id = R.id.recommendationMars;
            FilterableViewCustom recommendationMars = rootView.findViewById(id);
            if (recommendationMars == null) {
                break missingId;
            }

            id = R.id.regularCategory;
            FilterableViewCustom regularCategory = rootView.findViewById(id);
            if (regularCategory == null) {
                break missingId;
            }

            // The separators are checked for presence only, but a missing separator still aborts
            // binding just as a missing input field would.
            id = R.id.sepfinding;
            View sepfinding = rootView.findViewById(id);
            if (sepfinding == null) {
                break missingId;
            }

            id = R.id.sepfindingDeails;
            View sepfindingDeails = rootView.findViewById(id);
            if (sepfindingDeails == null) {
                break missingId;
            }

            id = R.id.sepurgentlyStatus;
            View sepurgentlyStatus = rootView.findViewById(id);
            if (sepurgentlyStatus == null) {
                break missingId;
            }

            id = R.id.staffName;
            EditTextViewCustom staffName = rootView.findViewById(id);
            if (staffName == null) {
                break missingId;
            }

            id = R.id.statusNote;
            EditTextViewCustom statusNote = rootView.findViewById(id);
            if (statusNote == null) {
                break missingId;
            }

            id = R.id.target;
            EditTextViewCustom target = rootView.findViewById(id);
            if (target == null) {
                break missingId;
            }

            id = R.id.topic;
            FilterableViewCustom topic = rootView.findViewById(id);
            if (topic == null) {
                break missingId;
            }

            id = R.id.topicMars;
            FilterableViewCustom topicMars = rootView.findViewById(id);
            if (topicMars == null) {
                break missingId;
            }

            id = R.id.urgentlyStatus;
            FilterableViewCustom urgentlyStatus = rootView.findViewById(id);
            if (urgentlyStatus == null) {
                break missingId;
            }

            // The cast assumes the bound view is the layout's NestedScrollView root. Passing any
            // other view type throws ClassCastException even after every child lookup has
            // succeeded.
            return new FragmentCoachingTaskBinding((NestedScrollView) rootView, activityType, categoryTask,
                    coachingStatus, coachingTaskRoot, coachingUid, deadline, finding, findingDetails,
                    fixingNcCategory, marsCategory, recommendation, recommendationDetails, recommendationMars,
                    regularCategory, sepfinding, sepfindingDeails, sepurgentlyStatus, staffName, statusNote,
                    target, topic, topicMars, urgentlyStatus);
        }
        // getResourceName runs only on this failure path, so the resource-name lookup adds no cost
        // when every view is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
