package com.quatalia.farmxtension.ui.demoplot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

/**
 * Binds DemoplotDetailActivity's view fields and its see-all click. The constructor looks up each
 * required view by id under the given root and wires the tvSeeAll view to seeAll. unbind undoes
 * this once: it nulls the fields, removes the click listener, and throws if called again.
 */
public class DemoplotDetailActivity_ViewBinding implements Unbinder {
  private DemoplotDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on the tvSeeAll view.
   */
  private View view2131299636;

  @UiThread
  public DemoplotDetailActivity_ViewBinding(DemoplotDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoplotDetailActivity_ViewBinding(final DemoplotDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field's name if the id is absent or the view has another type,
    // instead of leaving the field null.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_arrow_back, "field 'mBtnBack'", ImageView.class);
    target.mFormActions = Utils.findRequiredViewAsType(source, R.id.layout_actions_parent, "field 'mFormActions'", LinearLayout.class);
    target.mTxtGarden = Utils.findRequiredViewAsType(source, R.id.txt_garden_nr, "field 'mTxtGarden'", TextView.class);
    target.mTxtPlotSize = Utils.findRequiredViewAsType(source, R.id.txt_plot_size, "field 'mTxtPlotSize'", TextView.class);
    target.mTxtProducingPlant = Utils.findRequiredViewAsType(source, R.id.txt_producing_plant, "field 'mTxtProducingPlant'", TextView.class);
    target.mTxtPlantType = Utils.findRequiredViewAsType(source, R.id.txt_plant_type, "field 'mTxtPlantType'", TextView.class);
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'mTxtLocation'", TextView.class);
    target.mTxtLatestAction = Utils.findRequiredViewAsType(source, R.id.txt_action_date, "field 'mTxtLatestAction'", TextView.class);
    target.mTxtOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_owner_name, "field 'mTxtOwnerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSeeAll, "method 'seeAll'");
    view2131299636 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap starts the
    // history screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.seeAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoplotDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call fails at once instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.mBtnBack = null;
    target.mFormActions = null;
    target.mTxtGarden = null;
    target.mTxtPlotSize = null;
    target.mTxtProducingPlant = null;
    target.mTxtPlantType = null;
    target.mTxtLocation = null;
    target.mTxtLatestAction = null;
    target.mTxtOwnerName = null;

    view2131299636.setOnClickListener(null);
    view2131299636 = null;
  }
}
