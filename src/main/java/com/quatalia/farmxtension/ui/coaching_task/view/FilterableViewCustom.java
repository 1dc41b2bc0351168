/*
 * Shows one option row of the coaching task form as a tappable line of text. A tap builds a
 * single-choice dialog from the children of the entity's picker and preselects the child whose id
 * equals the current value. A choice stores that child's id through the base row's changeValue,
 * which also redraws the text and tells the listener. The text shows the matching option's name,
 * or the raw value when no option matches.
 */
package com.quatalia.farmxtension.ui.coaching_task.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.hisp.dhis.client.sdk.ui.models.FormEntityFilter;
import org.hisp.dhis.client.sdk.ui.models.Picker;

import java.util.List;

/**
 * An option row of the coaching task form: a tap lists the options of the row's picker; the value
 * kept is the id of the option chosen.
 */
public class FilterableViewCustom extends FormRowViewCustom<FormEntityFilter> {

    private final TextView mChoice;

    public FilterableViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChoice = new TextView(context);
        // 48 density-independent pixels converted to pixels, so at density 2.0 the row is at least
        // 96 pixels high.
        mChoice.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        addView(mChoice, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mChoice.setOnClickListener(v -> pick());
    }

    public FilterableViewCustom(Context context, FormEntityFilter entity) {
        this(context, (AttributeSet) null);
        // Passing true asks for an enabled row, but initView still disables it when the entity is
        // locked.
        initView(entity, true);
    }

    private List<Picker> options() {
        // Null before initView binds an entity, or when the entity has no picker, so pick then
        // returns without a dialog.
        return mEntity == null || mEntity.getPicker() == null ? null : mEntity.getPicker().getChildren();
    }

    private void pick() {
        final List<Picker> options = options();
        if (options == null || options.isEmpty()) return;
        String[] names = new String[options.size()];
        int checked = -1;
        for (int i = 0; i < options.size(); i++) {
            names[i] = options.get(i).getName();
            // Stays -1, so no item is preselected, when the value is "" or matches no option id.
            if (options.get(i).getId() != null && options.get(i).getId().equals(getDataValue())) checked = i;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(mLabel.getText())
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    changeValue(options.get(which).getId(), options.get(which));
                })
                .show();
    }

    @Override
    protected void showValue(String value) {
        // An empty value, as left by clearing, skips the lookup and shows blank text.
        Picker option = mEntity == null || mEntity.getPicker() == null || value.isEmpty()
                ? null : mEntity.getPicker().getPicker(value);
        mChoice.setText(option != null ? option.getName() : value);
    }

    @Override
    protected void setInputEnabled(boolean enabled) {
        mChoice.setEnabled(enabled);
    }
}
