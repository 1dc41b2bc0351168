/*
 * Keeps one static, non-cancelable progress dialog. showDialog dismisses the previous dialog
 * before creating a new one.
 */
package com.quatalia.farmxtension.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One blocking progress dialog for the whole app: showDialog replaces the one shown before.
 */
public final class ProgressDialogTask {

    private static ProgressDialog sDialog;

    public static void showDialog(Context context, String title, String message) {
        dismisDialog();
        sDialog = new ProgressDialog(context);
        sDialog.setTitle(title);
        sDialog.setMessage(message);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void dismisDialog() {
        try {
            if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        } catch (Exception e) {
            // Any exception from dismissing is only logged, so the reference below is still
            // cleared.
            e.printStackTrace();
        }
        sDialog = null;
    }
}
