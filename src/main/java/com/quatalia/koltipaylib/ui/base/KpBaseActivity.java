package com.quatalia.koltipaylib.ui.base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.injection.KpActivityComponent;

/**
 * Base of the library's screens: the activity component that injects them, and the title bar with
 * its back arrow (android.R.id.home).
 */
public class KpBaseActivity extends AppCompatActivity {

    private KpActivityComponent mActivityComponent;

    public KpActivityComponent activityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = KoltiPayApp.getComponent().activityComponent();
        }
        return mActivityComponent;
    }

    public void setupToolbar(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
