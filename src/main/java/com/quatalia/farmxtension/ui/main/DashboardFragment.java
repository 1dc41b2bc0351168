/*
 * Builds the home dashboard screen: it inflates the layout, binds views with ButterKnife, injects
 * two presenters and fills role-dependent widgets such as a ranking card, a premium banner and a
 * menu grid. Every request made in this class goes through DataManager as an RxJava stream that
 * runs on the io scheduler, delivers on the main thread and registers its Disposable in one
 * CompositeDisposable, which onDestroyView clears. onProfileLoadedSuccess is the shared load entry
 * point, reached from onViewCreated, pull-to-refresh and the agronomist-profile callback, and it
 * fans out to ranking, news, weather and video loads. The isFarmer flag, set from DataManager's
 * object type in onCreateView and again in onResume, decides which menu tiles, cards and profile
 * requests apply. Taps on menu tiles, view-all labels and list rows start other activities.
 */
package com.quatalia.farmxtension.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.data.model.Agent;
import com.quatalia.farmxtension.data.model.AppVersion;
import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.data.model.News;
import com.quatalia.farmxtension.data.model.ResponseCentral;
import com.quatalia.farmxtension.data.model.Video;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.ui.adapter.DashMenuAdapter;
import com.quatalia.farmxtension.ui.adapter.VideoAdapter;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarActivity;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.demoplot.DemoplotActivity;
import com.quatalia.farmxtension.ui.farmer_profile.FarmerProfileActivity;
import com.quatalia.farmxtension.ui.field_agent.FieldAgentActivity;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarActivity;
import com.quatalia.farmxtension.ui.forecast.ForecastActivity;
import com.quatalia.farmxtension.ui.garden_profile.GardenProfileActivity;
import com.quatalia.farmxtension.ui.knowledge_manual.KnowledgeManualActivity;
import com.quatalia.farmxtension.ui.knowledge_video.KnowledgeVideoActivity;
import com.quatalia.farmxtension.ui.money.MoneyActivity;
import com.quatalia.farmxtension.ui.news.NewsActivity;
import com.quatalia.farmxtension.ui.news_detail.NewsDetailActivity;
import com.quatalia.farmxtension.ui.player.YuuPlayerFullscreen;
import com.quatalia.farmxtension.ui.priceinfonew.PriceInfoNewActivity;
import com.quatalia.farmxtension.ui.training.TrainingActivity;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.BottomSheetErrorMessage;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.LocaleHelper;
import com.quatalia.farmxtension.util.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Serves as the ReferenceMvpView for both presenters, receiving init and profile callbacks, and as
 * the click listener for the edit-photo button, whose taps it forwards to a listener supplied by
 * the host.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, ReferenceMvpView {

	/**
	 * Injected through the hosting BaseActivity's component in onCreateView and again in
	 * onViewCreated; each time, this fragment is attached as the view.
	 */
	@Inject
	ReferencePresenter referencePresenter;
	@Inject
	TrackingPresenter trackingPresenter;

	/**
	 * Ranking card: visible only for farmers, enabled or disabled by getRanking depending on
	 * whether a rank came back, and opens ShareRankDialog when tapped.
	 */
	@BindView(R.id.ratingBar)
	RelativeLayout mFarmerRating;
	@BindView(R.id.mode)
	TextView mMode;
	@BindView(R.id.txt_weather_report)
	TextView mTxtWeatherReportView;
	@BindView(R.id.img_cloud)
	ImageView mImgCloudView;
	@BindView(R.id.tv_greetings)
	TextView mFarmerNameView;
	@BindView(R.id.txt_degree)
	TextView mTxtDegreeView;
	@BindView(R.id.txt_location)
	TextView mTxtLocationView;
	/**
	 * Disabled while a manual weather refresh runs; re-enabled by the weather observer's onError
	 * or onComplete, or by the no-location branch of getWeather.
	 */
	@BindView(R.id.iv_refresh_weather)
	ImageView mBtnWeatherRefresh;
	@BindView(R.id.buttonBar)
	GridLayout mButtonBar;
	@BindView(R.id.lblCurrentWeatherViewAll)
	TextView mViewForecast;
	@BindView(R.id.lblFieldAgentViewAll)
	TextView mViewAllAgent;
	@BindView(R.id.lblVideoViewAll)
	TextView mViewAllVideo;
	@BindView(R.id.lblTrainingViewAll)
	TextView mViewAllTraining;
	@BindView(R.id.lblNewsViewAll)
	TextView newsViewAll;
	@BindView(R.id.imgShareRank)
	ImageView mBtnShareRanking;
	@BindView(R.id.btn_edit_photo)
	ImageView mBtnEditFoto;
	@BindView(R.id.tv_your_monthly_rank)
	TextView mLabelMonthlyRank;

	@BindView(R.id.layout_weather_content)
	RelativeLayout mLayWeatherContent;
	@BindView(R.id.layout_weather_empty)
	LinearLayout mLayWeatherEmpty;
	@BindView(R.id.lay_news)
	LinearLayout mLayNews;
	@BindView(R.id.lay_video)
	LinearLayout mLayVideo;
	@BindView(R.id.lay_manual)
	LinearLayout mLayManual;
	@BindView(R.id.lay_field_agents)
	LinearLayout mLayFieldAgent;
	@BindView(R.id.lay_empty_news)
	LinearLayout mLayEmptyNews;
	@BindView(R.id.tvRanking)
	TextView mTxtRanking;
	@BindView(R.id.iv_avatar)
	ImageView mImageAvatar;
	/**
	 * Horizontal list of videos whose contents are replaced by getVideos2 through
	 * videoAdapter.swapData.
	 */
	@BindView(R.id.rv_video)
	RecyclerView rvVideo;
	private VideoAdapter videoAdapter;
	/**
	 * Menu tile grid laid out by a FlexboxLayoutManager that wraps rows and centres the tiles.
	 */
	@BindView(R.id.rv_menu)
	RecyclerView rvMenu;
	private DashMenuAdapter menuAdapter;
	/**
	 * Pull-to-refresh container; its spinner is stopped by whichever of the ranking, weather or
	 * video observers finishes or fails first, since each one calls setRefreshing(false).
	 */
	@BindView(R.id.dash_container)
	SwipeRefreshLayout mRefreshLayout;

	private Unbinder mUnbinder;
	/**
	 * clear() disposes every tracked subscription but leaves the container usable, so
	 * subscriptions added after the view is recreated are still tracked.
	 */
	private final CompositeDisposable mDisposables = new CompositeDisposable();
	/**
	 * Host-supplied listener that receives edit-photo taps through onClick; while it is null those
	 * taps do nothing.
	 */
	private View.OnClickListener mClickListener;

	private DataManager mDataManager;
	/**
	 * Passed to ShareRankDialog together with mTotalUser; both stay "0" until getRanking parses a
	 * response and become "?" when the server sends a JSON null.
	 */
	private String mRanking = "0";
	private String mTotalUser = "0";

	/**
	 * Wrapper around mLayNews; getNews shows it when there are news rows and hides it in favour of
	 * mLayEmptyNews otherwise.
	 */
	@BindView(R.id.hsv_news)
	ScrollView hsvNews ;

	/**
	 * Premium banner, shown only to farmers for whom the presenter reports no coffee-plus access.
	 */
	@BindView(R.id.banner_coffe_plus)
	LinearLayout bannerCoffeePlus;

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Injection is repeated here because this callback also attaches both presenters;
		// everything that needs the activity is skipped when the fragment is already detached.
		BaseActivity activity = (BaseActivity) getActivity();
		if (activity != null) {
			activity.activityComponent().inject(this);
			referencePresenter.attachView(this);
			trackingPresenter.attachView(this);

			// A Handler created here uses the main thread's looper, so initReferenceFromAsset runs
			// on the main thread one second after the view is created.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					initReferenceFromAsset();
				}
			}, 1000);
		}
		// The farmer profile is requested only when AppHelper holds basic-auth credentials;
		// isFarmer is already set because onCreateView runs before this callback.
		if (!TextUtils.isEmpty(AppHelper.getBasicAuth())) {
			if(isFarmer)
				referencePresenter.getFarmerProfile();
		} else {
			Log.e("DASH", "BASIC EMPTY");
		}
		// Starts the first dashboard load (ranking for farmers, news, weather and videos) whether
		// or not credentials exist; the "self" tag only reaches the log.
		onProfileLoadedSuccess("self", false);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_dashboard_fbs, container, false);
		// Binding must happen before any @BindView field is touched below; the Unbinder is kept so
		// onDestroyView can release the bindings.
		mUnbinder = ButterKnife.bind(this, rootView);
		BaseActivity activity = (BaseActivity) getActivity();
		if (activity != null) {
			activity.activityComponent().inject(this);
			referencePresenter.attachView(this);
			trackingPresenter.attachView(this);
		}
		if (activity != null) {
			// Replaces the action bar's title area with the custom toolbar layout;
			// DISPLAY_SHOW_CUSTOM is set as the only display option.
			if (activity.getSupportActionBar() != null) {
				activity.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				View customView = getLayoutInflater().inflate(R.layout.toolbar_custom, null);
				activity.getSupportActionBar().setCustomView(customView);

			}
		}
		LocaleHelper.onAttach(getActivity());
		if (getContext() != null) {
			mDataManager = BoilerplateApplication.get(getContext()).getComponent().dataManager();

			// AWS IoT and Firebase registration and the version check happen only for a signed-in
			// user; the version check may open a forced-update dialog.
			if(mDataManager.getUser() != null) {
				mDataManager.registerAwsIOT();

				mDataManager.registerFirebase();

				getVersion();
			}
		}

		// Tapping a video card starts YuuPlayerFullscreen with the Video object itself as the
		// PARAM_VIDEO_ID extra.
		videoAdapter = new VideoAdapter(getLifecycle());
		videoAdapter.setClickListener((position, video) -> {
			Intent intent = new Intent(getActivity() , YuuPlayerFullscreen.class);
			intent.putExtra(YuuPlayerFullscreen.PARAM_VIDEO_ID, video);
			startActivity(intent);
		});
		rvVideo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
		rvVideo.setAdapter(videoAdapter);

		mBtnEditFoto.setOnClickListener(this);

		// The mode label is hidden when the mode equals "live", compared case-insensitively, and
		// shows the mode name otherwise.
		String mMyMode = AppHelper.appMode();
		mMode.setText(mMyMode);
		if (mMyMode.equalsIgnoreCase("live")) {
			mMode.setVisibility(View.GONE);
		} else {
			mMode.setVisibility(View.VISIBLE);
		}

		// Each view-all label opens the full-screen list for its section.
		mViewForecast.setOnClickListener(v -> startActivity(ForecastActivity.getStartIntent(getContext())));
		mViewAllTraining.setOnClickListener(v -> startActivity(KnowledgeManualActivity.getStartIntent(getContext())));
		mViewAllVideo.setOnClickListener(v -> startActivity(KnowledgeVideoActivity.getStartIntent(getContext())));
		mViewAllAgent.setOnClickListener(v -> startActivity(FieldAgentActivity.getStartIntent(getContext())));

		if(mRefreshLayout != null) {
			mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_color_garden_1),
					getResources().getColor(R.color.bg_color_garden_2),
					getResources().getColor(R.color.bg_color_garden_5),
					getResources().getColor(R.color.bg_color_garden_4));
			// A pull passes isPullToRefresh = true, which onProfileLoadedSuccess forwards to
			// getRanking and to getWeather, and getWeather passes it on to getCoordinate.
			mRefreshLayout.setOnRefreshListener(()->{
				onProfileLoadedSuccess("Refresh",true);

			});
		}

		PreferencesHelper preferences = BoilerplateApplication.get(BoilerplateApplication.mContext).getPreferences();
		if (preferences != null) {
			preferences.getString("commodity" ,"1");
		}

		String myType = mDataManager.getObjectType();
		// The type comparison ignores case, so "Farmer" and "FARMER" both count as farmer.
		if ("farmer".equalsIgnoreCase(myType)) {
			isFarmer = true;
			mFarmerRating.setVisibility(View.VISIBLE);

			// The result is cached in the coffeePlus field; the banner and the premium sheet
			// appear only when it is false.
			coffeePlus = referencePresenter.getCoffeePlus();
			if (!coffeePlus) {
				bannerCoffeePlus.setVisibility(View.VISIBLE);

				bannerCoffeePlus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						BottomSheetErrorMessage.setCoffeePremium(getActivity(),false);
					}
				});

				// The "isCoffee" preference defaults to true, so the premium bottom sheet is shown
				// on each view creation unless that key holds false.
				showCoffeeDialog = BoilerplateApplication.get(getContext()).getSharedPreferences("com.quatalia.fbs",Context.MODE_PRIVATE).getBoolean("isCoffee",true);
				if(showCoffeeDialog) {
					BottomSheetErrorMessage.newInstance("premium" ,"" ).show(getChildFragmentManager(), "TAG_PREMIUM_COFFEE");
				}
			}
			else {
				bannerCoffeePlus.setVisibility(View.GONE);
			}
		} else {
			// For other roles the monthly-rank label is reused to show the raw object type.
			isFarmer = false;
			mFarmerRating.setVisibility(View.GONE);
			mLabelMonthlyRank.setText(myType);
			bannerCoffeePlus.setVisibility(View.GONE);
		}

		List<DashMenu> menuList = new ArrayList<>();
		// Farmers get nine tiles and other roles four; the order of the add calls is the order of
		// the tiles on screen, and each tile id is routed by dashMenuClicked.
		if(isFarmer) {
			DashMenu masterController = DashMenu.create(R.id.btn_home_farmer_profile, R.drawable.ic_home_profile,
					getString(R.string.dashboard_btn_profile));
			DashMenu masterEvent = DashMenu.create(R.id.btn_home_farm_profile, R.drawable.ic_home_farms,
					getString(R.string.dashboard_btn_farms));

			DashMenu masterAgriCalendar = DashMenu.create(R.id.btn_home_training, R.drawable.ic_home_trainings,
					getString(R.string.dashboard_btn_trainings));
			DashMenu masterDemoPlot = DashMenu.create(R.id.btn_home_demoplot, R.drawable.ic_home_demoplot,
					getString(R.string.dashboard_btn_demoplot));
			DashMenu masterPriceInfo = DashMenu.create(R.id.btn_home_price_info, R.drawable.ic_home_price_info,
					getString(R.string.dashboard_btn_price_info));

			DashMenu masterACal = DashMenu.create(R.id.btn_home_agri_calendar, R.drawable.ic_home_agricultural_calendar,
					getString(R.string.dashboard_btn_agri_calendar));
			DashMenu masterFinCal = DashMenu.create(R.id.btn_home_money, R.drawable.ic_home_moneyin_moneyout,
					getString(R.string.dashboard_btn_money));

			DashMenu masterMoney = DashMenu.create(R.id.btn_home_fin_calendar, R.drawable.ic_home_financial_calendar,
					getString(R.string.dashboard_btn_fin_calendar));
			DashMenu masterModule = DashMenu.create(R.id.btn_home_library, R.drawable.ic_home_library,
					getString(R.string.dashboard_lbl_training_manual));

			menuList.add(masterController);
			menuList.add(masterEvent);

			menuList.add(masterAgriCalendar);
			menuList.add(masterDemoPlot);
			menuList.add(masterPriceInfo);

			menuList.add(masterACal);
			menuList.add(masterFinCal);

			menuList.add(masterMoney);
			menuList.add(masterModule);
		}
		else {
			DashMenu masterAgriCalendar = DashMenu.create(R.id.btn_home_training, R.drawable.ic_home_trainings,
					getString(R.string.dashboard_btn_trainings));
			DashMenu masterDemoPlot = DashMenu.create(R.id.btn_home_demoplot, R.drawable.ic_home_demoplot,
					getString(R.string.dashboard_btn_demoplot));
			DashMenu masterPriceInfo = DashMenu.create(R.id.btn_home_price_info, R.drawable.ic_home_price_info,
					getString(R.string.dashboard_btn_price_info));

			DashMenu masterModule = DashMenu.create(R.id.btn_home_library, R.drawable.ic_home_library,
					getString(R.string.dashboard_lbl_training_manual));

			menuList.add(masterAgriCalendar);
			menuList.add(masterDemoPlot);
			menuList.add(masterPriceInfo);

			menuList.add(masterModule);
		}

		// Only the int-id callback is wired; the String overload of the adapter's listener has an
		// empty body.
		menuAdapter = new DashMenuAdapter(menuList, myType);
		menuAdapter.setClickListener(new DashMenuAdapter.onButtonClickListener() {
			@Override
			public void onClick(int menuId) {
				dashMenuClicked(menuId);
			}

			@Override
			public void onClick(String sourceType) {

			}
		});


		// Tiles flow left to right, wrap onto new rows and are centred on both axes.
		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity(),FlexDirection.ROW,FlexWrap.WRAP);
		flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
		flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);

		rvMenu.setLayoutManager(flexboxLayoutManager);
		rvMenu.setAdapter(menuAdapter);

		// Default text until getRanking reports a rank.
		mTxtRanking.setText(R.string.not_ranked);
		mFarmerRating.setOnClickListener(view -> {
			if (getActivity() != null) {
				String photourl = mDataManager.getFarmerPhoto();
				// The dialog receives the simple id, the user's name or "User", the farmer photo,
				// the current rank and total, and the full month name of the current date in the
				// default locale (pattern MMMM).
				DialogFragment dialog = ShareRankDialog.newInstance(mDataManager.getSimpleId(),
						mDataManager.getUser() != null ? mDataManager.getUser().name() : "User",
						photourl,
						mRanking, mTotalUser,
						new SimpleDateFormat("MMMM", Locale.getDefault()).format(new Date())
				);
				dialog.show(getActivity().getSupportFragmentManager(), ShareRankDialog.TAG);
				if (dialog.getDialog() != null) {
					dialog.getDialog().setOnDismissListener(dialog1 -> {
					});
				}
			}
		});
		// Loads the avatar picture into mImageAvatar each time the view is created.
		getProfilPetani();
		return rootView;
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after super.onDestroyView(). Pending requests are dropped first, and every bound
		// view is null afterwards.
		mDisposables.clear();
		mUnbinder.unbind();
	}

	@Override
	public void onClick(View v) {
		// Edit-photo taps reach the host only through this forwarding.
		if (mClickListener != null) {
			mClickListener.onClick(v);
		}
	}

	@Override
	public void onInitCompleted() {
		Log.v("DASH", "onInitCompleted");
		// Records that the initial reference data loaded; onInitError stores false under the same
		// key.
		BoilerplateApplication.get(BoilerplateApplication.mContext).getPreferences().put("initialData", true);
	}

	@Override
	public void onInitError(Exception exception) {
		BoilerplateApplication.get(BoilerplateApplication.mContext).getPreferences().put("initialData", false);
		// Shows the exception message as a short toast; getActivity() supplies the context.
		Toast.makeText(getActivity(), exception.getMessage(), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shared refresh entry point; the caller tag is only logged and isPullToRefresh affects only
	 * ranking and weather.
	 */
	public void onProfileLoadedSuccess(String caller, boolean isPullToRefresh) {
		Log.v("DASH", "onProfileLoadedSuccess " + caller + " " + isPullToRefresh);
		String myType = mDataManager.getObjectType();
		if ("farmer".equalsIgnoreCase(myType)) {
			// Posting happens only while DataManager's rank-posted flag is false; the post and the
			// ranking request run independently and may complete in either order.
			if (!mDataManager.isRankPosted()) {
				postRanking();
			}
			getRanking(isPullToRefresh);
		}
		getNews();
		getWeather(isPullToRefresh);
		getVideos2();
	}

	@Override
	public void onAgronomistProfileSuccess() {
		if (getActivity() != null) {
			onProfileLoadedSuccess("GetProfile", false);
			trackingPresenter.sendTracking("Home",null);
		}
	}

	/**
	 * Setting null disables forwarding of edit-photo taps.
	 */
	public void setOnClickListener(View.OnClickListener mClickListener) {
		this.mClickListener = mClickListener;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Role and greeting are recomputed on each resume, so a change of object type while paused
		// is reflected here.
		String myType = mDataManager.getObjectType();
		Log.e("DASH", myType);
		if ("farmer".equalsIgnoreCase(myType)) {
			isFarmer = true;
			mFarmerRating.setVisibility(View.VISIBLE);
		} else {
			isFarmer = false;
			mFarmerRating.setVisibility(View.GONE);
			mLabelMonthlyRank.setText(myType);
		}

		mFarmerNameView.setText(getString(R.string.welcome_username_label,
				mDataManager.getUser() != null ? mDataManager.getUser().name() : "User"));

		if (isFarmer) {
			// When the presenter has no farmer event uid, initFarmerFromCognito runs first; the
			// farmer profile is then requested on every resume.
			if (TextUtils.isEmpty(referencePresenter.getFarmerEventUid())) {
				referencePresenter.initFarmerFromCognito();
			}
			referencePresenter.getFarmerProfile();
		} else {
			// Non-farmers request the agronomist profile, whose success callback triggers the
			// dashboard load and tracking.
			referencePresenter.getAgronomistProfile();
		}
	}

	/**
	 * Sets the rank-posted flag to true when a response arrives and to false on error, so the next
	 * onProfileLoadedSuccess tries again after a failure.
	 */
	private void postRanking() {
		if (getActivity() == null) {
			return;
		}
		mDataManager.postRanking()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<JsonObject>() {
					@Override
					public void onSubscribe(Disposable d) {
						mDisposables.add(d);

					}

					@Override
					public void onNext(JsonObject jsonObject) {
						try {
							Log.e("DASH", jsonObject.toString());
							mDataManager.setRankPosted(true);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						mDataManager.setRankPosted(false);
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Reads the first entry of the ranking list into mRanking and mTotalUser and updates the
	 * ranking card; every outcome stops the refresh spinner.
	 */
	private void getRanking(boolean isPullToRefresh) {
		if (getActivity() == null) {
			return;
		}
		mDataManager.requestRanking()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<CommonResponse<CommonListData<JsonObject>>>() {
					@Override
					public void onSubscribe(Disposable d) {
						mDisposables.add(d);

					}

					@Override
					public void onNext(CommonResponse<CommonListData<JsonObject>> commonResponse) {
						try {
							// A null data object, a null list or an empty list shows "not ranked",
							// hides the share icon and disables the card.
							if (commonResponse.getData() != null &&
									commonResponse.getData().list != null &&
									commonResponse.getData().list.size() > 0) {

								JsonObject rank = commonResponse.getData().list.get(0);
								if(!rank.get("ranking").isJsonNull()) {
									mRanking = rank.get("ranking").getAsString();
									// Strips a float suffix, for example "12.0" becomes "12".
									if(mRanking.endsWith(".0")) {
										mRanking = mRanking.replace(".0", "");
									}
								}
								else {
									mRanking = "?";
								}
								if(!rank.get("total_user").isJsonNull()) {
									mTotalUser = rank.get("total_user").getAsString();
								}
								else {
									mTotalUser = "?";
								}
								mTxtRanking.setText(getString(R.string.rank_x_from_y_members, mRanking, mTotalUser));
								mBtnShareRanking.setVisibility(View.VISIBLE);
								mFarmerRating.setEnabled(true);
							} else {
								mTxtRanking.setText(R.string.not_ranked);
								mBtnShareRanking.setVisibility(View.GONE);
								mFarmerRating.setEnabled(false);
							}
						} catch (Exception ex) {
							// A parsing exception is only logged, apart from stopping the spinner.
							if(mRefreshLayout != null) {
								mRefreshLayout.setRefreshing(false);
							}
							ex.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						if(mRefreshLayout != null) {
							mRefreshLayout.setRefreshing(false);
						}
					}

					@Override
					public void onComplete() {
						if(mRefreshLayout != null) {
							mRefreshLayout.setRefreshing(false);
						}
					}
				});
	}

	@OnClick({R.id.iv_refresh_weather})
	void refreshWeather(View v) {
		try {
			mBtnWeatherRefresh.setEnabled(false);
			getWeather(true);
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Rebuilds the manual rows from data.document, one inflated row per document, each opening its
	 * doc_url in an ACTION_VIEW intent; returns without a request when DataManager has no manuals
	 * or the container is unbound.
	 */
	public void getManuals() {
		if (mDataManager.getManuals() == null || mLayManual == null) {
			return;
		}
		mDataManager.requestManuals()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<JsonObject>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
						mDisposables.add(d);

					}

					@Override
					public void onNext(@NonNull JsonObject jsonObject) {
						try {
							// Rows are cleared before the payload is checked, so a reply without
							// documents leaves the container empty.
							mLayManual.removeAllViews();
							if (jsonObject.getAsJsonObject("data") != null &&
									jsonObject.getAsJsonObject("data").get("document") != null &&
									jsonObject.getAsJsonObject("data").getAsJsonArray("document").size() > 0) {

								JsonArray ja = jsonObject.getAsJsonObject("data").getAsJsonArray("document");
								for (int i = 0; i < ja.size(); i++) {
									JsonObject manual = ja.get(i).getAsJsonObject();
									RelativeLayout layout = (RelativeLayout) getLayoutInflater().
											inflate(R.layout.row_manual_dashboard, null, false);
									layout.setTag(manual);

									View.OnClickListener listener = new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// The URL comes from the captured manual object; a
											// missing doc_url or no app to handle the intent
											// throws and is only printed.
											try {
												JsonObject myData = (JsonObject) v.getTag();

												Intent viewIntent =
														new Intent(Intent.ACTION_VIEW,
																Uri.parse(manual.get("doc_url").getAsString()));
												startActivity(viewIntent);
											} catch (Exception ex) {
												System.out.println(ex);
											}
										}
									};

									layout.setOnClickListener(listener);
									TextView tvTitle = layout.findViewById(R.id.txt_manual_title);
									tvTitle.setText(manual.get("name").getAsString());
									tvTitle.setOnClickListener(listener);

									TextView tvDate = layout.findViewById(R.id.txt_manual_subtitle);
									tvDate.setText(manual.get("date_created").getAsString());

									ImageView imgThumbnail = layout.findViewById(R.id.img_manual);
									// Every row shows the same bundled training-manual icon as its
									// thumbnail.
									Glide.with(DashboardFragment.this).load(R.drawable.ic_training_manuals).into(imgThumbnail);
									mLayManual.addView(layout);
								}
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onComplete() {

					}
				});
	}

	@OnClick(R.id.lblNewsViewAll)
	public void viewAllNews() {
		startActivity(NewsActivity.getStartIntent(getContext()));
	}

	/**
	 * Shows the current weather for the coordinate DataManager supplies; the pull flag is
	 * forwarded to getCoordinate.
	 */
	public void getWeather(boolean isPullToRefresh) {
		LatLng latLng = mDataManager.getCoordinate(getActivity(), isPullToRefresh);
		// Double.compare gives exact equality; when the coordinate is exactly (90.0, -54.0) the
		// empty-weather layout is shown, the refresh icon is re-enabled and no request is made.
		if(Double.compare(latLng.latitude, 90.0) == 0 && Double.compare(latLng.longitude, -54.0) == 0) {
			try {
				mLayWeatherContent.setVisibility(View.GONE);
				mLayWeatherEmpty.setVisibility(View.VISIBLE);
				mBtnWeatherRefresh.setEnabled(true);
			} catch (Exception ex) {
				ex.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(ex);
			}
			return;
		}
		try {
			// The content layout is shown before the request, so it keeps its previous values
			// until the response arrives.
			mLayWeatherContent.setVisibility(View.VISIBLE);
			mLayWeatherEmpty.setVisibility(View.GONE);
			mDataManager.requestWeatherByLatLon(latLng.latitude, latLng.longitude)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new Observer<JsonObject>() {

						@Override
						public void onSubscribe(@NonNull Disposable d) {
							mDisposables.add(d);

						}

						@Override
						public void onNext(@NonNull JsonObject jsonObject) {
							try {
								if (jsonObject.has("main")) {
									// Temperature is shown as sent in main.temp, without rounding
									// or a unit.
									String temperature = jsonObject.getAsJsonObject("main").get("temp").getAsString();
									mTxtDegreeView.setText(temperature);

									String description = "";
									if (jsonObject.getAsJsonArray("weather").size() > 0) {
										description = jsonObject.getAsJsonArray("weather").get(0).getAsJsonObject().get("description").getAsString();

										// The icon code from weather[0] is inserted into a fixed
										// remote image URL at the "@2x" size and loaded by Glide.
										String icon = jsonObject.getAsJsonArray("weather").get(0).getAsJsonObject().get("icon").getAsString();
										String urlIcon = "http://openweathermap.org/img/wn/" + icon + "@2x.png";
										Glide.with(getActivity()).load(urlIcon).into(mImgCloudView);
									}

									String location = mDataManager.getDistrictFarmer();
									// The farmer's district takes priority; the place name from
									// the response is used only when the district is empty or
									// null.
									if(TextUtils.isEmpty(location)) {
										location = jsonObject.get("name").getAsString();
									}

									mTxtWeatherReportView.setText(StringUtils.capitalize(description));
									mTxtLocationView.setText(location);
								} else {
									// A reply without "main" shows dash placeholders, an empty
									// location and a fixed default icon.
									mTxtDegreeView.setText("-");
									mTxtLocationView.setText("");
									mTxtWeatherReportView.setText("-");

									Glide.with(getActivity()).load("http://openweathermap.org/img/wn/01n@2x.png").into(mImgCloudView);
								}
							} catch (Exception ex) {
								ex.printStackTrace();
								FirebaseCrashlytics.getInstance().recordException(ex);
							}
						}

						@Override
						public void onError(@NonNull Throwable e) {
							// Errors re-enable the refresh icon and stop the spinner, as
							// onComplete does, and are reported to Crashlytics.
							if(mBtnWeatherRefresh != null) {
								mBtnWeatherRefresh.setEnabled(true);
							}
							if(mRefreshLayout != null) {
								mRefreshLayout.setRefreshing(false);
							}
							e.printStackTrace();
							FirebaseCrashlytics.getInstance().recordException(e);
						}

						@Override
						public void onComplete() {
							if(mRefreshLayout != null) {
								mRefreshLayout.setRefreshing(false);
							}
							if(mBtnWeatherRefresh != null) {
								mBtnWeatherRefresh.setEnabled(true);
							}
						}
					});
		}catch(Exception ex) {
			ex.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(ex);
		}
	}

	/**
	 * Replaces DataManager's agent list with the entries of type "field_agent" and draws one row
	 * per agent; the user is dereferenced without a null check.
	 */
	public void getFieldAgent() {
		String mPersonExtId = mDataManager.getUser().personExtID();
		String mPartnerID = mDataManager.getUser().partnerId();
		mDataManager.clearAgents();
		mDataManager.requestFieldAgent(mPersonExtId, mPartnerID)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<JsonObject>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
						mDisposables.add(d);

					}

					@Override
					public void onNext(@NonNull JsonObject jsonObject) {
						try {
							// A reply carrying a "success" key leaves the agent rows untouched;
							// only its message is read.
							if (jsonObject.has("success")) {
								String errMsg = jsonObject.get("message").getAsString();
							} else {
								mDataManager.clearAgents();
								JsonArray ja = jsonObject.getAsJsonArray("data");
								for (JsonElement el : ja) {
									String type = el.getAsJsonObject().get("type").getAsString();
									if ("field_agent".equals(type)) {
										// Each agent is built from its "attributes" object;
										// entries of other types are skipped.
										Agent agent = Agent.Builder.fromJson(el.getAsJsonObject().getAsJsonObject("attributes"));
										mDataManager.addAgent(agent);
									}
								}

								// Called after the real agents are added and before the rows are
								// drawn, so the rows come from whatever getAgents() holds at that
								// point.
								mDataManager.addDummyFA();

								mLayFieldAgent.removeAllViews();
								for (Agent agent : mDataManager.getAgents()) {
									LinearLayout layAgent = (LinearLayout) getLayoutInflater().
											inflate(R.layout.row_field_agent, null, false);

									// Every row opens the full field-agent screen rather than the
									// tapped agent.
									layAgent.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent fieldAgentIntent = FieldAgentActivity.getStartIntent(getContext());
											startActivity(fieldAgentIntent);
										}
									});

									ImageView imgAgent = layAgent.findViewById(R.id.img_field_agent);

									TextView tvAgent = layAgent.findViewById(R.id.txt_field_agent);
									tvAgent.setText(agent.name());

									// Photos load through Glide with a circle crop; the no-photo
									// avatar shows while loading and on error.
									Glide.with(DashboardFragment.this).load(agent.photoUrl()).
											apply(RequestOptions
													.placeholderOf(R.drawable.no_photo_avatar)
													.error(R.drawable.no_photo_avatar)
													.transforms(new CircleCrop())).
											into(imgAgent);
									mLayFieldAgent.addView(layAgent);
								}
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Fetches the user's profile and loads its picture into the avatar; only entries of type
	 * "user" in the data array are used.
	 */
	public void getProfilPetani() {
		String mPersonExtId = mDataManager.getUser().personExtID();
		String mPartnerID = mDataManager.getUser().partnerId();

		mDataManager.requestProfilPetani(mPersonExtId, mPartnerID)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<JsonObject>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
						mDisposables.add(d);

					}

					@Override
					public void onNext(@NonNull JsonObject jsonObject) {
						try {
							// Replies with an "errors" key are ignored; the picture path read is
							// attributes.picture.value, and any missing level throws and is only
							// printed.
							if (!jsonObject.has("errors")) {
								JsonArray ja = jsonObject.getAsJsonArray("data");
								for (JsonElement el : ja) {
									String type = el.getAsJsonObject().get("type").getAsString();
									if ("user".equals(type)) {
										JsonObject attr = el.getAsJsonObject().getAsJsonObject("attributes");
										String image = attr.get("picture").getAsJsonObject().get("value").getAsString();

										if (image != null) {
											// A value not starting with "http" is treated as
											// relative: the "mode" preference (default
											// "production") fills the #mode placeholder, with
											// "live" mapped to "app", and the value fills #image.
											if(!image.startsWith("http")) {
												String mMode = BoilerplateApplication.mContext
														.getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE)
														.getString("mode", "production");
												if (mMode.equalsIgnoreCase("live")) {
													mMode = "app";
												}
												image = "https://images.example/#mode#image".
														replace("#mode", mMode).
														replace("#image", image);
											}
											// Shown as a circle; the no-farmer-photo drawable
											// appears while loading and on error.
											Glide.with(DashboardFragment.this)
													.load(image)
													.apply(RequestOptions
															.placeholderOf(R.drawable.no_farmer_photo)
															.error(R.drawable.no_farmer_photo)
															.transforms(new CircleCrop()))
													.into(mImageAvatar);
										} else {
											Glide.with(getActivity()).load("")
													.apply(RequestOptions
															.placeholderOf(R.drawable.no_farmer_photo)
															.circleCrop())
													.into(mImageAvatar);
										}
									}
								}
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {

					}

					@Override
					public void onComplete() {
					}
				});
	}

	public void getVersion() {
		// Only a successful response is passed on, as its first data item; errors are dropped
		// silently.
		mDataManager.getVersion()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseCentral<AppVersion>>() {
					@Override
					public void onSubscribe(Disposable d) {
						mDisposables.add(d);

					}

					@Override
					public void onNext(ResponseCentral<AppVersion> mResponseCentral) {
						if(mResponseCentral.isSuccess()) {
							getVersion(mResponseCentral.getFirstData());
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Opens the forced-update dialog with the server's update URL only when the force flag is set
	 * and compareVersionNeedUpdate returns true for the fixed appVer against the server version.
	 */
	public void getVersion(AppVersion appVersion) {
		String appVer = "1.5.106";
		if(appVersion.isForceUpdate()) {
			if (StringUtils.compareVersionNeedUpdate(appVer, appVersion.getVersion())) {
				DialogFactory.createForceUpdateDialog(getContext(), appVersion.getUpdateUrl());
			}
		}
	}

	/**
	 * Builds one row per entry in data.video with an embedded YouTube player cued to the extracted
	 * id; stops the refresh spinner when the request ends.
	 */
	public void getVideos() {
		if(mDataManager.getUser() == null){
			return;
		}
		if(mLayVideo == null && getActivity() != null) {
			return;
		}

		mDataManager.requestVideos()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<JsonObject>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
						mDisposables.add(d);
					}

					@Override
					public void onNext(@NonNull JsonObject jsonObject) {
						try {
							// Existing rows are removed before the payload check, so a reply
							// without videos leaves the container empty.
							mLayVideo.removeAllViews();
							if (jsonObject.getAsJsonObject("data") != null &&
									jsonObject.getAsJsonObject("data").get("video") != null &&
									jsonObject.getAsJsonObject("data").getAsJsonArray("video").size() > 0) {

								JsonArray ja = jsonObject.getAsJsonObject("data").getAsJsonArray("video");
								for (int i = 0; i < ja.size(); i++) {
									JsonObject videoObj = ja.get(i).getAsJsonObject();
									RelativeLayout laysVideo = (RelativeLayout) getActivity().getLayoutInflater().
											inflate(R.layout.row_video_dashboard, null, false);

									laysVideo.setTag(videoObj);

									TextView tvTitleVideo = laysVideo.findViewById(R.id.txt_video_title);

									// A JSON null title is shown as "-".
									if (!videoObj.get("title").isJsonNull()) {
										tvTitleVideo.setText(videoObj.get("title").getAsString());
									} else {
										tvTitleVideo.setText("-");
									}

									LinearLayout linkMobile = laysVideo.findViewById(R.id.link_video);

									String videoUrl = "";
									if (!videoObj.get("video_url").isJsonNull()) {
										videoUrl = videoObj.get("video_url").getAsString();
									}else{
										videoUrl="watch?v=11234";
									}
									// The video id follows "watch?v=" or, failing that, the last '/'
									final String finalVideoId;
									if(videoUrl!=null) {
										if(videoUrl.contains("watch?v=")) {
											// The offset 8 is the length of "watch?v=", so
											// "…watch?v=abc123" yields "abc123", while
											// "…/embed/xyz" falls through to the last '/' and
											// yields "xyz".
											finalVideoId=videoUrl.substring(videoUrl.indexOf("watch?v=")+8);
										}else{
											finalVideoId = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
										}
									} else {
										finalVideoId = "";
									}

									RelativeLayout lyVideoTitle = laysVideo.findViewById(R.id.lay_title);
									// Tapping the title strip opens the full-screen player with
									// the extracted id as a String extra.
									lyVideoTitle.setOnClickListener((View.OnClickListener) view -> {
										Intent intent = new Intent(getActivity() , YuuPlayerFullscreen.class);
										intent.putExtra(YuuPlayerFullscreen.PARAM_VIDEO_ID, finalVideoId);
										startActivity(intent);
									});

									YouTubePlayerView youTubePlayerView = laysVideo.findViewById(R.id.youtube_player_view);

									// Only the play/pause control is kept on the inline player;
									// the menu, title, full-screen and YouTube buttons are hidden.
									youTubePlayerView.getPlayerUiController()
											.showMenuButton(false)
											.showVideoTitle(false)
											.showPlayPauseButton(true)
											.showFullscreenButton(false)
											.showYouTubeButton(false);
									// Registering the view as a lifecycle observer lets the
									// library pause and release it along with the fragment's
									// lifecycle.
									getLifecycle().addObserver(youTubePlayerView);
									youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
										@Override
										public void onReady(@androidx.annotation.NonNull YouTubePlayer youTubePlayer) {
											String videoId = finalVideoId;
											// cueVideo loads the video at 0 seconds without
											// starting playback.
											youTubePlayer.cueVideo(videoId, 0);
										}
									});

									if(mLayVideo != null) {
										mLayVideo.addView(laysVideo);
									}
								}
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						if(mRefreshLayout != null) {
							mRefreshLayout.setRefreshing(false);
						}
						e.printStackTrace();
					}

					@Override
					public void onComplete() {
						if(mRefreshLayout != null) {
							mRefreshLayout.setRefreshing(false);
						}
					}
				});
	}

	/**
	 * Replaces both DataManager's video cache and the adapter's list only when the response list
	 * is non-empty, so an empty reply keeps the previous videos on screen.
	 */
	private void getVideos2() {
		if(getActivity() == null){
			return;
		}

		mDataManager.requestVideos2()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<CommonResponse<CommonListData<Video>>>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
						mDisposables.add(d);
					}

					@Override
					public void onNext(@NonNull CommonResponse<CommonListData<Video>> commonResponse) {
						try {
							if (commonResponse.getData() != null &&
									commonResponse.getData().list != null &&
									commonResponse.getData().list.size() > 0) {

								mDataManager.clearVideos();
								for(Video v: commonResponse.getData().list) {
									mDataManager.addVideo(v);
								}

								videoAdapter.swapData(commonResponse.getData().list);
							}

						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						e.printStackTrace();
						if(mRefreshLayout != null) {
							mRefreshLayout.setRefreshing(false);
						}
					}

					@Override
					public void onComplete() {
						if(mRefreshLayout != null) {
							mRefreshLayout.setRefreshing(false);
						}
					}
				});
	}

	private void initReferenceFromAsset() {
		BoilerplateApplication.get(BoilerplateApplication.mContext).getPreferences();
		// Starts the presenter's reference loads in this order: bundled asset reference data, then
		// money data, then agri data from the API.
		referencePresenter.initReferenceFromAsset();

		referencePresenter.requestMoneyFromApi();
		referencePresenter.requestAgriFromApi();
	}

	/**
	 * Rebuilds the horizontal news rows and DataManager's news cache from data.news; an empty
	 * array and a request error both hide the scroll view and show the empty-news layout.
	 */
	private void getNews() {
		try {
			mDataManager.requestNews()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new Observer<JsonObject>() {
						@Override
						public void onSubscribe(Disposable d) {
							mDisposables.add(d);

						}

						@Override
						public void onNext(JsonObject jsonObject) {
							try {
								if (jsonObject.getAsJsonObject("data") != null &&
										jsonObject.getAsJsonObject("data").get("news") != null &&
										jsonObject.getAsJsonObject("data").getAsJsonArray("news").size() > 0) {

									hsvNews.setVisibility(View.VISIBLE);

									JsonArray ja = jsonObject.getAsJsonObject("data").getAsJsonArray("news");
									mLayNews.removeAllViews();
									// The cache is cleared and then refilled with one News per
									// row, in row order, so it stays in step with what is shown.
									mDataManager.clearNews();
									if(mLayEmptyNews != null) {
										mLayEmptyNews.setVisibility(View.GONE);
									}
									for (int i = 0; i < ja.size(); i++) {
										JsonObject news = ja.get(i).getAsJsonObject();
										News.Builder builder = News.builder();
										// Title is set only when present; date, image and content
										// fall back to "" for JSON nulls.
										if (!news.get("title").isJsonNull()) {
											builder.title(news.get("title").getAsString());
										}
										if (!news.get("date_created").isJsonNull()) {
											builder.date(news.get("date_created").getAsString());
										} else {
											builder.date("");
										}
										if (!news.get("photo_file").isJsonNull()) {
											builder.image(news.get("photo_file").getAsString());
										} else {
											builder.image("");
										}
										if (!news.get("content").isJsonNull()) {
											builder.content(news.get("content").getAsString());
										} else {
											builder.content("");
										}

										LinearLayout laysNews = (LinearLayout) getActivity().getLayoutInflater().
												inflate(R.layout.row_news_dashboard_horizontal, null, false);

										News myNews = builder.build();

										mDataManager.addNews(myNews);

										RoundedImageView imgNews = laysNews.findViewById(R.id.ivNews);
										RelativeLayout rvNews = laysNews.findViewById(R.id.rvNews);
										TextView tvTitleNews = laysNews.findViewById(R.id.tvJudul);
										TextView tvSnipetNews = laysNews.findViewById(R.id.tvSnipet);
										TextView tvDateNews = laysNews.findViewById(R.id.tvTanggal);

										tvTitleNews.setText(myNews.title());
										tvDateNews.setText(myNews.date());
										// The snippet is the first 100 characters of content plus
										// "..." rendered as HTML; for example, 250 characters give
										// 100 plus the ellipsis and 40 characters give all 40 plus
										// the ellipsis.
										tvSnipetNews.setText(Html.fromHtml(myNews.content().substring(0,
												myNews.content().length() > 100 ? 100 : myNews.content().length()) + "..."));

										// The image and the tap-to-detail listener are set only
										// when the news item has an image URL; rows without one
										// cannot be opened.
										if (!TextUtils.isEmpty(myNews.image())) {
											try {
												Glide.with(getActivity()).load(myNews.image()).into(imgNews);
											} catch (Exception ex) {
												ex.printStackTrace();
											}

											rvNews.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													Intent newsDetail = NewsDetailActivity.getStartIntent(getActivity(), myNews);
													startActivity(newsDetail);
												}
											});
										}
										if(mLayNews != null) {
											mLayNews.addView(laysNews);
										}
									}
								} else {
									hsvNews.setVisibility(View.GONE);
									mLayEmptyNews.setVisibility(View.VISIBLE);
								}
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}

						@Override
						public void onError(Throwable e) {
							e.printStackTrace();
							if(hsvNews != null) {
								hsvNews.setVisibility(View.GONE);
							}
							if(mLayEmptyNews != null) {
								mLayEmptyNews.setVisibility(View.VISIBLE);
							}
						}

						@Override
						public void onComplete() {

						}
					});
		} catch (Exception ex) {
			// Exceptions thrown while building the request are only printed.
			System.out.println(ex);
		}
	}

	/**
	 * Read from the "isCoffee" preference in onCreateView, and only for farmers without coffee
	 * plus.
	 */
	Boolean showCoffeeDialog = true;
	/**
	 * Filled from the presenter in onCreateView for farmers; stays false for other roles.
	 */
	boolean coffeePlus = false;

	/**
	 * Each of the nine ids used by the menu tiles has a branch starting its activity; any other id
	 * does nothing.
	 */
	private void dashMenuClicked(int menuId) {
	if (menuId == R.id.btn_home_money) {
		Intent newIntent = MoneyActivity.getStartIntent(getActivity());
		startActivity(newIntent);
	} else if (menuId == R.id.btn_home_library) {
		Intent manualIntent = KnowledgeManualActivity.getStartIntent(getActivity());
		startActivity(manualIntent);
	} else if (menuId == R.id.btn_home_training) {
		Intent trainingIntent = TrainingActivity.getStartIntent(getActivity());
		startActivity(trainingIntent);
	} else if (menuId == R.id.btn_home_farmer_profile) {
		Intent profileIntent = FarmerProfileActivity.getStartIntent(getActivity());
		startActivity(profileIntent);
	} else if (menuId == R.id.btn_home_farm_profile) {
		Intent farmIntent = GardenProfileActivity.getStartIntent(getActivity());
		startActivity(farmIntent);
	} else if (menuId == R.id.btn_home_agri_calendar) {
		Intent agriIntent = AgriCalendarActivity.getStartIntent(getActivity());
		startActivity(agriIntent);
	} else if (menuId == R.id.btn_home_fin_calendar) {
		Intent financialIntent = FinancialCalendarActivity.getStartIntent(getActivity());
		startActivity(financialIntent);
	} else if (menuId == R.id.btn_home_price_info) {
		Intent financialIntent = PriceInfoNewActivity.getStartIntent(getActivity());
		startActivity(financialIntent);
	}else if (menuId == R.id.btn_home_demoplot) {
		Intent demoplotIntent = DemoplotActivity.getStartIntent(getActivity());
		startActivity(demoplotIntent);
	}
}

	/**
	 * Defaults to false; written in onCreateView and onResume from the object type and read in
	 * onViewCreated and onResume.
	 */
	private boolean isFarmer = false;
}
