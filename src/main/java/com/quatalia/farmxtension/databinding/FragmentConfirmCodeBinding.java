/*
 * Wraps the code-confirmation layout, whose root is a ScrollView holding a confirm Button, an
 * EditText for the code and two TextViews, and exposes those views as typed final fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the four children
 * in order and builds the object only when all of them exist; otherwise it throws, naming the
 * first missing ID.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class FragmentConfirmCodeBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnConfirmCode;

    @NonNull
    public final EditText edOtp;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvResend;

    private FragmentConfirmCodeBinding(@NonNull ScrollView rootView, @NonNull Button btnConfirmCode,
            @NonNull EditText edOtp, @NonNull TextView tvPhone, @NonNull TextView tvResend) {

        this.rootView = rootView;
        this.btnConfirmCode = btnConfirmCode;
        this.edOtp = edOtp;
        this.tvPhone = tvPhone;
        this.tvResend = tvResend;
    }

    @Override
    @NonNull public ScrollView getRoot() {
        return rootView;
    }

    @NonNull public static FragmentConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false so that the parent only provides layout params; when
     * attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull public static FragmentConfirmCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_confirm_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull public static FragmentConfirmCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id holding the view that was
        // not found. Only the first absent view in the order btnConfirmCode, edOtp, tvPhone,
        // tvResend is reported.
        missingId: {
            int R_id_btnConfirmCode = R.id.btnConfirmCode;
            id = R_id_btnConfirmCode;
            Button btnConfirmCode = rootView.findViewById(R_id_btnConfirmCode);
            if (btnConfirmCode == null) break missingId;
            int R_id_edOtp = R.id.edOtp;
            id = R_id_edOtp;
            EditText edOtp = rootView.findViewById(R_id_edOtp);
            if (edOtp == null) break missingId;
            int R_id_tvPhone = R.id.tvPhone;
            id = R_id_tvPhone;
            TextView tvPhone = rootView.findViewById(R_id_tvPhone);
            if (tvPhone == null) break missingId;
            int R_id_tvResend = R.id.tvResend;
            id = R_id_tvResend;
            TextView tvResend = rootView.findViewById(R_id_tvResend);
            if (tvResend == null) break missingId;

            // The cast requires the bound view to be the layout's ScrollView root; any other type
            // throws ClassCastException.
            return new FragmentConfirmCodeBinding((ScrollView) rootView, btnConfirmCode, edOtp, tvPhone, tvResend);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
