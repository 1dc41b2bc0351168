/*
 * Shows every news item as a scrolling column of rows. It first renders the news list the
 * DataManager already holds, then asks the injected NewsPresenter to fetch from the server. The
 * presenter answers with showNews for the fresh list or showError for a failure. Each row is
 * inflated into a vertical LinearLayout inside a ScrollView, and tapping it opens
 * NewsDetailActivity for that item. The presenter is attached in onCreate before getNews and
 * detached in onDestroy.
 */
package com.quatalia.farmxtension.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.News;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.news_detail.NewsDetailActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * All news: the ones the dashboard loaded at once, then the server's; a tap opens the whole item.
 */
public class NewsActivity extends BaseActivity implements NewsMvpView {

    @Inject
    NewsPresenter presenter;

    private LinearLayout mList;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, NewsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the presenter field stays null until the component
        // fills it.
        activityComponent().inject(this);
        ScrollView scroll = new ScrollView(this);
        mList = new LinearLayout(this);
        mList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mList);
        setContentView(scroll);
        setToolbarTitle(getString(R.string.news_title));
        // The presenter is attached before getNews because getNews checks that a view is attached.
        presenter.attachView(this);
        // The stored list is drawn at once, so the screen has content before the request finishes.
        // The presenter's showNews call then replaces it.
        showNews(BoilerplateApplication.get(this).getComponent().dataManager().getNews());
        presenter.getNews();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showNews(List<News> news) {
        // showNews runs at least twice (stored list, then server list), so the old rows are
        // cleared to keep them from doubling.
        mList.removeAllViews();
        // A null or empty list gets a single "no data" text instead of rows.
        if (news == null || news.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.no_data_available);
            mList.addView(empty);
            return;
        }
        for (final News item : news) {
            View row = getLayoutInflater().inflate(R.layout.row_news_dashboard_horizontal, mList, false);
            ((TextView) row.findViewById(R.id.tvJudul)).setText(item.title());
            ((TextView) row.findViewById(R.id.tvTanggal)).setText(item.date());
            // Null content counts as empty. The snippet is the first 100 characters plus "...",
            // parsed as HTML. For example, 250 characters give characters 0–99 plus "...", and 30
            // characters give all 30 plus "...".
            String content = item.content() == null ? "" : item.content();
            ((TextView) row.findViewById(R.id.tvSnipet)).setText(Html.fromHtml(
                    content.substring(0, Math.min(100, content.length())) + "..."));
            ImageView image = row.findViewById(R.id.ivNews);
            // The picture is only loaded when the item has an image address; otherwise the row's
            // image view is left as inflated.
            if (!TextUtils.isEmpty(item.image())) Glide.with(this).load(item.image()).into(image);
            // Each listener captures its own item, whose fields travel to the detail screen as
            // intent extras.
            row.setOnClickListener(v -> startActivity(NewsDetailActivity.getStartIntent(this, item)));
            mList.addView(row);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
