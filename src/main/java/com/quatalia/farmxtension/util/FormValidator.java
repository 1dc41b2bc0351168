package com.quatalia.farmxtension.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Watches the required fields of a form: the form is valid while every added field holds some
 * text. Each change of a field is reported to the callback with the field's id.
 */
public class FormValidator {

    public interface SourceUpdateCallback {
        void onSourceUpdate(int resId);
    }

    private final SparseArray<TextView> mSources = new SparseArray<>();
    private final SparseArray<TextWatcher> mWatchers = new SparseArray<>();
    private SourceUpdateCallback mCallback;

    public void setSourceUpdateCallback(SourceUpdateCallback callback) {
        mCallback = callback;
    }

    public void addSource(TextView view, final int resId) {
        detach(resId);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mCallback != null) mCallback.onSourceUpdate(resId);
            }
        };
        view.addTextChangedListener(watcher);
        mSources.put(resId, view);
        mWatchers.put(resId, watcher);
        if (mCallback != null) mCallback.onSourceUpdate(resId);
    }

    public boolean isSourceExist(int resId) {
        return mSources.get(resId) != null;
    }

    public void removeSource(int resId) {
        detach(resId);
        if (mCallback != null) mCallback.onSourceUpdate(resId);
    }

    private void detach(int resId) {
        TextView view = mSources.get(resId);
        if (view != null) view.removeTextChangedListener(mWatchers.get(resId));
        mSources.remove(resId);
        mWatchers.remove(resId);
    }

    public boolean isFormValid() {
        for (int i = 0; i < mSources.size(); i++) {
            if (TextUtils.isEmpty(mSources.valueAt(i).getText().toString().trim())) return false;
        }
        return true;
    }

    /**
     * Stops watching every field; the fields are added again when the form is shown again.
     */
    public void stop() {
        for (int i = 0; i < mSources.size(); i++) {
            mSources.valueAt(i).removeTextChangedListener(mWatchers.valueAt(i));
        }
        mSources.clear();
        mWatchers.clear();
    }
}
