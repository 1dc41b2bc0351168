/*
 * Lists the library's training manuals in a scroll view built in code. onCreate injects the
 * presenters, attaches both, asks the manual presenter to load and reports the screen view. The
 * presenter then calls showManuals with the parsed array, or showError with the failure text. Each
 * manual becomes an inflated row whose tap opens its doc_url with an ACTION_VIEW intent, and an
 * empty list shows a single no-data line.
 */
package com.quatalia.farmxtension.ui.knowledge_manual;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import javax.inject.Inject;

/**
 * All training manuals of the library; a tap opens the manual's document.
 */
public class KnowledgeManualActivity extends BaseActivity implements KnowledgeManualMvpView {

    @Inject
    KnowledgeManualPresenter presenter;
    @Inject
    TrackingPresenter trackingPresenter;

    private LinearLayout mList;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, KnowledgeManualActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of the presenter fields, which stay null until then.
        activityComponent().inject(this);
        ScrollView scroll = new ScrollView(this);
        mList = new LinearLayout(this);
        mList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mList);
        setContentView(scroll);
        setToolbarTitle(getString(R.string.dashboard_lbl_training_manual));
        presenter.attachView(this);
        trackingPresenter.attachView(this);
        presenter.getManuals();
        trackingPresenter.sendTracking("Training Manual List", null);
    }

    @Override
    protected void onDestroy() {
        // Detaching disposes the pending requests, so no result reaches this activity after it is
        // gone.
        presenter.detachView();
        trackingPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showManuals(JsonArray manuals) {
        // Clears the earlier rows so that a second delivery replaces the list instead of appending
        // to it.
        mList.removeAllViews();
        if (manuals.size() == 0) {
            TextView empty = new TextView(this);
            empty.setText(R.string.no_data_available);
            mList.addView(empty);
            return;
        }
        for (JsonElement element : manuals) {
            final JsonObject manual = element.getAsJsonObject();
            View row = getLayoutInflater().inflate(R.layout.row_manual_dashboard, mList, false);
            ((TextView) row.findViewById(R.id.txt_manual_title)).setText(text(manual, "name"));
            ((TextView) row.findViewById(R.id.txt_manual_subtitle)).setText(text(manual, "date_created"));
            ((ImageView) row.findViewById(R.id.img_manual)).setImageResource(R.drawable.ic_training_manuals);
            row.setOnClickListener(v -> {
                try {
                    // A row with no doc_url gets an empty Uri; any failure to start a viewer, such
                    // as no app for the link, shows as a toast instead of a crash.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text(manual, "doc_url"))));
                } catch (Exception e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            mList.addView(row);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private static String text(JsonObject o, String key) {
        // Returns "" for a missing key or a JSON null, so a row shows blank text instead of
        // failing.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
