/*
 * Wraps the phone-number entry layout, whose root is a LinearLayout holding a send-code Button, a
 * CountryCodePicker and an EditText, and exposes those views as typed final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by ID and
 * builds the object only when all three are found; otherwise it throws, naming the first ID that
 * was not found.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.quatalia.farmxtension.R;

public final class FragmentCheckPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSendCode;

    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final EditText inputPhone;

    private FragmentCheckPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendCode,
            @NonNull CountryCodePicker ccp, @NonNull EditText inputPhone) {

        this.rootView = rootView;
        this.btnSendCode = btnSendCode;
        this.ccp = ccp;
        this.inputPhone = inputPhone;
    }

    @Override
    @NonNull public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull public static FragmentCheckPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets the parent supply layout params only, and this method
     * adds the view itself when attachToParent is true; that case needs a non-null parent, because
     * addView is called on it.
     */
    @NonNull public static FragmentCheckPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_check_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull public static FragmentCheckPhoneNumberBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the ID whose lookup returned
        // null, and only that first absent view is reported.
        missingId: {
            int R_id_btnSendCode = R.id.btnSendCode;
            id = R_id_btnSendCode;
            Button btnSendCode = rootView.findViewById(R_id_btnSendCode);
            if (btnSendCode == null) break missingId;
            int R_id_ccp = R.id.ccp;
            id = R_id_ccp;
            CountryCodePicker ccp = rootView.findViewById(R_id_ccp);
            if (ccp == null) break missingId;
            int R_id_input_phone = R.id.input_phone;
            id = R_id_input_phone;
            EditText inputPhone = rootView.findViewById(R_id_input_phone);
            if (inputPhone == null) break missingId;

            // The cast assumes the bound view is the layout's LinearLayout root; any other view
            // type throws ClassCastException here.
            return new FragmentCheckPhoneNumberBinding((LinearLayout) rootView, btnSendCode, ccp, inputPhone);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
