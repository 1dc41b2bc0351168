/*
 * Text or number row of the coaching task form. Each typed change goes through changeValue, while
 * showValue writes a value into the field without sending it back. initView picks the keyboard
 * from the entity's input type before handing on to the base.
 */
package com.quatalia.farmxtension.ui.coaching_task.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import org.hisp.dhis.client.sdk.ui.models.FormEntityEditText;

/**
 * A text or number row of the coaching task form.
 */
public class EditTextViewCustom extends FormRowViewCustom<FormEntityEditText> {

    private final EditText mInput;
    /**
     * True only while showValue sets the text, so afterTextChanged skips that change.
     */
    private boolean mShowing;

    public EditTextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInput = new EditText(context);
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mShowing) changeValue(s.toString(), s.toString());
            }
        });
    }

    /**
     * Builds the row with no attributes and enables it at once.
     */
    public EditTextViewCustom(Context context, FormEntityEditText entity) {
        this(context, (AttributeSet) null);
        initView(entity, true);
    }

    @Override
    public void initView(FormEntityEditText entity, boolean isEnable) {
        // NUMBER gets the number keyboard; every other type gets multi-line text.
        mInput.setInputType(entity.getInputType() == FormEntityEditText.InputType.NUMBER
                ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        super.initView(entity, isEnable);
    }

    @Override
    protected void showValue(String value) {
        // Equal text is left alone, which keeps the cursor where the user left it.
        if (value.equals(mInput.getText().toString())) return;
        mShowing = true;
        mInput.setText(value);
        mShowing = false;
    }

    @Override
    protected void setInputEnabled(boolean enabled) {
        mInput.setEnabled(enabled);
    }
}
