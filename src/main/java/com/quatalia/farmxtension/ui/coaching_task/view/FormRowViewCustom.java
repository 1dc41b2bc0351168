package com.quatalia.farmxtension.ui.coaching_task.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.coaching_task.OnCustomValueChangedListener;

import org.hisp.dhis.client.sdk.ui.models.FormEntity;

/**
 * A labelled row of the coaching task form, bound to one FormEntity. A row is enabled only while
 * the row it depends on has a value; disabling it outside the form's loading clears its value, so
 * the rows below it are disabled in turn. The row that opens the chain (opensChain in the layout)
 * is enabled from the start. A row is shown once the form's section gives it its data element.
 */
public abstract class FormRowViewCustom<E extends FormEntity> extends LinearLayout {

    protected final TextView mLabel;
    protected E mEntity;
    protected OnCustomValueChangedListener mListener;
    private boolean mRequired;
    private final boolean mOpensChain;

    protected FormRowViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormRowViewCustom);
        mOpensChain = a.getBoolean(R.styleable.FormRowViewCustom_opensChain, false);
        a.recycle();
        setVisibility(GONE);
        setOrientation(VERTICAL);
        mLabel = new TextView(context);
        addView(mLabel);
    }

    public void setOnCustomValueChangedListener(OnCustomValueChangedListener listener) {
        mListener = listener;
    }

    /**
     * The rows open their pickers as plain dialogs, so they keep no fragment manager.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
    }

    public void initView(E entity, boolean isEnable) {
        mEntity = entity;
        setVisibility(VISIBLE);
        showLabel();
        showValue(getDataValue());
        setInputEnabled((isEnable || mOpensChain) && !entity.isLocked());
    }

    /**
     * Marks the label of a row the form can't be saved without.
     */
    public void notifyRequired(boolean required, String uid, Activity activity) {
        mRequired = required;
        showLabel();
    }

    public void enableDisable(boolean enable, boolean isProgramLoadForm) {
        setInputEnabled(enable && (mEntity == null || !mEntity.isLocked()));
        if (!enable && !isProgramLoadForm && mEntity != null && getDataValue().length() > 0) {
            changeValue("", "");
        }
    }

    /**
     * The row's value, "" when it has none.
     */
    public String getDataValue() {
        String value = mEntity == null ? null : mEntity.getValue();
        return value == null ? "" : value;
    }

    /**
     * Keeps a new value in the entity, shows it and tells the listener.
     */
    protected void changeValue(String value, Object reported) {
        if (mEntity == null) return;
        mEntity.setValue(value);
        showValue(value);
        if (mListener != null) mListener.onValueChanged(mEntity, reported, false);
    }

    private void showLabel() {
        String name = mEntity == null ? "" : mEntity.getName().replace("_HIDE", "");
        SpannableStringBuilder label = new SpannableStringBuilder(name);
        if (mRequired) {
            label.append(" *");
            label.setSpan(new ForegroundColorSpan(Color.RED), name.length(), label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mLabel.setText(label);
    }

    protected abstract void showValue(String value);

    protected abstract void setInputEnabled(boolean enabled);
}
