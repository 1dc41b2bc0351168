/*
 * Static setters that fill the three injected fields of a MainEventMenuActivityNewUI instance: the
 * menu presenter, the tracking presenter and the menu adapter. Each writes its argument straight
 * into the field and does nothing else.
 */
package com.quatalia.farmxtension.ui.main_events;

import com.quatalia.farmxtension.ui.adapter.MainEventMenuAdapterNewUI;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class MainEventMenuActivityNewUI_MembersInjector {
  public static void injectMPresenter(MainEventMenuActivityNewUI instance, MainEventMenuPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectTracker(MainEventMenuActivityNewUI instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }

  public static void injectAdapterMenu(MainEventMenuActivityNewUI instance, MainEventMenuAdapterNewUI adapterMenu) {
    instance.menuAdapter = adapterMenu;
  }
}
