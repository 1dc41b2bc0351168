/*
 * Assigns a supplied presenter and backup list adapter directly to the fields of a
 * RestoreDatabaseActivity.
 */
package com.quatalia.farmxtension.ui.restore;

import com.quatalia.farmxtension.ui.restore.adapter.RestoreAdapter;

public final class RestoreDatabaseActivity_MembersInjector {
  public static void injectMPresenter(RestoreDatabaseActivity instance, RestorePresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMAdapter(RestoreDatabaseActivity instance, RestoreAdapter mAdapter) {
    instance.adapter = mAdapter;
  }
}
