/*
 * Assigns and clears SettingFragment's view fields. It looks each one up by id in the inflated
 * layout and casts it to the declared type. unbind nulls them again and may be called only once.
 */
package com.quatalia.farmxtension.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.mSettingView = Utils.findRequiredViewAsType(source, R.id.btn_account_setting, "field 'mSettingView'", LinearLayout.class);
    target.mInitMeta = Utils.findRequiredViewAsType(source, R.id.btn_init_metadata, "field 'mInitMeta'", LinearLayout.class);
    target.mGpsAccuracy = Utils.findRequiredViewAsType(source, R.id.btn_gps_accuracy, "field 'mGpsAccuracy'", LinearLayout.class);
    target.mGpsMode = Utils.findRequiredViewAsType(source, R.id.btn_gps_mode, "field 'mGpsMode'", LinearLayout.class);
    target.mExportDb = Utils.findRequiredViewAsType(source, R.id.btn_account_export_db, "field 'mExportDb'", LinearLayout.class);
    target.mPrinterSetting = Utils.findRequiredViewAsType(source, R.id.btn_printer_setting, "field 'mPrinterSetting'", LinearLayout.class);
    target.mSyncAll = Utils.findRequiredViewAsType(source, R.id.btn_sync_all_data_fbs, "field 'mSyncAll'", LinearLayout.class);
    target.mRestoreDb = Utils.findRequiredViewAsType(source, R.id.btn_restore_db, "field 'mRestoreDb'", LinearLayout.class);
    target.mSendLog = Utils.findRequiredViewAsType(source, R.id.btn_send_log_report, "field 'mSendLog'", LinearLayout.class);
    target.btn_account_import_db = Utils.findRequiredViewAsType(source, R.id.btn_account_import_db, "field 'btn_account_import_db'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy.
    target.mSettingView = null;
    target.mInitMeta = null;
    target.mGpsAccuracy = null;
    target.mGpsMode = null;
    target.mExportDb = null;
    target.mPrinterSetting = null;
    target.mSyncAll = null;
    target.mRestoreDb = null;
    target.mSendLog = null;
    target.btn_account_import_db = null;
    target.mToolbar = null;
  }
}
