/*
 * Builds the app's dialogs and pickers: AlertDialog variants for info, warnings, choices, html
 * detail and a forced update, one shared progress bottom sheet, and small list popups. The create
 * methods other than createForceUpdateDialog return their dialog unshown. createForceUpdateDialog
 * and the show methods display it themselves. The progress sheet is static state tied to one
 * owning activity and is rebuilt whenever another activity asks for it.
 */
package com.quatalia.farmxtension.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quatalia.farmxtension.R;

import java.util.List;

public final class DialogFactory {

    /**
     * Receives the chosen item. For the list dialog this is the value matching the picked name;
     * for popups it is the picked text itself.
     */
    public interface MyPopupDialogListener {
        void onSelectionListener(String value);
    }

    /**
     * The one progress sheet kept at a time, or null when there is none. It is touched only in the
     * posted UI block and in the destroy callback, both on the main thread.
     */
    private static BottomSheetDialog sBottomProgress;

    public static Dialog createGenericInfoDialog(Context context, String message) {
        return createGenericInfoDialog(context, message, null);
    }

    /**
     * The OK button closes the dialog and then runs the listener, if any.
     */
    public static Dialog createGenericInfoDialog(Context context, String message, final View.OnClickListener listener) {
        // The button gets a null listener here and is wired in the show listener, because
        // getButton returns the button only once the dialog is shown.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, null)
                .create();
        dialog.setOnShowListener(d -> {
            View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setOnClickListener(v -> {
                // Dismissed before the listener runs; the listener is given the button view.
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
            });
        });
        return dialog;
    }

    public static Dialog createGenericErrorDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_lbl_warning)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, null)
                .create();
    }

    /**
     * Unlike the error dialog, the OK click goes to the caller's listener, and the dialog still
     * closes itself afterwards.
     */
    public static AlertDialog createGenericWarningDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_lbl_warning)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, listener)
                .create();
    }

    /**
     * Button labels are plain strings here. Either listener may be null, and that button then only
     * closes the dialog.
     */
    public static Dialog createSimpleWarningWithListener(Context context, String message, String positive, String negative,
                                                         DialogInterface.OnClickListener positiveListener,
                                                         DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_lbl_warning)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .create();
    }

    /**
     * Shows the html text; tapping the text closes the dialog and runs the listener.
     */
    public static Dialog createGenericDetailDialog(Context context, String html, final View.OnClickListener listener) {
        TextView text = new TextView(context);
        int padding = ViewUtil.dpToPx(20);
        text.setPadding(padding, padding, padding, 0);
        text.setText(Html.fromHtml(html));
        // OK closes without calling the listener.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(text)
                .setPositiveButton(R.string.dialog_action_ok, null)
                .create();
        text.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
        return dialog;
    }

    /**
     * Shows a dialog that can't be closed: its button opens the store page of the new version.
     */
    public static Dialog createForceUpdateDialog(final Context context, final String url) {
        // Not cancelable, so back presses and outside taps don't close it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.force_update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_update, null)
                .create();
        // Setting the click listener after show replaces the default one, which would dismiss the
        // dialog. Tapping the button therefore opens the url and the dialog stays up.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        dialog.show();
        return dialog;
    }

    /**
     * A bottom sheet with a bar at current of total. Callable from any thread; with autoClose the
     * sheet closes itself when current reaches total.
     */
    public static void showBottomProgress(final Activity activity, final int current, final int total,
                                          final String title, final String message, final boolean autoClose) {
        if (activity == null) return;
        // All work on the sheet runs inside this posted block, which keeps the static field on the
        // main thread.
        activity.runOnUiThread(() -> {
            // A finishing activity gets no sheet; nothing is built, updated or shown.
            if (activity.isFinishing()) return;
            // A new sheet is built when there is none or when it belongs to another activity. The
            // old one is dismissed first, so only one is ever kept.
            if (sBottomProgress == null || sBottomProgress.getOwnerActivity() != activity) {
                dismissBottomProgress();
                sBottomProgress = new BottomSheetDialog(activity);
                sBottomProgress.setOwnerActivity(activity);
                // Each new sheet registers a callback that removes itself when its activity is
                // destroyed. It dismisses the sheet only if that activity still owns it, so the
                // callback of a replaced sheet leaves a newer sheet alone.
                activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityDestroyed(Activity a) {
                        if (a != activity) return;
                        a.getApplication().unregisterActivityLifecycleCallbacks(this);
                        if (sBottomProgress != null && sBottomProgress.getOwnerActivity() == a) dismissBottomProgress();
                    }

                    @Override
                    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity a) {
                    }

                    @Override
                    public void onActivityResumed(Activity a) {
                    }

                    @Override
                    public void onActivityPaused(Activity a) {
                    }

                    @Override
                    public void onActivityStopped(Activity a) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                    }
                });
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                int padding = ViewUtil.dpToPx(16);
                layout.setPadding(padding, padding, padding, padding);
                TextView titleView = new TextView(activity);
                // Framework ids let the update code find these views through findViewById without
                // keeping references.
                titleView.setId(android.R.id.title);
                TextView messageView = new TextView(activity);
                messageView.setId(android.R.id.message);
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setId(android.R.id.progress);
                layout.addView(titleView);
                layout.addView(messageView);
                layout.addView(bar);
                sBottomProgress.setContentView(layout);
            }
            ((TextView) sBottomProgress.findViewById(android.R.id.title)).setText(title);
            ((TextView) sBottomProgress.findViewById(android.R.id.message)).setText(message + " " + current + "/" + total);
            // Example: current 3, total 10 and message "Uploading" give the text "Uploading 3/10"
            // and a bar at 3 of 10.
            ProgressBar bar = sBottomProgress.findViewById(android.R.id.progress);
            bar.setMax(total);
            bar.setProgress(current);
            if (!sBottomProgress.isShowing()) sBottomProgress.show();
            // With autoClose, a call at 10 of 10, past it, or at 0 of 0 shows the final state and
            // dismisses at once. The field is cleared, so the next call builds a fresh sheet.
            if (autoClose && current >= total) dismissBottomProgress();
        });
    }

    /**
     * Dismisses only a showing sheet but clears the field either way.
     */
    private static void dismissBottomProgress() {
        if (sBottomProgress != null && sBottomProgress.isShowing()) sBottomProgress.dismiss();
        sBottomProgress = null;
    }

    /**
     * A list of names to pick one from; the listener gets the value at the picked name's place.
     */
    public static void showPopupDialog(Context context, String title, final List<String> values, List<String> names,
                                       String current, final MyPopupDialogListener listener) {
        // Names are shown and values returned by the same index, so values must be at least as
        // long as names. A current not in values gives index -1, which preselects nothing.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(names.toArray(new String[0]), values.indexOf(current), (dialog, which) -> {
                    dialog.dismiss();
                    listener.onSelectionListener(values.get(which));
                })
                .show();
    }

    /**
     * A small list below the anchor view.
     */
    public static void showPopupDialog(View anchor, int background, String[] list, MyPopupDialogListener listener) {
        createPopup(anchor, background, list, listener).showAsDropDown(anchor);
    }

    /**
     * A small list at the given place on the screen.
     */
    public static void showPopupDialog(View parent, int background, String[] list, int x, int y, MyPopupDialogListener listener) {
        createPopup(parent, background, list, listener).showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    private static PopupWindow createPopup(View view, int background, final String[] list, final MyPopupDialogListener listener) {
        Context context = view.getContext();
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        // 120 dp wide, as tall as its content, and focusable.
        final PopupWindow popup = new PopupWindow(listView, ViewUtil.dpToPx(120), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // background is a drawable resource id.
        popup.setBackgroundDrawable(context.getResources().getDrawable(background));
        listView.setOnItemClickListener((parent, v, position, id) -> {
            // The popup closes before the listener gets the tapped text.
            popup.dismiss();
            listener.onSelectionListener(list[position]);
        });
        return popup;
    }
}
