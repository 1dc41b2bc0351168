/*
 * Connects QuestionFragment's annotated fields and handlers to the views of its inflated layout,
 * and undoes this in unbind. The constructor looks up each id in the source view, casts it and
 * stores it in the fragment. For views that have a handler, it also attaches a listener that calls
 * the fragment method. Those views are kept in this object's own fields, so unbind can remove
 * their listeners after clearing the fragment's fields. onDestroyView calls unbind through the
 * Unbinder kept from ButterKnife.bind.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private QuestionFragment target;

  /**
   * Views that received listeners, kept so unbind can detach them.
   */
  private View etReasonView;

  private View rbMonGoodView;

  private View rbMonMediumView;

  private View rbMonBadView;

  private View rbCompGoodView;

  private View rbCompBadView;

  private View ibClear1View;

  private View btnSaveView;

  private View btnNextView;

  private View btnPrevView;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    // Reused to hold each view that needs both a cast field and a listener.
    View view;
    target.tvQuizNo = Utils.findRequiredViewAsType(source, R.id.tvQuizNo, "field 'tvQuizNo'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    // The reason field is an EditText that also takes a click listener, so tapping it opens the
    // reason dialog through reasonClick.
    view = Utils.findRequiredView(source, R.id.etReason, "field 'etReason' and method 'reasonClick'");
    target.etReason = Utils.castView(view, R.id.etReason, "field 'etReason'", EditText.class);
    etReasonView = view;
    // The debouncing listener filters rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reasonClick(p0);
      }
    });
    target.etFix = Utils.findRequiredViewAsType(source, R.id.etFix, "field 'etFix'", EditText.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rbMonGood, "field 'rbMonGood' and method 'radioMonitorChecked'");
    target.rbMonGood = Utils.castView(view, R.id.rbMonGood, "field 'rbMonGood'", RadioButton.class);
    rbMonGoodView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioMonitorChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbMonMedium, "field 'rbMonMedium' and method 'radioMonitorChecked'");
    target.rbMonMedium = Utils.castView(view, R.id.rbMonMedium, "field 'rbMonMedium'", RadioButton.class);
    rbMonMediumView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioMonitorChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbMonBad, "field 'rbMonBad' and method 'radioMonitorChecked'");
    target.rbMonBad = Utils.castView(view, R.id.rbMonBad, "field 'rbMonBad'", RadioButton.class);
    rbMonBadView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioMonitorChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbCompGood, "field 'rbCompGood' and method 'radioMonitorChecked'");
    target.rbCompGood = Utils.castView(view, R.id.rbCompGood, "field 'rbCompGood'", RadioButton.class);
    rbCompGoodView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioMonitorChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbCompBad, "field 'rbCompBad' and method 'radioMonitorChecked'");
    target.rbCompBad = Utils.castView(view, R.id.rbCompBad, "field 'rbCompBad'", RadioButton.class);
    rbCompBadView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioMonitorChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClear1, "field 'ibClear1' and method 'clearReason'");
    target.ibClear1 = Utils.castView(view, R.id.ibClear1, "field 'ibClear1'", ImageButton.class);
    ibClear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearReason();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", ImageButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageButton.class);
    btnNextView = view;
    // Next, Save and Prev also use debouncing listeners, which reduces repeat save or navigation
    // calls from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'prevClick'");
    target.btnPrev = Utils.castView(view, R.id.btnPrev, "field 'btnPrev'", ImageButton.class);
    btnPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prevClick();
      }
    });
    // Display and result fields need no listener, so only the fragment field is set.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.etMonitorResult = Utils.findRequiredViewAsType(source, R.id.etMonitorResult, "field 'etMonitorResult'", EditText.class);
    target.etCompetenceResult = Utils.findRequiredViewAsType(source, R.id.etCompetenceResult, "field 'etCompetenceResult'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null lets the destroyed views be released while the
    // fragment lives on; any later access to them gives a NullPointerException.
    target.tvQuizNo = null;
    target.tvCategoryName = null;
    target.tvQuestion = null;
    target.etReason = null;
    target.etFix = null;
    target.etComment = null;
    target.radioGroup1 = null;
    target.radioGroup2 = null;
    target.rbMonGood = null;
    target.rbMonMedium = null;
    target.rbMonBad = null;
    target.rbCompGood = null;
    target.rbCompBad = null;
    target.ibClear1 = null;
    target.btnSave = null;
    target.btnNext = null;
    target.btnPrev = null;
    target.tvProgress = null;
    target.progressBar = null;
    target.etMonitorResult = null;
    target.etCompetenceResult = null;

    // Listeners are removed so the old views can no longer call into the fragment.
    etReasonView.setOnClickListener(null);
    etReasonView = null;
    ((CompoundButton) rbMonGoodView).setOnCheckedChangeListener(null);
    rbMonGoodView = null;
    ((CompoundButton) rbMonMediumView).setOnCheckedChangeListener(null);
    rbMonMediumView = null;
    ((CompoundButton) rbMonBadView).setOnCheckedChangeListener(null);
    rbMonBadView = null;
    ((CompoundButton) rbCompGoodView).setOnCheckedChangeListener(null);
    rbCompGoodView = null;
    ((CompoundButton) rbCompBadView).setOnCheckedChangeListener(null);
    rbCompBadView = null;
    ibClear1View.setOnClickListener(null);
    ibClear1View = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
  }
}
