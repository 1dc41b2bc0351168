package com.quatalia.farmxtension.ui.demoplot;

import com.quatalia.farmxtension.data.model.Demoplot;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

/**
 * View of the demoplot list screen.
 */
public interface DemoplotMvpView extends MvpView {

  /**
   * Shows the loaded demoplots.
   * @param data Non-empty list of demoplots.
   */
  void onDemoplotSuccess(List<Demoplot> data);


  /**
   * Receives the throwable's message, which may be null.
   */
  void onDemoplotError(String message);

  /**
   * Called when the response holds no demoplots.
   */
  void onDemoplotEmpty();
}
