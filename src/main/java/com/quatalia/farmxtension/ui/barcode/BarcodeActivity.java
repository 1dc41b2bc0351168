package com.quatalia.farmxtension.ui.barcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Reads the farmer id of an ID card's QR code and hands it back to the caller as the result extra
 * "FarmerId". No camera scanner can be had here, so the code read from the card is typed into the
 * field (a plain stand-in for the camera); OK returns it, back cancels.
 */
public class BarcodeActivity extends BaseActivity implements BarcodeMvpView {

    @Inject
    BarcodePresenter presenter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, BarcodeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_barcode);
        setToolbarTitle(getString(R.string.barcode_title));
        presenter.attachView(this);

        EditText etBarcode = findViewById(R.id.etBarcode);
        Button btnUseCode = findViewById(R.id.btnUseCode);
        btnUseCode.setOnClickListener(v -> {
            String code = etBarcode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                etBarcode.setError(getString(R.string.barcode_hint));
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("FarmerId", code));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
