package com.quatalia.farmxtension.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quatalia.farmxtension.data.model.DashMenu;

import java.util.ArrayList;

/**
 * Lets the user pick one entry of the DashMenu list passed as argument "items"; argument "item" is
 * the entry picked before, shown checked. Closing the dialog without a pick reports null.
 */
public class SimpleDialogPicker extends DialogFragment {

    public static final String TAG = SimpleDialogPicker.class.getSimpleName();

    public interface OnItemSelectedListener {
        void onItemSelected(DashMenu item, String title);
    }

    private OnItemSelectedListener mListener;
    private boolean mPicked;

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is held by this instance alone, so a copy the system recreates closes at
        // once; a tap on the field opens a whole one again.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<DashMenu> items = getArguments() != null
                ? getArguments().<DashMenu>getParcelableArrayList("items") : null;
        final ArrayList<DashMenu> list = items != null ? items : new ArrayList<>();
        DashMenu current = getArguments() != null ? getArguments().getParcelable("item") : null;
        String[] names = new String[list.size()];
        int checked = -1;
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).name();
            if (current != null && current.id() == list.get(i).id()) checked = i;
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    mPicked = true;
                    if (mListener != null) mListener.onItemSelected(list.get(which), names[which]);
                    dialog.dismiss();
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!mPicked && mListener != null) mListener.onItemSelected(null, null);
    }
}
