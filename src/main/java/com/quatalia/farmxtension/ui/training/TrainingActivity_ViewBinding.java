/*
 * ButterKnife binding for TrainingActivity. The constructor looks up each of the six annotated
 * views by id in the source view and assigns it to the matching activity field.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted field
 * name is used in that error. unbind nulls the fields and the target.
 */
package com.quatalia.farmxtension.ui.training;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class TrainingActivity_ViewBinding implements Unbinder {
  private TrainingActivity target;

  @UiThread
  public TrainingActivity_ViewBinding(TrainingActivity target) {
    // Without an explicit source, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mContainer'", LinearLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.layData, "field 'layData'", LinearLayout.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    target.mListTraining = Utils.findRequiredViewAsType(source, R.id.list_training, "field 'mListTraining'", LinearLayout.class);
    target.mTxtTrainingParticipated = Utils.findRequiredViewAsType(source, R.id.txt_training_participated, "field 'mTxtTrainingParticipated'", TextView.class);
    target.mTxtTrainingDays = Utils.findRequiredViewAsType(source, R.id.txt_training_days, "field 'mTxtTrainingDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.layData = null;
    target.layEmpty = null;
    target.mListTraining = null;
    target.mTxtTrainingParticipated = null;
    target.mTxtTrainingDays = null;
  }
}
