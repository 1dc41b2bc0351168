/*
 * Shows a signature pad in a dialog and reports the drawn signature to a listener when the dialog
 * closes. A bitmap supplied through setSignatureBitmap is drawn into the pad each time the dialog
 * starts. OK and the close icon both dismiss the dialog, and the Cancel button only wipes the pad.
 * The result is sent from onDismiss, so every way of closing reports it, including a tap outside
 * the dialog.
 */
package com.quatalia.farmxtension.ui.coaching;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.quatalia.farmxtension.R;

public class SignatureDialog extends DialogFragment{

    public static String TAG = SignatureDialog.class.getSimpleName();

    private SignaturePad pad;
    private OnSignatureSetListener mListener;

    private Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View signaturePadView = inflater.inflate(R.layout.dialog_signature_pad, container, false);

        ImageView btnClose = (ImageView) signaturePadView.findViewById(R.id.btn_close);
        Button btnOk = (Button) signaturePadView.findViewById(R.id.btn_ok);
        Button btnCancel = (Button) signaturePadView.findViewById(R.id.btn_cancel);
        pad = (SignaturePad) signaturePadView.findViewById(R.id.pad);

        btnClose.setOnClickListener(view -> dismiss());

        // OK does nothing beyond dismissing, because the signature is delivered in onDismiss.
        btnOk.setOnClickListener(view -> dismiss());

        // Cancel wipes the strokes but leaves the dialog open for a new attempt.
        btnCancel.setOnClickListener(view -> pad.clear());

        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(true);

        return signaturePadView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The result is only sent if a listener was set before the dialog closed.
        if (mListener != null) {
            // An empty pad is reported as null, so the listener can tell "no signature" apart from
            // a drawn one.
            if (!pad.isEmpty())
                mListener.onSignatureSet(pad.getSignatureBitmap());
            else
                mListener.onSignatureSet(null);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The preset bitmap is applied here rather than in setSignatureBitmap, because the pad
        // only exists after onCreateView. It is applied again on every onStart.
        if (pad != null && bitmap != null) {
            pad.setSignatureBitmap(bitmap);
        }
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            if (dialog.getWindow() != null) {
                // WRAP_CONTENT in both directions sizes the dialog window to the inflated layout
                // instead of the platform's default dialog width.
                dialog.getWindow().setLayout(width, height);
            }
        }
    }

    public void setListener(OnSignatureSetListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Only stores the bitmap. It reaches the pad at the next onStart, so call this before the
     * dialog is shown.
     */
    public void setSignatureBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public interface OnSignatureSetListener {
        void onSignatureSet(Bitmap signature);
    }

}
