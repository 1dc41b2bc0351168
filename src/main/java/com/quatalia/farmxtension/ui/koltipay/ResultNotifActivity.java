package com.quatalia.farmxtension.ui.koltipay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.quatalia.farmxtension.ui.main.MainActivity2;

/**
 * Opened by a tapped push notification: goes on to the screen of the notification's click action
 * (extra "page") when this app has one, else to the dashboard.
 */
public class ResultNotifActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String page = getIntent().getStringExtra("page");
        Intent next = null;
        if (!TextUtils.isEmpty(page)) {
            next = new Intent(page).setPackage(getPackageName());
            if (next.resolveActivity(getPackageManager()) == null) next = null;
        }
        startActivity(next != null ? next : MainActivity2.getStartIntent(this));
        finish();
    }
}
