/*
 * Connects a DashboardFragment to its inflated layout: the constructor finds each required view in
 * source by id, checks its type and assigns it to the matching field, then wires click handlers
 * for the weather refresh icon and the news view-all label. unbind reverses this by nulling every
 * field and detaching both handlers, so it belongs after the constructor and may run only once; a
 * second call throws. The target and the two clickable views are kept as state between those two
 * calls.
 */
package com.quatalia.farmxtension.ui.main;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private DashboardFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View weatherRefreshView;

  private View newsViewAllView;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dash_container, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mMode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mMode'", TextView.class);
    target.mFarmerNameView = Utils.findRequiredViewAsType(source, R.id.tv_greetings, "field 'mFarmerNameView'", TextView.class);
    target.mViewAllTraining = Utils.findRequiredViewAsType(source, R.id.lblTrainingViewAll, "field 'mViewAllTraining'", TextView.class);
    target.mViewAllVideo = Utils.findRequiredViewAsType(source, R.id.lblVideoViewAll, "field 'mViewAllVideo'", TextView.class);
    target.mViewAllAgent = Utils.findRequiredViewAsType(source, R.id.lblFieldAgentViewAll, "field 'mViewAllAgent'", TextView.class);
    target.mLayFieldAgent = Utils.findRequiredViewAsType(source, R.id.lay_field_agents, "field 'mLayFieldAgent'", LinearLayout.class);
    target.mLayManual = Utils.findRequiredViewAsType(source, R.id.lay_manual, "field 'mLayManual'", LinearLayout.class);
    target.mLayVideo = Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'mLayVideo'", LinearLayout.class);
    target.mButtonBar = Utils.findRequiredViewAsType(source, R.id.buttonBar, "field 'mButtonBar'", GridLayout.class);
    target.mTxtDegreeView = Utils.findRequiredViewAsType(source, R.id.txt_degree, "field 'mTxtDegreeView'", TextView.class);
    target.mImgCloudView = Utils.findRequiredViewAsType(source, R.id.img_cloud, "field 'mImgCloudView'", ImageView.class);
    target.mTxtLocationView = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'mTxtLocationView'", TextView.class);
    target.mTxtWeatherReportView = Utils.findRequiredViewAsType(source, R.id.txt_weather_report, "field 'mTxtWeatherReportView'", TextView.class);
    target.mViewForecast = Utils.findRequiredViewAsType(source, R.id.lblCurrentWeatherViewAll, "field 'mViewForecast'", TextView.class);
    target.mFarmerRating = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mFarmerRating'", RelativeLayout.class);
    target.mLabelMonthlyRank = Utils.findRequiredViewAsType(source, R.id.tv_your_monthly_rank, "field 'mLabelMonthlyRank'", TextView.class);
    target.mTxtRanking = Utils.findRequiredViewAsType(source, R.id.tvRanking, "field 'mTxtRanking'", TextView.class);
    target.mBtnShareRanking = Utils.findRequiredViewAsType(source, R.id.imgShareRank, "field 'mBtnShareRanking'", ImageView.class);
    target.mBtnEditFoto = Utils.findRequiredViewAsType(source, R.id.btn_edit_photo, "field 'mBtnEditFoto'", ImageView.class);
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mImageAvatar'", ImageView.class);
    target.mLayWeatherContent = Utils.findRequiredViewAsType(source, R.id.layout_weather_content, "field 'mLayWeatherContent'", RelativeLayout.class);
    target.mLayWeatherEmpty = Utils.findRequiredViewAsType(source, R.id.layout_weather_empty, "field 'mLayWeatherEmpty'", LinearLayout.class);
    // Looked up as a plain View first because the same view both fills a field and receives a
    // click handler; castView then performs the type check for the field.
    view = Utils.findRequiredView(source, R.id.iv_refresh_weather, "field 'mBtnWeatherRefresh' and method 'refreshWeather'");
    target.mBtnWeatherRefresh = Utils.castView(view, R.id.iv_refresh_weather, "field 'mBtnWeatherRefresh'", ImageView.class);
    weatherRefreshView = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a double tap triggers refreshWeather once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded to the fragment, unlike the news handler below.
        target.refreshWeather(v);
      }
    });
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.mLayNews = Utils.findRequiredViewAsType(source, R.id.lay_news, "field 'mLayNews'", LinearLayout.class);
    target.hsvNews = Utils.findRequiredViewAsType(source, R.id.hsv_news, "field 'hsvNews'", ScrollView.class);
    target.mLayEmptyNews = Utils.findRequiredViewAsType(source, R.id.lay_empty_news, "field 'mLayEmptyNews'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lblNewsViewAll, "field 'newsViewAll' and method 'viewAllNews'");
    target.newsViewAll = Utils.castView(view, R.id.lblNewsViewAll, "field 'newsViewAll'", TextView.class);
    newsViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // viewAllNews takes no arguments, so the clicked view is dropped here.
        target.viewAllNews();
      }
    });
    target.bannerCoffeePlus = Utils.findRequiredViewAsType(source, R.id.banner_coffe_plus, "field 'bannerCoffeePlus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // Guards against a second unbind after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the guard above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mMode = null;
    target.mFarmerNameView = null;
    target.mViewAllTraining = null;
    target.mViewAllVideo = null;
    target.mViewAllAgent = null;
    target.mLayFieldAgent = null;
    target.mLayManual = null;
    target.mLayVideo = null;
    target.mButtonBar = null;
    target.mTxtDegreeView = null;
    target.mImgCloudView = null;
    target.mTxtLocationView = null;
    target.mTxtWeatherReportView = null;
    target.mViewForecast = null;
    target.mFarmerRating = null;
    target.mLabelMonthlyRank = null;
    target.mTxtRanking = null;
    target.mBtnShareRanking = null;
    target.mBtnEditFoto = null;
    target.mImageAvatar = null;
    target.mLayWeatherContent = null;
    target.mLayWeatherEmpty = null;
    target.mBtnWeatherRefresh = null;
    target.rvMenu = null;
    target.rvVideo = null;
    target.mLayNews = null;
    target.hsvNews = null;
    target.mLayEmptyNews = null;
    target.newsViewAll = null;
    target.bannerCoffeePlus = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // fragment reachable.
    weatherRefreshView.setOnClickListener(null);
    weatherRefreshView = null;
    newsViewAllView.setOnClickListener(null);
    newsViewAllView = null;
  }
}
