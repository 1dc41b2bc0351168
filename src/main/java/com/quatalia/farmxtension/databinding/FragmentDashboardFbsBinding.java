/*
 * Gives typed, non-null access to the dashboard layout's views, so calling code reads fields
 * instead of repeating id lookups. The two inflate methods build the view tree from
 * R.layout.fragment_dashboard_fbs and pass its root to bind. bind looks up each required id under
 * that root in a fixed order and stops at the first one it cannot find, throwing an exception that
 * names that id. Only when every lookup succeeds does the private constructor run, storing the
 * root and each found view in a final field. A caller therefore gets either a complete binding or
 * an exception, never a partly filled one.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * Implements ViewBinding so getRoot exposes the top view of the tree. Apart from the view
 * references captured when bind ran, it holds no state. Its fields never change, so a new view
 * tree needs a new binding obtained through inflate or bind.
 */
public final class FragmentDashboardFbsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type. If the layout's top element
   * became another type, that cast would throw ClassCastException before any binding is returned.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field here, this is non-null in practice: bind abandons construction as
   * soon as any lookup returns null. Code holding a binding can therefore use these fields without
   * null checks.
   */
  @NonNull
  public final LinearLayout bannerCoffePlus;

  @NonNull
  public final ImageView btnEditPhoto;

  @NonNull
  public final LinearLayout btnHomeAgriCalendar;

  @NonNull
  public final LinearLayout btnHomeConsultation;

  @NonNull
  public final LinearLayout btnHomeDemoplot;

  @NonNull
  public final LinearLayout btnHomeFarmProfile;

  @NonNull
  public final LinearLayout btnHomeFarmerProfile;

  @NonNull
  public final LinearLayout btnHomeFinCalendar;

  @NonNull
  public final LinearLayout btnHomeLibrary;

  @NonNull
  public final LinearLayout btnHomeMoney;

  @NonNull
  public final LinearLayout btnHomePriceInfo;

  @NonNull
  public final LinearLayout btnHomeTraining;

  @NonNull
  public final GridLayout buttonBar;

  /**
   * Kept as a SwipeRefreshLayout, so callers can reach its refresh API directly without casting.
   */
  @NonNull
  public final SwipeRefreshLayout dashContainer;

  /**
   * Declared as a ScrollView. The assignment in bind casts the found view to this type, so the
   * view with id hsv_news must be a ScrollView or a subclass, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final ScrollView hsvNews;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgCloud;

  @NonNull
  public final ImageView imgShareRank;

  @NonNull
  public final ImageView imgTrophy;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivRefreshWeather;

  @NonNull
  public final LinearLayout layEmptyNews;

  @NonNull
  public final LinearLayout layFieldAgents;

  @NonNull
  public final LinearLayout layManual;

  @NonNull
  public final LinearLayout layNews;

  @NonNull
  public final RelativeLayout layTitleDocument;

  @NonNull
  public final RelativeLayout layTitleVideo;

  @NonNull
  public final LinearLayout layVideo;

  @NonNull
  public final RelativeLayout layoutWeatherContent;

  @NonNull
  public final LinearLayout layoutWeatherEmpty;

  @NonNull
  public final TextView lblCurrentWeather;

  @NonNull
  public final TextView lblCurrentWeatherViewAll;

  @NonNull
  public final TextView lblFieldAgentViewAll;

  @NonNull
  public final TextView lblFieldAgents;

  @NonNull
  public final TextView lblNews;

  @NonNull
  public final TextView lblNewsViewAll;

  @NonNull
  public final TextView lblTrainingViewAll;

  @NonNull
  public final TextView lblTrainings;

  @NonNull
  public final TextView lblVideoViewAll;

  @NonNull
  public final TextView lblVideos;

  @NonNull
  public final TextView mode;

  @NonNull
  public final RelativeLayout ratingBar;

  /**
   * Both RecyclerView fields are only references. Adapters and layout managers are left for
   * calling code to attach.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textFarmerName;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvGreetings;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvYourMonthlyRank;

  @NonNull
  public final TextView txtDegree;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtWeatherNoLocation;

  @NonNull
  public final TextView txtWeatherReport;

  /**
   * Private, so bind is the only way to obtain an instance, and it only reaches this constructor
   * after all lookups succeed. Many parameters share a type, such as TextView or LinearLayout.
   * Reordering them without reordering the argument list in bind would therefore compile cleanly
   * but put the wrong views into the fields.
   */
  private FragmentDashboardFbsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bannerCoffePlus, @NonNull ImageView btnEditPhoto,
      @NonNull LinearLayout btnHomeAgriCalendar, @NonNull LinearLayout btnHomeConsultation,
      @NonNull LinearLayout btnHomeDemoplot, @NonNull LinearLayout btnHomeFarmProfile,
      @NonNull LinearLayout btnHomeFarmerProfile, @NonNull LinearLayout btnHomeFinCalendar,
      @NonNull LinearLayout btnHomeLibrary, @NonNull LinearLayout btnHomeMoney,
      @NonNull LinearLayout btnHomePriceInfo, @NonNull LinearLayout btnHomeTraining,
      @NonNull GridLayout buttonBar, @NonNull SwipeRefreshLayout dashContainer,
      @NonNull ScrollView hsvNews, @NonNull ImageView imageView4, @NonNull ImageView imgCloud,
      @NonNull ImageView imgShareRank, @NonNull ImageView imgTrophy, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivNews, @NonNull ImageView ivRefreshWeather,
      @NonNull LinearLayout layEmptyNews, @NonNull LinearLayout layFieldAgents,
      @NonNull LinearLayout layManual, @NonNull LinearLayout layNews,
      @NonNull RelativeLayout layTitleDocument, @NonNull RelativeLayout layTitleVideo,
      @NonNull LinearLayout layVideo, @NonNull RelativeLayout layoutWeatherContent,
      @NonNull LinearLayout layoutWeatherEmpty, @NonNull TextView lblCurrentWeather,
      @NonNull TextView lblCurrentWeatherViewAll, @NonNull TextView lblFieldAgentViewAll,
      @NonNull TextView lblFieldAgents, @NonNull TextView lblNews, @NonNull TextView lblNewsViewAll,
      @NonNull TextView lblTrainingViewAll, @NonNull TextView lblTrainings,
      @NonNull TextView lblVideoViewAll, @NonNull TextView lblVideos, @NonNull TextView mode,
      @NonNull RelativeLayout ratingBar, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvVideo, @NonNull NestedScrollView scrollView,
      @NonNull TextView textFarmerName, @NonNull TextView textView2, @NonNull TextView tvGreetings,
      @NonNull TextView tvRanking, @NonNull TextView tvYourMonthlyRank, @NonNull TextView txtDegree,
      @NonNull TextView txtLocation, @NonNull TextView txtWeatherNoLocation,
      @NonNull TextView txtWeatherReport) {
    // The constructor does no validation; non-null values and correct view types are guaranteed by
    // bind before it calls here.
    this.rootView = rootView;
    this.bannerCoffePlus = bannerCoffePlus;
    this.btnEditPhoto = btnEditPhoto;
    this.btnHomeAgriCalendar = btnHomeAgriCalendar;
    this.btnHomeConsultation = btnHomeConsultation;
    this.btnHomeDemoplot = btnHomeDemoplot;
    this.btnHomeFarmProfile = btnHomeFarmProfile;
    this.btnHomeFarmerProfile = btnHomeFarmerProfile;
    this.btnHomeFinCalendar = btnHomeFinCalendar;
    this.btnHomeLibrary = btnHomeLibrary;
    this.btnHomeMoney = btnHomeMoney;
    this.btnHomePriceInfo = btnHomePriceInfo;
    this.btnHomeTraining = btnHomeTraining;
    this.buttonBar = buttonBar;
    this.dashContainer = dashContainer;
    this.hsvNews = hsvNews;
    this.imageView4 = imageView4;
    this.imgCloud = imgCloud;
    this.imgShareRank = imgShareRank;
    this.imgTrophy = imgTrophy;
    this.ivAvatar = ivAvatar;
    this.ivNews = ivNews;
    this.ivRefreshWeather = ivRefreshWeather;
    this.layEmptyNews = layEmptyNews;
    this.layFieldAgents = layFieldAgents;
    this.layManual = layManual;
    this.layNews = layNews;
    this.layTitleDocument = layTitleDocument;
    this.layTitleVideo = layTitleVideo;
    this.layVideo = layVideo;
    this.layoutWeatherContent = layoutWeatherContent;
    this.layoutWeatherEmpty = layoutWeatherEmpty;
    this.lblCurrentWeather = lblCurrentWeather;
    this.lblCurrentWeatherViewAll = lblCurrentWeatherViewAll;
    this.lblFieldAgentViewAll = lblFieldAgentViewAll;
    this.lblFieldAgents = lblFieldAgents;
    this.lblNews = lblNews;
    this.lblNewsViewAll = lblNewsViewAll;
    this.lblTrainingViewAll = lblTrainingViewAll;
    this.lblTrainings = lblTrainings;
    this.lblVideoViewAll = lblVideoViewAll;
    this.lblVideos = lblVideos;
    this.mode = mode;
    this.ratingBar = ratingBar;
    this.rvMenu = rvMenu;
    this.rvVideo = rvVideo;
    this.scrollView = scrollView;
    this.textFarmerName = textFarmerName;
    this.textView2 = textView2;
    this.tvGreetings = tvGreetings;
    this.tvRanking = tvRanking;
    this.tvYourMonthlyRank = tvYourMonthlyRank;
    this.txtDegree = txtDegree;
    this.txtLocation = txtLocation;
    this.txtWeatherNoLocation = txtWeatherNoLocation;
    this.txtWeatherReport = txtWeatherReport;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to FrameLayout. It is the view to hand
   * to whatever hosts this layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The inflated tree is attached nowhere, and layout parameters
   * that depend on a parent are not created for its root.
   */
  @NonNull
  public static FragmentDashboardFbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater can build layout parameters matching the parent's type.
   * attachToParent then decides whether the new root is also added to that parent.
   */
  @NonNull
  public static FragmentDashboardFbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. With true,
    // LayoutInflater.inflate returns the parent instead of the new root. bind would then search
    // from the parent and cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_dashboard_fbs, parent, false);
    // Attaching is done by hand here instead. If attachToParent is true while parent is null,
    // parent.addView throws NullPointerException. A caller asking to attach must therefore supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the binding is built from the inflated root itself, not from the
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, for example one already produced from this layout.
   * The tree's root must be a FrameLayout, and every id looked up below must exist within it.
   */
  @NonNull
  public static FragmentDashboardFbsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. When the code breaks out of the labeled block, this
    // variable identifies the view that was not found.
    int id;
    // The labeled block gives a single exit for every failed lookup: each break jumps past the
    // return to the exception below. On success, the return inside the block means the throw is
    // never reached.
    missingId: {
      // Lookups run in the order written here and stop at the first miss. If several ids are
      // absent, only the first is reported. For example, if both btn_edit_photo and txt_degree are
      // missing, the message names btn_edit_photo. findViewById searches rootView and all of its
      // descendants.
      id = R.id.banner_coffe_plus;
      // findViewById is generic, so assigning its result to LinearLayout inserts a cast. A view
      // with this id but of another type fails here with ClassCastException, not with the
      // missing-id error.
      LinearLayout bannerCoffePlus = rootView.findViewById(id);
      if (bannerCoffePlus == null) {
        break missingId;
      }

      id = R.id.btn_edit_photo;
      ImageView btnEditPhoto = rootView.findViewById(id);
      if (btnEditPhoto == null) {
        break missingId;
      }

      id = R.id.btn_home_agri_calendar;
      LinearLayout btnHomeAgriCalendar = rootView.findViewById(id);
      if (btnHomeAgriCalendar == null) {
        break missingId;
      }

      id = R.id.btn_home_consultation;
      LinearLayout btnHomeConsultation = rootView.findViewById(id);
      if (btnHomeConsultation == null) {
        break missingId;
      }

      id = R.id.btn_home_demoplot;
      LinearLayout btnHomeDemoplot = rootView.findViewById(id);
      if (btnHomeDemoplot == null) {
        break missingId;
      }

      id = R.id.btn_home_farm_profile;
      LinearLayout btnHomeFarmProfile = rootView.findViewById(id);
      if (btnHomeFarmProfile == null) {
        break missingId;
      }

      id = R.id.btn_home_farmer_profile;
      LinearLayout btnHomeFarmerProfile = rootView.findViewById(id);
      if (btnHomeFarmerProfile == null) {
        break missingId;
      }

      id = R.id.btn_home_fin_calendar;
      LinearLayout btnHomeFinCalendar = rootView.findViewById(id);
      if (btnHomeFinCalendar == null) {
        break missingId;
      }

      id = R.id.btn_home_library;
      LinearLayout btnHomeLibrary = rootView.findViewById(id);
      if (btnHomeLibrary == null) {
        break missingId;
      }

      id = R.id.btn_home_money;
      LinearLayout btnHomeMoney = rootView.findViewById(id);
      if (btnHomeMoney == null) {
        break missingId;
      }

      id = R.id.btn_home_price_info;
      LinearLayout btnHomePriceInfo = rootView.findViewById(id);
      if (btnHomePriceInfo == null) {
        break missingId;
      }

      id = R.id.btn_home_training;
      LinearLayout btnHomeTraining = rootView.findViewById(id);
      if (btnHomeTraining == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      GridLayout buttonBar = rootView.findViewById(id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.dash_container;
      // The swipe-refresh container is looked up by id inside rootView, not treated as the root.
      // The root itself must still be a FrameLayout for the cast at the end to succeed.
      SwipeRefreshLayout dashContainer = rootView.findViewById(id);
      if (dashContainer == null) {
        break missingId;
      }

      id = R.id.hsv_news;
      // Same type rule as the field: a view of another type under hsv_news throws
      // ClassCastException at this assignment rather than breaking to the missing-id path.
      ScrollView hsvNews = rootView.findViewById(id);
      if (hsvNews == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_cloud;
      ImageView imgCloud = rootView.findViewById(id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.imgShareRank;
      ImageView imgShareRank = rootView.findViewById(id);
      if (imgShareRank == null) {
        break missingId;
      }

      id = R.id.img_trophy;
      ImageView imgTrophy = rootView.findViewById(id);
      if (imgTrophy == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNews;
      ImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_refresh_weather;
      ImageView ivRefreshWeather = rootView.findViewById(id);
      if (ivRefreshWeather == null) {
        break missingId;
      }

      id = R.id.lay_empty_news;
      LinearLayout layEmptyNews = rootView.findViewById(id);
      if (layEmptyNews == null) {
        break missingId;
      }

      id = R.id.lay_field_agents;
      LinearLayout layFieldAgents = rootView.findViewById(id);
      if (layFieldAgents == null) {
        break missingId;
      }

      id = R.id.lay_manual;
      LinearLayout layManual = rootView.findViewById(id);
      if (layManual == null) {
        break missingId;
      }

      id = R.id.lay_news;
      LinearLayout layNews = rootView.findViewById(id);
      if (layNews == null) {
        break missingId;
      }

      id = R.id.lay_title_document;
      RelativeLayout layTitleDocument = rootView.findViewById(id);
      if (layTitleDocument == null) {
        break missingId;
      }

      id = R.id.lay_title_video;
      RelativeLayout layTitleVideo = rootView.findViewById(id);
      if (layTitleVideo == null) {
        break missingId;
      }

      id = R.id.lay_video;
      LinearLayout layVideo = rootView.findViewById(id);
      if (layVideo == null) {
        break missingId;
      }

      id = R.id.layout_weather_content;
      RelativeLayout layoutWeatherContent = rootView.findViewById(id);
      if (layoutWeatherContent == null) {
        break missingId;
      }

      id = R.id.layout_weather_empty;
      LinearLayout layoutWeatherEmpty = rootView.findViewById(id);
      if (layoutWeatherEmpty == null) {
        break missingId;
      }

      id = R.id.lblCurrentWeather;
      TextView lblCurrentWeather = rootView.findViewById(id);
      if (lblCurrentWeather == null) {
        break missingId;
      }

      id = R.id.lblCurrentWeatherViewAll;
      TextView lblCurrentWeatherViewAll = rootView.findViewById(id);
      if (lblCurrentWeatherViewAll == null) {
        break missingId;
      }

      id = R.id.lblFieldAgentViewAll;
      TextView lblFieldAgentViewAll = rootView.findViewById(id);
      if (lblFieldAgentViewAll == null) {
        break missingId;
      }

      id = R.id.lblFieldAgents;
      TextView lblFieldAgents = rootView.findViewById(id);
      if (lblFieldAgents == null) {
        break missingId;
      }

      id = R.id.lblNews;
      TextView lblNews = rootView.findViewById(id);
      if (lblNews == null) {
        break missingId;
      }

      id = R.id.lblNewsViewAll;
      TextView lblNewsViewAll = rootView.findViewById(id);
      if (lblNewsViewAll == null) {
        break missingId;
      }

      id = R.id.lblTrainingViewAll;
      TextView lblTrainingViewAll = rootView.findViewById(id);
      if (lblTrainingViewAll == null) {
        break missingId;
      }

      id = R.id.lblTrainings;
      TextView lblTrainings = rootView.findViewById(id);
      if (lblTrainings == null) {
        break missingId;
      }

      id = R.id.lblVideoViewAll;
      TextView lblVideoViewAll = rootView.findViewById(id);
      if (lblVideoViewAll == null) {
        break missingId;
      }

      id = R.id.lblVideos;
      TextView lblVideos = rootView.findViewById(id);
      if (lblVideos == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = rootView.findViewById(id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RelativeLayout ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      // Only presence and type are checked for the RecyclerView lookups. Whether an adapter is set
      // later has no effect on binding.
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Looked up as a NestedScrollView, which is a different type from the plain ScrollView used
      // for hsv_news. Each id must match its own declared type.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_farmer_name;
      TextView textFarmerName = rootView.findViewById(id);
      if (textFarmerName == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_greetings;
      TextView tvGreetings = rootView.findViewById(id);
      if (tvGreetings == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_your_monthly_rank;
      TextView tvYourMonthlyRank = rootView.findViewById(id);
      if (tvYourMonthlyRank == null) {
        break missingId;
      }

      id = R.id.txt_degree;
      TextView txtDegree = rootView.findViewById(id);
      if (txtDegree == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_weather_no_location;
      TextView txtWeatherNoLocation = rootView.findViewById(id);
      if (txtWeatherNoLocation == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means every listed id was found with a
      // compatible type.
      id = R.id.txt_weather_report;
      TextView txtWeatherReport = rootView.findViewById(id);
      if (txtWeatherReport == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after all lookups. A root of the
      // wrong type is therefore reported only once every child id has been found. The argument
      // order must match the constructor's parameter order exactly.
      return new FragmentDashboardFbsBinding((FrameLayout) rootView, bannerCoffePlus, btnEditPhoto,
          btnHomeAgriCalendar, btnHomeConsultation, btnHomeDemoplot, btnHomeFarmProfile,
          btnHomeFarmerProfile, btnHomeFinCalendar, btnHomeLibrary, btnHomeMoney, btnHomePriceInfo,
          btnHomeTraining, buttonBar, dashContainer, hsvNews, imageView4, imgCloud, imgShareRank,
          imgTrophy, ivAvatar, ivNews, ivRefreshWeather, layEmptyNews, layFieldAgents, layManual,
          layNews, layTitleDocument, layTitleVideo, layVideo, layoutWeatherContent, layoutWeatherEmpty,
          lblCurrentWeather, lblCurrentWeatherViewAll, lblFieldAgentViewAll, lblFieldAgents, lblNews,
          lblNewsViewAll, lblTrainingViewAll, lblTrainings, lblVideoViewAll, lblVideos, mode,
          ratingBar, rvMenu, rvVideo, scrollView, textFarmerName, textView2, tvGreetings, tvRanking,
          tvYourMonthlyRank, txtDegree, txtLocation, txtWeatherNoLocation, txtWeatherReport);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // in the form package:id/entry, such as com.quatalia.farmxtension:id/txt_degree. This makes
    // the message readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views. The
    // exception type is NullPointerException, and its message carries the resource name of the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
