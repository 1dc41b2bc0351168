package com.quatalia.farmxtension.util;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quatalia.farmxtension.data.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one product of a list; the product with the given uid is shown checked.
 */
public class DialogPickProduct extends DialogFragment {

    public interface OnItemSelectedListener {
        void onItemSelected(Product product);
    }

    private List<Product> mProducts = new ArrayList<>();
    private String mSelectedUid;
    private OnItemSelectedListener mListener;

    public static DialogPickProduct newInstance(List<Product> products, String selectedUid) {
        DialogPickProduct dialog = new DialogPickProduct();
        dialog.mProducts = products;
        dialog.mSelectedUid = selectedUid;
        return dialog;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and the listener are held by this instance alone, so a copy the system
        // recreates closes at once; a tap on the product field opens a whole one again.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[mProducts.size()];
        int checked = -1;
        for (int i = 0; i < mProducts.size(); i++) {
            names[i] = mProducts.get(i).Name();
            if (mProducts.get(i).ProductUid() != null && mProducts.get(i).ProductUid().equals(mSelectedUid)) checked = i;
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    if (mListener != null) mListener.onItemSelected(mProducts.get(which));
                    dialog.dismiss();
                })
                .create();
    }
}
