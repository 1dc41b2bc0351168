/*
 * Shows one news item in full, built from the four string extras that getStartIntent puts on the
 * intent. The page has an optional picture, a bold title, the date and the content rendered as
 * HTML, all in a padded vertical layout inside a ScrollView. Both injected presenters are attached
 * in onCreate and detached in onDestroy. Once the page is built, one tracking call is sent with
 * the item's title.
 */
package com.quatalia.farmxtension.ui.news_detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.News;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.ViewUtil;

import javax.inject.Inject;

/**
 * One news item whole: its picture, title, date and text.
 */
public class NewsDetailActivity extends BaseActivity implements NewsDetailMvpView {

    /**
     * These keys are shared by getStartIntent and onCreate; renaming one side leaves the other
     * reading null.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_DATE = "date";
    private static final String EXTRA_IMAGE = "image";
    private static final String EXTRA_CONTENT = "content";

    @Inject
    NewsDetailPresenter presenter;
    @Inject
    TrackingPresenter trackingPresenter;

    /**
     * The item travels as four string extras, which onCreate reads back with the same keys.
     */
    public static Intent getStartIntent(Activity activity, News news) {
        return new Intent(activity, NewsDetailActivity.class)
                .putExtra(EXTRA_TITLE, news.title())
                .putExtra(EXTRA_DATE, news.date())
                .putExtra(EXTRA_IMAGE, news.image())
                .putExtra(EXTRA_CONTENT, news.content());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        // Both presenters are attached before use, and each is detached again in onDestroy.
        presenter.attachView(this);
        trackingPresenter.attachView(this);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String image = getIntent().getStringExtra(EXTRA_IMAGE);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);

        ScrollView scroll = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, so 16 dp is converted first.
        int padding = ViewUtil.dpToPx(16);
        layout.setPadding(padding, padding, padding, padding);
        // The image view is only added when there is an image address, so an item without a
        // picture leaves no empty space above the title.
        if (!TextUtils.isEmpty(image)) {
            ImageView imageView = new ImageView(this);
            // adjustViewBounds lets the view's height follow the loaded picture's aspect ratio.
            imageView.setAdjustViewBounds(true);
            layout.addView(imageView);
            Glide.with(this).load(image).into(imageView);
        }
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(titleView);
        TextView dateView = new TextView(this);
        dateView.setText(getIntent().getStringExtra(EXTRA_DATE));
        layout.addView(dateView);
        TextView contentView = new TextView(this);
        // Missing content is shown as empty text; otherwise its HTML markup is rendered.
        contentView.setText(Html.fromHtml(content == null ? "" : content));
        layout.addView(contentView);
        scroll.addView(layout);
        setContentView(scroll);
        setToolbarTitle(getString(R.string.news_title));
        // The screen name and the item's title are sent once per onCreate; the title is null if
        // the extra was missing.
        trackingPresenter.sendTracking("News Detail", title);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        trackingPresenter.detachView();
        super.onDestroy();
    }
}
