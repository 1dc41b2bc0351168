package com.quatalia.farmxtension.ui.demoplot;

import com.quatalia.farmxtension.data.model.DemoplotAction;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

/**
 * View of the demoplot detail screen.
 */
public interface DemoplotDetailMvpView extends MvpView {

  /**
   * Shows the actions loaded for the demoplot.
   * @param data Non-empty list of actions.
   */
  void onDetailSuccess(List<DemoplotAction> data);


  /**
   * Called when loading the actions failed.
   *
   * @param message Error message of the failure.
   */
  void onDetailError(String message);

  /**
   * Called when the response has no data or an empty list. The screen then clears its action rows.
   */
  void onDetailEmpty();
}
