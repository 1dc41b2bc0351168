/*
 * Connects QuizStartFragment to its inflated layout through ButterKnife. The constructor finds
 * each view by id, casts it into the fragment's field and attaches click listeners that call the
 * date, garden and plot pickers and the Next and Prev handlers. unbind reverses all of this; the
 * fragment binds in onCreateView and unbinds in onDestroyView.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class QuizStartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private QuizStartFragment target;

  /**
   * Clickable views are kept separately so unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View etMonDateView;

  private View etGardenNumberView;

  private View etPlotNumberView;

  private View btnNextView;

  private View btnPrevView;

  @UiThread
  public QuizStartFragment_ViewBinding(final QuizStartFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if a required id is missing from the layout, naming the field and method
    // in the message; castView fails in the same way if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.etMonDate, "field 'etMonDate' and method 'showDatePicker'");
    target.etMonDate = Utils.castView(view, R.id.etMonDate, "field 'etMonDate'", EditText.class);
    etMonDateView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two date
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    // Views without click handlers only need to be looked up and cast.
    target.etMonBy = Utils.findRequiredViewAsType(source, R.id.etMonBy, "field 'etMonBy'", EditText.class);
    target.tvFarmerId = Utils.findRequiredViewAsType(source, R.id.tvFarmerId, "field 'tvFarmerId'", TextView.class);
    target.tvFarmerName = Utils.findRequiredViewAsType(source, R.id.tvFarmerName, "field 'tvFarmerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etGardenNumber, "field 'etGardenNumber' and method 'showGardenPicker'");
    target.etGardenNumber = Utils.castView(view, R.id.etGardenNumber, "field 'etGardenNumber'", EditText.class);
    etGardenNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGardenPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.etPlotNumber, "field 'etPlotNumber' and method 'showPlotPicker'");
    target.etPlotNumber = Utils.castView(view, R.id.etPlotNumber, "field 'etPlotNumber'", EditText.class);
    etPlotNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPlotPicker();
      }
    });
    // Next is wired like the pickers; its handler starts the save.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageButton.class);
    btnNextView = view;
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
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvBoundaries = Utils.findRequiredViewAsType(source, R.id.tvBoundaries, "field 'tvBoundaries'", TextView.class);
    target.tvAoStatus = Utils.findRequiredViewAsType(source, R.id.tvAoStatus, "field 'tvAoStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizStartFragment target = this.target;
    // Unbinding twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the destroyed views; setUserVisibleHint's null check on
    // tvFarmerId depends on this.
    target.etMonDate = null;
    target.etMonBy = null;
    target.tvFarmerId = null;
    target.tvFarmerName = null;
    target.etGardenNumber = null;
    target.etPlotNumber = null;
    target.btnNext = null;
    target.btnPrev = null;
    target.tvProgress = null;
    target.progressBar = null;
    target.tvBoundaries = null;
    target.tvAoStatus = null;

    // Removing the listeners means views that are still referenced can no longer call into the
    // fragment.
    etMonDateView.setOnClickListener(null);
    etMonDateView = null;
    etGardenNumberView.setOnClickListener(null);
    etGardenNumberView = null;
    etPlotNumberView.setOnClickListener(null);
    etPlotNumberView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
  }
}
