/*
 * Builds its bottom sheet in code from two arguments, a type and a message, set through
 * newInstance(). onCreateView reads the type. "premium" gives a fixed title and text plus a second
 * button that stores false under the coffee key. Any other type shows the warning title with the
 * given message. setCoffeePremium writes that same preference from outside and opens the premium
 * sheet at once.
 */
package com.quatalia.farmxtension.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quatalia.farmxtension.R;

/**
 * A message from the bottom of the screen. Type "premium" tells the farmer about the premium
 * (Coffee+) program and can be told not to come up by itself again (preference "isCoffee"); any
 * other type shows the message given.
 */
public class BottomSheetErrorMessage extends BottomSheetDialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_MESSAGE = "message";
    /**
     * Both the static setter and the sheet's second button write the coffee flag into this
     * preference file.
     */
    private static final String PREFS = "com.quatalia.fbs";
    private static final String KEY_COFFEE = "isCoffee";

    public static BottomSheetErrorMessage newInstance(String type, String message) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_MESSAGE, message);
        BottomSheetErrorMessage sheet = new BottomSheetErrorMessage();
        sheet.setArguments(args);
        return sheet;
    }

    /**
     * Keeps whether the premium message comes up by itself on the dashboard, and shows it now.
     */
    public static void setCoffeePremium(Activity activity, boolean showByItself) {
        // A null activity is ignored, and nothing is stored or shown.
        if (activity == null) return;
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_COFFEE, showByItself).apply();
        // Only a FragmentActivity has the support fragment manager the sheet needs; for a plain
        // activity the flag is stored but nothing is shown.
        if (activity instanceof FragmentActivity) {
            newInstance("premium", "").show(((FragmentActivity) activity).getSupportFragmentManager(), "TAG_PREMIUM_COFFEE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Null arguments count as a non-premium type, and the message then shows as empty.
        boolean premium = "premium".equals(getArguments() != null ? getArguments().getString(ARG_TYPE) : null);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels for the current screen density.
        int padding = ViewUtil.dpToPx(16);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // The premium title and text come from resources; only the other type uses the passed
        // message.
        title.setText(premium ? R.string.coffee_premium_title : R.string.dlg_lbl_warning);
        layout.addView(title);
        TextView message = new TextView(getContext());
        if (premium) message.setText(R.string.coffee_premium_message);
        else message.setText(getArguments() != null ? getArguments().getString(ARG_MESSAGE) : "");
        layout.addView(message);
        Button ok = new Button(getContext());
        ok.setText(R.string.dialog_action_ok);
        ok.setOnClickListener(v -> dismiss());
        layout.addView(ok);
        if (premium) {
            Button never = new Button(getContext());
            never.setText(R.string.dont_show_again);
            // Stores false and then closes, while the OK button only closes.
            never.setOnClickListener(v -> {
                requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_COFFEE, false).apply();
                dismiss();
            });
            layout.addView(never);
        }
        return layout;
    }
}
