package com.quatalia.farmxtension.data;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.local.CustomerTable;
import com.quatalia.farmxtension.data.local.DatabaseHelper;
import com.quatalia.farmxtension.data.local.ExpenseTable;
import com.quatalia.farmxtension.data.local.NurseryTable;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.data.local.SupplierTable;
import com.quatalia.farmxtension.data.model.Agent;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.AgriCalendarRecommendation;
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.AoDetail;
import com.quatalia.farmxtension.data.model.AoFailReason;
import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.data.model.AppVersion;
import com.quatalia.farmxtension.data.model.CategoryAndCount;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.data.model.CoachingPhoto;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.data.model.Demoplot;
import com.quatalia.farmxtension.data.model.DemoplotAction;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.ExpenseCategory;
import com.quatalia.farmxtension.data.model.Farmer;
import com.quatalia.farmxtension.data.model.GardenFdp;
import com.quatalia.farmxtension.data.model.LegalStatus;
import com.quatalia.farmxtension.data.model.MoneyCategory;
import com.quatalia.farmxtension.data.model.MoneyAndAgriCal;
import com.quatalia.farmxtension.data.model.MoneyCommodity;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.data.model.MoneyOutType;
import com.quatalia.farmxtension.data.model.MoneyUnit;
import com.quatalia.farmxtension.data.model.News;
import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.data.model.PriceInfo;
import com.quatalia.farmxtension.data.model.Product;
import com.quatalia.farmxtension.data.model.Region;
import com.quatalia.farmxtension.data.model.ResponseCentral;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.data.model.SaleChart;
import com.quatalia.farmxtension.data.model.SaleDetail;
import com.quatalia.farmxtension.data.model.SaleReport;
import com.quatalia.farmxtension.data.model.SmeCategory;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.data.model.TaskCategory;
import com.quatalia.farmxtension.data.model.TaskRecommendationV2;
import com.quatalia.farmxtension.data.model.TaskStatus;
import com.quatalia.farmxtension.data.model.User2;
import com.quatalia.farmxtension.data.model.Video;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.weather.Forecast;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.data.remote.AppFirebaseMessagingService;
import com.quatalia.farmxtension.data.remote.BluetoothReaderService;
import com.quatalia.farmxtension.data.remote.CentralService;
import com.quatalia.farmxtension.data.remote.FarmRetailService;
import com.quatalia.farmxtension.data.remote.WeatherService;
import com.quatalia.farmxtension.data.remote.worker.SyncAgriWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncAoDetailWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncAoWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncCoachingDetailWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncCoachingWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncCustomerWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncExpenseWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncMoneyWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncNurseryWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncSupplierWorker;
import com.quatalia.farmxtension.data.remote.worker.WorkerManager;
import com.quatalia.farmxtension.util.AppHelper;
import com.squareup.sqlbrite2.BriteDatabase;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import ktv.metadata.KtvMetadata;

import okhttp3.ResponseBody;

import retrofit2.Call;

import static android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

/**
 * The one entry of the screens and workers to the data: the local database, the preferences, the
 * servers, the signed-in user and a few lists kept in memory. Reads of the local tables are for
 * the signed-in user (storedBy); saves that the servers must get queue a record-upload worker.
 */
@Singleton
public class DataManager {

    public static String API_BASE_RESOURCE = "/api/";
    public static String API_SERVER_RETAIL = "https://farmretail.example";
    public static String S3_BASE_URL = "https://farmx-media.s3.example/";

    /** Basic-auth credentials of the event servers; "" = no auth. */
    public static String usernameUploadDataWorker = "";
    public static String passwordUploadDataWorker = "";
    public static String username = "";
    public static String password = "";

    private static final String PREF_USER = "user";
    private static final String PREF_PROFILE = "profile";
    private static final String PREF_RANK_POSTED = "rankPosted";
    private static final String PREF_LATLON = "latlon";
    private static final double NO_LATITUDE = 90.0;
    private static final double NO_LONGITUDE = -54.0;

    private final WeatherService mWeatherService;
    private final PreferencesHelper mPreferencesHelper;
    private final DatabaseHelper mDatabaseHelper;
    private final FarmRetailService mFarmRetailService;
    private final BluetoothReaderService mBluetoothReaderService;
    private final CentralService mCentralService;

    private User2 mUser;
    private final List<Agent> mAgents = new ArrayList<>();
    private final List<News> mNews = new ArrayList<>();
    private final List<Video> mVideos = new ArrayList<>();
    private final List<JsonObject> mManuals = new ArrayList<>();

    @Inject
    public DataManager(WeatherService weatherService, PreferencesHelper preferencesHelper,
                       DatabaseHelper databaseHelper, FarmRetailService frService,
                       BluetoothReaderService btService, CentralService centralService) {
        mWeatherService = weatherService;
        mPreferencesHelper = preferencesHelper;
        mDatabaseHelper = databaseHelper;
        mFarmRetailService = frService;
        mBluetoothReaderService = btService;
        mCentralService = centralService;
        // The event server credentials of the settings downloaded last.
        KtvMetadata.useSettings();
    }

    /**
     * The central server of the app mode; "farmcloud" requests go there too.
     */
    public static String getCentralServer() {
        return "live".equalsIgnoreCase(AppHelper.appMode()) ? "https://central.example" : "https://central-devel.example";
    }

    //region services and helpers
    public CentralService getCentralService() {
        return mCentralService;
    }

    public FarmRetailService getRetailService() {
        return mFarmRetailService;
    }

    public DatabaseHelper getDatabaseHelper() {
        return mDatabaseHelper;
    }

    public PreferencesHelper getPreferencesHelper() {
        return mPreferencesHelper;
    }

    /**
     * Headers of every authenticated request: the signed-in user's token.
     */
    public Map<String, String> getRequestHeader() {
        Map<String, String> headers = new HashMap<>();
        String auth = AppHelper.getBasicAuth();
        if (!TextUtils.isEmpty(auth)) headers.put("Authorization", auth);
        headers.put("username", getUserName());
        return headers;
    }
    //endregion

    //region user and profile
    public User2 getUser() {
        if (mUser == null) {
            String json = mPreferencesHelper.getString(PREF_USER, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    mUser = User2.Builder.fromJson(JsonParser.parseString(json).getAsJsonObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mUser;
    }

    public void setUser(User2 user) {
        mUser = user;
    }

    public String getUserName() {
        User2 user = getUser();
        return (user == null || user.userName() == null) ? "" : user.userName();
    }

    public String getUserNameRandom() {
        return getUserName();
    }

    public void setProfile(JsonObject profile) {
        mPreferencesHelper.put(PREF_PROFILE, profile.toString());
    }

    /**
     * A value of the stored profile, else of the attributes the sign-in answered with; "" when
     * neither has it.
     */
    private String profileValue(String key) {
        for (String pref : new String[]{PREF_PROFILE, PREF_USER}) {
            try {
                JsonObject json = JsonParser.parseString(mPreferencesHelper.getString(pref, "{}")).getAsJsonObject();
                if (PREF_USER.equals(pref) && json.has("data")) {
                    json = json.getAsJsonObject("data").getAsJsonObject("attributes");
                }
                if (json != null && json.has(key) && !json.get(key).isJsonNull()) {
                    JsonElement value = json.get(key);
                    return value.isJsonPrimitive() ? value.getAsString()
                            : value.isJsonObject() && value.getAsJsonObject().has("value")
                            ? value.getAsJsonObject().get("value").getAsString() : value.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getObjectType() {
        return profileValue("object_type");
    }

    public String getObjectId() {
        return profileValue("object_id");
    }

    public String getSimpleId() {
        return profileValue("simple_id");
    }

    public String getFarmerPhoto() {
        return profileValue("picture");
    }

    public String getDistrictFarmer() {
        return profileValue("district_name");
    }

    public boolean isRankPosted() {
        return mPreferencesHelper.getBoolean(PREF_RANK_POSTED, false);
    }

    public void setRankPosted(boolean posted) {
        mPreferencesHelper.put(PREF_RANK_POSTED, posted);
    }

    /**
     * Sign-out: the signed-in user, the preferences and the in-memory lists go.
     */
    public void clearAllData() {
        mUser = null;
        mPreferencesHelper.clear();
        mAgents.clear();
        mNews.clear();
        mVideos.clear();
        mManuals.clear();
        subscribe(mDatabaseHelper.emptyAllCart());
    }

    /**
     * The last known position of the device, kept in pref "latlon" as "lat,lon"; (90, -54) when
     * there is none or no permission.
     */
    public LatLng getCoordinate(FragmentActivity activity, boolean isPullToRefresh) {
        Context context = activity != null ? activity : BoilerplateApplication.mContext;
        Location best = null;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String provider : lm.getProviders(true)) {
                    Location location = lm.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
        }
        if (best != null) {
            mPreferencesHelper.put(PREF_LATLON, best.getLatitude() + "," + best.getLongitude());
            return new LatLng(best.getLatitude(), best.getLongitude());
        }
        String stored = mPreferencesHelper.getString(PREF_LATLON, "NONE");
        if (!isPullToRefresh && stored.contains(",")) {
            String[] parts = stored.split(",");
            return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        }
        return new LatLng(NO_LATITUDE, NO_LONGITUDE);
    }
    //endregion

    //region in-memory lists
    public void addAgent(Agent agent) {
        mAgents.add(agent);
    }

    /**
     * The help-desk contact shown after the field agents.
     */
    public void addDummyFA() {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("fullname", "Help Desk");
        attributes.addProperty("username", "helpdesk");
        attributes.addProperty("email", "support@company.example");
        mAgents.add(Agent.Builder.fromJson(attributes));
    }

    public List<Agent> getAgents() {
        return mAgents;
    }

    public void clearAgents() {
        mAgents.clear();
    }

    public void addNews(News news) {
        mNews.add(news);
    }

    public List<News> getNews() {
        return mNews;
    }

    public void clearNews() {
        mNews.clear();
    }

    public void addVideo(Video video) {
        mVideos.add(video);
    }

    public List<Video> getVideos() {
        return mVideos;
    }

    public void clearVideos() {
        mVideos.clear();
    }

    public Object getManuals() {
        return mManuals;
    }
    //endregion

    //region servers
    public Observable<CommonResponse<AgriCalendarRecommendation>> getAgriCalendarRecomendation(String month, String year, String objectId) {
        return mCentralService.getAgriCalendarRecomendation(getRequestHeader(), month, year, objectId);
    }

    public Observable<CommonResponse<CommonListData<JsonObject>>> getAgronomistProfile() {
        return mCentralService.getAgronomistProfile(getRequestHeader(), getUserName());
    }

    public Observable<CommonResponse<CommonListData<JsonObject>>> getFarmerProfile() {
        return mCentralService.getFarmerProfile(getRequestHeader(), getUserName());
    }

    public Observable<CommonResponse<CommonListData<Demoplot>>> getDemoplot() {
        return mCentralService.getDemoplotPartner(getRequestHeader(), getUser() == null ? "" : getUser().partnerId());
    }

    public Observable<CommonResponse<CommonListData<Demoplot>>> getDemoplotFG(String simpleId) {
        return mCentralService.getDemoplotFarmerGroup(getRequestHeader(), simpleId);
    }

    public Observable<CommonResponse<CommonListData<DemoplotAction>>> getDemoplotAction(String demoplotId) {
        return mCentralService.getDemoplotAction(getRequestHeader(), demoplotId);
    }

    public Observable<CommonResponse<CommonListData<DemoplotAction>>> getDemoplotActionByDate(String demoplotId, String month, String year) {
        return mCentralService.getDemoplotActionByDate(getRequestHeader(), demoplotId, month, year);
    }

    public Observable<CommonResponse<CommonListData<JsonObject>>> requestRanking() {
        return mCentralService.getRanking(getRequestHeader(), getSimpleId());
    }

    public Observable<JsonObject> postRanking() {
        JsonObject body = new JsonObject();
        body.addProperty("farmer_id", getSimpleId());
        body.addProperty("username", getUserName());
        return mCentralService.postRanking(getRequestHeader(), body.toString());
    }

    public Observable<JsonObject> requestManuals() {
        return mCentralService.getManuals(getRequestHeader());
    }

    public Observable<JsonObject> requestNews() {
        return mCentralService.getNews(getRequestHeader());
    }

    public Observable<JsonObject> requestVideos() {
        return mCentralService.getVideos(getRequestHeader());
    }

    public Observable<CommonResponse<CommonListData<Video>>> requestVideos2() {
        return mCentralService.getVideos2(getRequestHeader());
    }

    public Observable<CommonResponse<CommonListData<PriceInfo>>> requestPriceInfo() {
        return mCentralService.getPriceInfo(getRequestHeader());
    }

    public Observable<JsonObject> requestTrainingFBS() {
        return mCentralService.getTrainings(getRequestHeader(), getSimpleId());
    }

    public Observable<JsonObject> requestTrainingStaff() {
        return mCentralService.getStaffTrainings(getRequestHeader(), getObjectId());
    }

    public Observable<CommonResponse<CommonListData<Customer>>> requestCustomerList(String startDate, String endDate) {
        return mCentralService.getCustomerList(getRequestHeader(), getUserName(), startDate, endDate);
    }

    public Observable<CommonResponse<CommonListData<JsonObject>>> requestCustomerFdpListAsJson(String startDate, String endDate) {
        return mFarmRetailService.getCustomerFdpListAsJson(getRequestHeader(), getUserName(), startDate, endDate);
    }

    public Observable<CommonResponse<CommonListData<Supplier>>> getSupplierByUserListApi() {
        return mCentralService.getSupplierByUser(getRequestHeader(), getUserName());
    }

    public Observable<CommonResponse<CommonListData<Nursery>>> requestNurseryListFromApi() {
        return mFarmRetailService.getNurseryList(getRequestHeader(), getUserName());
    }

    public Observable<CommonResponse<CommonListData<JsonObject>>> lookUpFarmer(String personExtId) {
        return mFarmRetailService.lookupFarmer("farmer-lookup/" + personExtId, getRequestHeader());
    }

    public Observable<ResponseCentral<AppVersion>> getVersion() {
        return mFarmRetailService.getVersion(getRequestHeader());
    }

    public Call<ResponseBody> downloadFinancialReport(String url) {
        return mFarmRetailService.downloadFinancialReport(url);
    }

    /**
     * The profile server answers in JSON:API form ({"data": [{"type", "attributes"}]}); "request"
     * names what is asked for.
     */
    private Observable<JsonObject> requestProfile(String request, String personExtId, String partnerId) {
        JsonObject body = new JsonObject();
        body.addProperty("request", request);
        body.addProperty("person_ext_id", personExtId);
        body.addProperty("partner_id", partnerId);
        return mFarmRetailService.getProfileDashboard(AppHelper.getBasicAuth(), body.toString());
    }

    public Observable<JsonObject> requestFieldAgent(String personExtId, String partnerId) {
        return requestProfile("field_agent", personExtId, partnerId);
    }

    public Observable<JsonObject> requestProfilPetani(String personExtId, String partnerId) {
        return requestProfile("profile", personExtId, partnerId);
    }

    public Observable<JsonObject> requestProfilePetaniBasic(String personExtId, String partnerId) {
        return requestProfile("basic", personExtId, partnerId);
    }

    /**
     * Asks the report server for the financial report file of one month and farm: {"success",
     * "fileurl"}.
     */
    public Observable<JsonObject> requestReportUrl(String year, String month, String farm) {
        JsonObject body = new JsonObject();
        body.addProperty("action", "financial_report");
        body.addProperty("username", getUserName());
        body.addProperty("year", year);
        body.addProperty("month", month);
        body.addProperty("farm", farm);
        return mFarmRetailService.requestDirect("report/financial", AppHelper.getBasicAuth(), body.toString());
    }

    public Observable<List<Forecast>> getForecast() {
        return mDatabaseHelper.getForecast();
    }

    /**
     * Forecast entries downloaded so far.
     */
    public int getForecastCount() {
        try (Cursor cursor = mDatabaseHelper.getBriteDb().query("SELECT count(*) FROM forecast")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public Observable<JsonObject> requestWeatherByLatLon(double lat, double lon) {
        return mWeatherService.getWeatherByLatLon(lat, lon, "metric", Locale.getDefault().getLanguage(), WeatherService.APP_ID);
    }

    /**
     * The company profile of the signed-in SME: the first farmer that the lookup stored under
     * pref "profile".
     */
    public Observable<Supplier> getProfileDetail() {
        return Observable.fromCallable(() -> {
            JsonObject json = JsonParser.parseString(mPreferencesHelper.getString(PREF_PROFILE, "{}")).getAsJsonObject();
            return Supplier.Builder.fromJson(json);
        });
    }

    /**
     * Topics and token of the push messages, once Firebase is set up in this build.
     */
    public void registerFirebase() {
        if (!FirebaseApp.getApps(BoilerplateApplication.mContext).isEmpty()) {
            new AppFirebaseMessagingService().init();
        }
    }

    /**
     * The device-gateway registration needs no more than the push token here.
     */
    public void registerAwsIOT() {
    }

    /**
     * A data message asks the app to fetch something again: "reference" reloads the reference
     * lists, "news" / "video" empty their cache so the dashboard fetches them anew.
     */
    public void handleDataMessageNotif(RemoteMessage remoteMessage) {
        String action = remoteMessage.getData().get("action");
        if ("reference".equalsIgnoreCase(action)) {
            com.quatalia.farmxtension.KtvCustomModule.syncReference();
        } else if ("news".equalsIgnoreCase(action)) {
            clearNews();
        } else if ("video".equalsIgnoreCase(action)) {
            clearVideos();
        }
    }
    //endregion

    //region reference data
    public void initMoneyCategoryFromApi(CommonResponse<CommonListData<MoneyCategory>> response) {
        mDatabaseHelper.initMoneyCategory(response.getData().list);
    }

    public void initCommodityFromApi(CommonResponse<CommonListData<MoneyCommodity>> response) {
        mDatabaseHelper.initCommodity(response.getData().list);
    }

    public void initMoneyType(CommonResponse<CommonListData<MoneyOutType>> response) {
        mDatabaseHelper.initMoneyType(response.getData().list);
    }

    public void initMoneyUnit(CommonResponse<CommonListData<MoneyUnit>> response) {
        mDatabaseHelper.initMoneyUnit(response.getData().list);
    }

    public void initTaskStatus(CommonResponse<CommonListData<TaskStatus>> response) {
        mDatabaseHelper.initTaskStatus(response.getData().list);
    }

    public void initTaskCategory(CommonResponse<CommonListData<TaskCategory>> response) {
        mDatabaseHelper.initTaskCategory(response.getData().list);
    }

    public void initTaskRecommendation(JsonArray jsonArray) {
        mDatabaseHelper.initTaskRecommendation(jsonArray);
    }

    public void initTaskRecommendationV2(JsonArray jsonArray) {
        mDatabaseHelper.initTaskRecommendationV2(jsonArray);
    }

    /**
     * Downloads the reference lists of the supplier and expense forms into their tables, which the
     * forms read (offline too). A failed or empty answer keeps the rows stored before.
     */
    public void syncReferenceLists() {
        Map<String, String> headers = getRequestHeader();
        initFromApi(mCentralService.getExpenseCategoryList(headers), mDatabaseHelper::initExpenseCategory);
        initFromApi(mCentralService.getSmeCategoryList(headers), mDatabaseHelper::initSmeCategory);
        initFromApi(mCentralService.getLegalStatusList(headers), mDatabaseHelper::initLegalStatus);
        initFromApi(mCentralService.getRegionList(headers), mDatabaseHelper::initRegion);
    }

    private static <T> void initFromApi(Observable<CommonResponse<CommonListData<T>>> request, Consumer<JsonArray> init) {
        request.subscribeOn(Schedulers.io()).subscribe(response -> {
            List<T> list = listOf(response);
            if (!list.isEmpty()) init.accept(new Gson().toJsonTree(list).getAsJsonArray());
        }, Throwable::printStackTrace);
    }

    public void triggerMigration() {
        mDatabaseHelper.triggerMigration();
    }

    public List<DashMenu> getCommodities() {
        return mDatabaseHelper.getCommodities().blockingFirst();
    }

    public DashMenu getCommodity(int id) {
        return firstOrNull(mDatabaseHelper.getCommodity(id));
    }

    public List<DashMenu> getMoneyCategories() {
        return mDatabaseHelper.getMoneyCategories().blockingFirst();
    }

    public DashMenu getMoneyCategory(int id) {
        return firstOrNull(mDatabaseHelper.getMoneyCategory(id));
    }

    public List<DashMenu> getMoneyTypes(int categoryId) {
        return mDatabaseHelper.getMoneyTypes(categoryId).blockingFirst();
    }

    public DashMenu getMoneyType(int id) {
        return firstOrNull(mDatabaseHelper.getMoneyType(id));
    }

    public List<DashMenu> getMoneyUnits() {
        return mDatabaseHelper.getMoneyUnits().blockingFirst();
    }

    public DashMenu getMoneyUnit(int id) {
        return firstOrNull(mDatabaseHelper.getMoneyUnit(id));
    }

    public List<DashMenu> getTaskCategories() {
        return mDatabaseHelper.getTaskCategories().blockingFirst();
    }

    public TaskCategory getTaskCategory(int id) {
        return firstOrNull(mDatabaseHelper.getTaskCategory(id));
    }

    public List<DashMenu> getTaskStatuses() {
        return mDatabaseHelper.getTaskStatuses().blockingFirst();
    }

    public DashMenu getTaskStatus(int id) {
        return firstOrNull(mDatabaseHelper.getTaskStatus(id));
    }

    public List<DashMenu> getTaskRecommendationList(int month) {
        return mDatabaseHelper.getTaskRecommendationList(month).blockingFirst();
    }

    public List<TaskRecommendationV2> getTaskRecommendationV2List(String kecamatan, int month) {
        return mDatabaseHelper.getTaskRecommendationV2List(kecamatan, month).blockingFirst();
    }

    public int getTaskRecommBySubDistrict(String kecamatan) {
        return mDatabaseHelper.getTaskRecommCount(kecamatan).blockingFirst();
    }

    public int getTaskProgress() {
        return mDatabaseHelper.getTaskProgress().blockingFirst();
    }

    public Observable<List<ExpenseCategory>> getExpenseCategories() {
        return mDatabaseHelper.getExpenseCategories();
    }

    public Observable<List<LegalStatus>> getLegalStatuses() {
        return mDatabaseHelper.getLegalStatuses();
    }

    public Observable<List<SmeCategory>> getSmeCategories() {
        return mDatabaseHelper.getSmeCategories();
    }

    public Observable<List<Region>> getProvinces() {
        return mDatabaseHelper.getProvinces();
    }

    public Observable<List<Region>> getDistricts(Integer provinceId) {
        return mDatabaseHelper.getDistricts(provinceId);
    }

    /**
     * The region row of a supplier's district (its province with it): a supplier's village_id
     * column holds a district id.
     */
    public Observable<Region> getVillage(String villageCode) {
        return mDatabaseHelper.getDistrict(villageCode);
    }

    public Observable<List<AoFailReason>> getFailReasonList() {
        return mDatabaseHelper.getAoFailReasonList();
    }

    public Observable<List<AoQuiz>> getQuestionList() {
        return mDatabaseHelper.getQuestionList();
    }

    public Observable<AoQuiz> getQuestionDetail(String id) {
        return mDatabaseHelper.getQuestionDetail(id);
    }
    //endregion

    //region money
    /**
     * Saves the record (new or edited, by uid) and queues its upload.
     */
    public void addMoneyIn(MoneyIn moneyIn) {
        insertOrReplace("money_in", "uid", moneyIn.uid(), moneyValues(moneyIn));
        addWorkSyncMoney(moneyIn);
    }

    public void addWorkSyncMoney(MoneyIn moneyIn) {
        enqueueSync(SyncMoneyWorker.class, "money_in", "uid", moneyIn.uid(), null, null);
    }

    public void setMoneySynced(String uid) {
        setSynced("money_in", "uid", uid);
    }

    public void deleteMoney(MoneyIn moneyIn) {
        subscribe(mDatabaseHelper.deleteMoney(moneyIn));
        addWorkSyncMoney(moneyIn);
    }

    public MoneyIn getMoneyDetail(String uid) {
        return mDatabaseHelper.getMoneyDetail(uid).blockingFirst();
    }

    public Observable<List<MoneyIn>> getMoneyInList(String from, String to, int farmNumber) {
        return mDatabaseHelper.getMoneyInList(getUserName(), from, to, farmNumber);
    }

    public Observable<List<MoneyIn>> getMoneyOutList(String from, String to, int farmNumber) {
        return mDatabaseHelper.getMoneyOutList(getUserName(), from, to, farmNumber);
    }

    public Observable<List<MoneyIn>> getMoneyList(String from, String to) {
        return mDatabaseHelper.getMoneyList(getUserName(), from, to);
    }

    public Observable<List<MoneyIn>> getMoneyList(String date) {
        return mDatabaseHelper.getMoneyListForEvents(getUserName(), date);
    }

    public Observable<List<MoneyIn>> getMoneyListForEvents() {
        return mDatabaseHelper.getMoneyListForEvents(getUserName(), "");
    }

    /**
     * Records the server already has: stored as synced.
     */
    public void insertMoneyFromApi(List<MoneyIn> list) {
        for (MoneyIn moneyIn : list) {
            ContentValues values = moneyValues(moneyIn);
            values.put("action", "SYNCED");
            insertOrReplace("money_in", "uid", moneyIn.uid(), values);
        }
    }

    /**
     * Money in, money out and agri tasks of a range and farm (0 = every farm), for the financial
     * calendar.
     */
    public Observable<MoneyAndAgriCal> getFinancialSummary(String from, String to, int farmNumber) {
        return mDatabaseHelper.getFinancialCalendar(getUserName(), from, to, farmNumber);
    }

    public Observable<Pair<Double, Double>> getTotalRevenueAndExpense(String from, String to) {
        return mDatabaseHelper.getTotalRevenueAndExpense(getUserName(), from, to);
    }
    //endregion

    //region agri calendar
    public long addTask(AgriCalendar agriCalendar) {
        long row = insertOrReplace("agri_calendar", "uid", agriCalendar.uid(), agriValues(agriCalendar));
        if (row > -1) addWorkSyncAgri(agriCalendar);
        return row;
    }

    public void addWorkSyncAgri(AgriCalendar agriCalendar) {
        enqueueSync(SyncAgriWorker.class, "agri_calendar", "uid", agriCalendar.uid(), null, null);
    }

    public void setAgriSynced(String uid) {
        setSynced("agri_calendar", "uid", uid);
    }

    public void deleteAgriCalendar(AgriCalendar agriCalendar) {
        subscribe(mDatabaseHelper.deleteAgriCalendar(agriCalendar));
        addWorkSyncAgri(agriCalendar);
    }

    public AgriCalendar getAgriCalendarDetail(String uid) {
        return mDatabaseHelper.getAgriCalendarDetail(uid).blockingFirst();
    }

    public Observable<List<AgriCalendar>> getTaskList(String from, String to) {
        return mDatabaseHelper.getTaskListForEvents(getUserName(), from, to);
    }

    public Observable<List<AgriCalendar>> getTaskListForEvents() {
        return mDatabaseHelper.getTaskListForEvents(getUserName(), "", "");
    }

    public void insertAgriFromApi(List<AgriCalendar> list) {
        for (AgriCalendar agriCalendar : list) {
            ContentValues values = agriValues(agriCalendar);
            values.put("action", "SYNCED");
            insertOrReplace("agri_calendar", "uid", agriCalendar.uid(), values);
        }
    }
    //endregion

    //region customers
    public long addCustomer(Customer customer, String fileName) {
        long row = insertOrReplace("customer", "uid", customer.uid(), CustomerTable.toContentValues(customer));
        if (row > -1) enqueueSync(SyncCustomerWorker.class, "customer", "uid", customer.uid(), customer.action(), fileName);
        return row;
    }

    public void setCustomerSynced(String uid) {
        setSynced("customer", "uid", uid);
    }

    public void insertCustomerFromApi(CommonResponse<CommonListData<Customer>> response) {
        for (Customer customer : listOf(response)) {
            ContentValues values = CustomerTable.toContentValues(customer);
            values.put("action", "SYNCED");
            values.put("stored_by", getUserName());
            insertOrReplace("customer", "uid", customer.uid(), values);
        }
    }

    public void insertCustomerFdpFromApiJson(CommonResponse<CommonListData<JsonObject>> response) {
        insertJsonRows("customer_fdp", "farmer_id", listOf(response));
    }

    public Observable<List<Customer>> getCustomerList() {
        return mDatabaseHelper.getCustomerList(getUserName());
    }

    public Observable<List<Customer>> getCustomerListByCategory(int category) {
        return mDatabaseHelper.getCustomerListByCategory(getUserName(), category);
    }

    public Observable<List<Customer>> getCustomerListWithFarmerId(int start, int limit) {
        return mDatabaseHelper.getCustomerListWithFarmerId(getUserName(), start, limit);
    }

    public Observable<List<CustomerFdp>> getCustomerFDPList(int start, int limit) {
        return mDatabaseHelper.getCustomerFDPList(getUserName(), start, limit);
    }

    public Observable<List<Customer>> getCustomerFDPAsCustomerList(int start, int limit) {
        return mDatabaseHelper.getCustomerFDPAsCustomer(getUserName(), start, limit);
    }

    public Observable<Customer> getCustomerFdpDetailAsCustomer(String farmerId) {
        return mDatabaseHelper.getCustomerFdpDetailAsCustomer(farmerId);
    }

    public Observable<Customer> getCustomerDetail(String uid) {
        return mDatabaseHelper.getCustomerDetail(uid);
    }

    public Observable<CategoryAndCount> getCustomerCategoriesAndTotal() {
        return mDatabaseHelper.getCustomerCategoriesAndTotal(getUserName());
    }

    public Observable<Integer> getGardenCount(String farmerId) {
        return mDatabaseHelper.getGardenCount(farmerId);
    }

    public Observable<GardenFdp> getGardenDetail(String farmerId, String gardenNumber) {
        return mDatabaseHelper.getGardenDetail(farmerId, gardenNumber);
    }

    public Observable<List<GardenFdp>> getGardenList(String farmerId) {
        return mDatabaseHelper.getGardenList(farmerId);
    }

    public Observable<List<Farmer>> getFarmerList(int start, int limit) {
        return mDatabaseHelper.getFarmerList(start, limit);
    }

    public Observable<Farmer> getFarmerDetail(Long farmerId) {
        return mDatabaseHelper.getFarmerDetail(farmerId);
    }
    //endregion

    //region suppliers
    public long addSupplier(Supplier supplier, String fileName) {
        long row = insertOrReplace("supplier", "uid", supplier.SupplierUid(), SupplierTable.toContentValues(supplier));
        if (row > -1) enqueueSync(SyncSupplierWorker.class, "supplier", "uid", supplier.SupplierUid(), supplier.action(), fileName);
        return row;
    }

    public void setSupplierSynced(String uid) {
        setSynced("supplier", "uid", uid);
    }

    public void insertSupplierFromApi(CommonResponse<CommonListData<Supplier>> response) {
        for (Supplier supplier : listOf(response)) {
            ContentValues values = SupplierTable.toContentValues(supplier);
            values.put("action", "SYNCED");
            values.put("stored_by", getUserName());
            insertOrReplace("supplier", "uid", supplier.SupplierUid(), values);
        }
    }

    public Observable<List<Supplier>> getSupplierList() {
        return mDatabaseHelper.getSupplierList(getUserName());
    }
    //endregion

    //region nurseries
    public long addNursery(Nursery nursery, String fileName) {
        long row = insertOrReplace("nursery", "uid", nursery.uid(), NurseryTable.toContentValues(nursery));
        if (row > -1) enqueueSync(SyncNurseryWorker.class, "nursery", "uid", nursery.uid(), nursery.action(), fileName);
        return row;
    }

    public void setNurserySynced(String uid) {
        setSynced("nursery", "uid", uid);
    }

    public void deleteNursery(Nursery nursery, boolean draft) {
        subscribe(mDatabaseHelper.deleteNursery(nursery, draft));
        if (!draft) enqueueSync(SyncNurseryWorker.class, "nursery", "uid", nursery.uid(), "TO_DELETE", null);
    }

    public void insertNurseryFromApi(CommonResponse<CommonListData<Nursery>> response) {
        for (Nursery nursery : listOf(response)) {
            ContentValues values = NurseryTable.toContentValues(nursery);
            values.put("action", "SYNCED");
            values.put("stored_by", getUserName());
            insertOrReplace("nursery", "uid", nursery.uid(), values);
        }
    }

    public Observable<List<Nursery>> getNurseryList() {
        return mDatabaseHelper.getNurseryList(getUserName());
    }
    //endregion

    //region expenses
    public void addExpense(Expense expense) {
        insertOrReplace("expense", "kode_transaksi", expense.TransactionCode(), ExpenseTable.toContentValues(expense));
        enqueueSync(SyncExpenseWorker.class, "expense", "kode_transaksi", expense.TransactionCode(), expense.action(), null);
    }

    public void setExpenseSynced(String kodeTransaksi) {
        setSynced("expense", "kode_transaksi", kodeTransaksi);
    }

    public void deleteExpense(Expense expense, boolean draft) {
        subscribe(mDatabaseHelper.deleteExpense(expense, draft));
        if (!draft) enqueueSync(SyncExpenseWorker.class, "expense", "kode_transaksi", expense.TransactionCode(), "TO_DELETE", null);
    }

    public void insertExpenseFromApi(CommonResponse<CommonListData<Expense>> response) {
        for (Expense expense : listOf(response)) {
            ContentValues values = ExpenseTable.toContentValues(expense);
            values.put("action", "SYNCED");
            values.put("stored_by", getUserName());
            insertOrReplace("expense", "kode_transaksi", expense.TransactionCode(), values);
        }
    }

    public Observable<List<Expense>> getExpenseList() {
        return mDatabaseHelper.getExpenseList(getUserName());
    }

    public Observable<List<Sale>> getExpenseList(String from, String to) {
        return mDatabaseHelper.getExpenseList(getUserName(), from, to);
    }

    public Observable<Expense> getExpenseDetail(String kodeTransaksi) {
        return mDatabaseHelper.getExpenseDetail(kodeTransaksi);
    }

    public Observable<List<Expense>> getExpenseListForExport() {
        return mDatabaseHelper.getExpenseListForExport(getUserName());
    }
    //endregion

    //region AO monitoring
    public Observable<Ao> saveAo(Ao ao, boolean isActive) {
        return mDatabaseHelper.saveAo(getUserName(), ao, isActive);
    }

    /**
     * Queues the upload of the saved AO: as new when asked, else as its action says.
     */
    public void syncAo(Ao ao, boolean isNew) {
        enqueueSync(SyncAoWorker.class, "ao", "uid", ao.uid(), isNew ? "TO_POST" : ao.action(), null);
    }

    public void setAoSynced(String uid) {
        setSynced("ao", "uid", uid);
    }

    public Observable<AoDetail> saveAoDetail(Integer id, String aoUid, int questionId, String monitoring,
                                            String competence, Integer failReasonId, String notes) {
        return mDatabaseHelper.saveAoDetail(id, aoUid, questionId, monitoring, competence, failReasonId, notes);
    }

    public void syncAoDetail(AoDetail aoDetail, String mode) {
        enqueueSync(SyncAoDetailWorker.class, "ao_detail", "id", String.valueOf(aoDetail.id()), mode, null);
    }

    public void deleteAo(Ao ao, boolean isDraft) {
        subscribe(mDatabaseHelper.deleteAO(ao, isDraft));
    }

    public void insertAoFromApi(CommonResponse<CommonListData<JsonObject>> response) {
        insertJsonRows("ao", "uid", listOf(response));
    }

    public Observable<Ao> getAo(String uid) {
        return mDatabaseHelper.getAo(getUserName(), uid);
    }

    public Observable<List<Ao>> getAoList() {
        return mDatabaseHelper.getAoList(getUserName());
    }

    public Observable<List<Ao>> getAoListForExport() {
        return mDatabaseHelper.getAoListForExport(getUserName());
    }

    public Observable<AoDetail> getAoDetail(String aoUid, int questionId) {
        return mDatabaseHelper.getAoDetail(getUserName(), aoUid, questionId);
    }

    public Observable<List<AoDetail>> getAoDetailList(String aoUid) {
        return mDatabaseHelper.getAoDetailList(getUserName(), aoUid);
    }

    /**
     * AO monitorings completed and FDP farmers of the user, as one pair (the list shows "first of
     * second").
     */
    public Observable<Pair<Integer, Integer>> getCustomerAndAoResult() {
        return Observable.zip(mDatabaseHelper.getAoCompletedCount(getUserName()),
                mDatabaseHelper.getAoCustomerFdpCount(getUserName()), Pair::new);
    }
    //endregion

    //region coaching
    public Observable<Long> saveCoaching(Coaching coaching) {
        return mDatabaseHelper.saveCoaching(getUserName(), coaching);
    }

    public void syncCoaching(Coaching coaching) {
        JsonObject row = rowJson("coaching", "uid", coaching.uid());
        enqueueSync(SyncCoachingWorker.class, row, coaching.uid(), coaching.action(),
                stringOf(row, "picture"), stringOf(row, "signature"));
    }

    public void setCoachingSynced(String uid) {
        setSynced("coaching", "uid", uid);
    }

    public Observable<Long> saveCoachingDetail(CoachingDetail coachingDetail) {
        return mDatabaseHelper.saveCoachingDetail(getUserName(), coachingDetail);
    }

    public void syncCoachingDetail(CoachingDetail coachingDetail) {
        enqueueSync(SyncCoachingDetailWorker.class, "coaching_detail", "uid", coachingDetail.uid(), coachingDetail.action(), null);
    }

    public void setCoachingDetailSynced(String uid) {
        setSynced("coaching_detail", "uid", uid);
    }

    public void deleteCoaching(Coaching coaching, boolean isDraft) {
        subscribe(mDatabaseHelper.deleteCoaching(coaching, isDraft));
        if (!isDraft) enqueueSync(SyncCoachingWorker.class, "coaching", "uid", coaching.uid(), "TO_DELETE", null);
    }

    public void deleteCoachingDetail(CoachingDetail coachingDetail, boolean isDraft) {
        subscribe(mDatabaseHelper.deleteCoachingDetail(coachingDetail, isDraft));
        if (!isDraft) enqueueSync(SyncCoachingDetailWorker.class, "coaching_detail", "uid", coachingDetail.uid(), "TO_DELETE", null);
    }

    public void deleteCoachingSignature(CoachingPhoto coachingPhoto) {
        subscribe(mDatabaseHelper.deleteCoachingSignature(coachingPhoto));
    }

    public void insertCoachingFromApi(CommonResponse<CommonListData<JsonObject>> response) {
        insertJsonRows("coaching", "uid", listOf(response));
    }

    public Observable<Coaching> getCoachingByUid(String uid) {
        return mDatabaseHelper.getCoachingByUid(uid);
    }

    public Observable<CoachingDetail> getCoachingDetailByUid(String uid) {
        return mDatabaseHelper.getCoachingDetailByUid(uid);
    }

    public Observable<List<CoachingDetail>> getCoachingDetails(String coachingUid) {
        return mDatabaseHelper.getCoachingDetails(coachingUid);
    }

    public Observable<List<Coaching>> getCoachingList() {
        return mDatabaseHelper.getCoachingList(getUserName());
    }

    public Observable<List<Coaching>> getCoachingListForExport() {
        return mDatabaseHelper.getCoachingListForExport(getUserName());
    }
    //endregion

    //region sales, products and reports
    public void setSaleSynced(String kodeTransaksi) {
        setSynced("sale", "kode_transaksi", kodeTransaksi);
    }

    public void setProductSynced(String uid) {
        setSynced("product", "uid", uid);
    }

    public void setPriceHistorySynced(String uid) {
        setSynced("product_price_history", "uid", uid);
    }

    public void setStockHistorySynced(String uid) {
        setSynced("product_stock_history", "uid", uid);
    }

    public void setDiscountHistorySynced(String uid) {
        setSynced("product_discount_history", "uid", uid);
    }

    /**
     * The user's active products of a category (0 = all) whose sale price lies in [min, max]
     * (max 0 = no upper bound), sorted by a product column.
     */
    public Observable<List<Product>> getProducts(int categoryId, Double minPrice, Double maxPrice, String sortColumn, String order) {
        String column = sortColumn.matches("[A-Za-z_]+") ? sortColumn : "product_name";
        String direction = "DESC".equalsIgnoreCase(order) ? "DESC" : "ASC";
        String sql = "SELECT * FROM product WHERE stored_by = ? AND status <> 'Nullified'"
                + " AND (CAST(? AS INTEGER) = 0 OR category_id = ?) AND sale_price >= CAST(? AS REAL)"
                + " AND (CAST(? AS REAL) = 0 OR sale_price <= CAST(? AS REAL))"
                + " ORDER BY " + column + " " + direction;
        String category = String.valueOf(categoryId);
        String min = String.valueOf(minPrice == null ? 0 : minPrice);
        String max = String.valueOf(maxPrice == null ? 0 : maxPrice);
        return mDatabaseHelper.getBriteDb()
                .createQuery("product", sql, getUserName(), category, category, min, max, max)
                .mapToList(Product::parseCursor);
    }

    public Observable<List<Sale>> getTransactionList(String from, String to, String customerUid) {
        return mDatabaseHelper.getTransactionList(getUserName(), from, to, "", customerUid);
    }

    public Observable<List<Sale>> getTransactionListForExport() {
        return mDatabaseHelper.getTransactionListForExport(getUserName());
    }

    public Observable<List<SaleDetail>> getSaleDetailList() {
        return mDatabaseHelper.getSaleDetailObserver("");
    }

    public Observable<List<SaleReport>> getSaleDetailReport(String from, String to, String productUid) {
        return mDatabaseHelper.getSaleDetailReport(getUserName(), from, to, productUid);
    }

    public Observable<List<SaleChart>> getSalesSummary(String from, String to, String productUid, boolean isThisYear) {
        return mDatabaseHelper.getSalesSummary(getUserName(), from, to, productUid, isThisYear);
    }
    //endregion

    //region local store helpers
    private static <T> List<T> listOf(CommonResponse<CommonListData<T>> response) {
        if (response == null || response.getData() == null || response.getData().list == null) {
            return new ArrayList<>();
        }
        return response.getData().list;
    }

    /**
     * The first value, or null when the query has no row (a mapToOne query then emits nothing).
     */
    private static <T> T firstOrNull(Observable<T> observable) {
        return observable.take(1)
                .timeout(2, TimeUnit.SECONDS, Observable.<T>empty())
                .blockingFirst(null);
    }

    /**
     * Runs a cold write of DatabaseHelper now; its result is not needed.
     */
    private static <T> void subscribe(Observable<T> write) {
        write.subscribe(value -> { }, Throwable::printStackTrace);
    }

    /**
     * Writes the row whose key column holds key: updated in place when it exists, else inserted.
     * Returns the row id, -1 on failure.
     */
    private long insertOrReplace(String table, String keyColumn, String key, ContentValues values) {
        BriteDatabase db = mDatabaseHelper.getBriteDb();
        if (key != null) {
            try (Cursor cursor = db.query("SELECT rowid FROM " + table + " WHERE " + keyColumn + " = ?", key)) {
                if (cursor.moveToFirst()) {
                    long rowId = cursor.getLong(0);
                    values.remove("id");
                    db.update(table, values, keyColumn + " = ?", key);
                    return rowId;
                }
            }
        }
        return db.insert(table, values, CONFLICT_REPLACE);
    }

    private void setSynced(String table, String keyColumn, String key) {
        ContentValues values = new ContentValues();
        values.put("action", "SYNCED");
        mDatabaseHelper.getBriteDb().update(table, values, keyColumn + " = ?", key);
    }

    /**
     * One row as a JSON object of its columns (the body the record-upload workers send).
     */
    private JsonObject rowJson(String table, String keyColumn, String key) {
        JsonObject json = new JsonObject();
        if (key == null) return json;
        try (Cursor cursor = mDatabaseHelper.getBriteDb().query("SELECT * FROM " + table + " WHERE " + keyColumn + " = ?", key)) {
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            json.add(cursor.getColumnName(i), null);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            json.addProperty(cursor.getColumnName(i), cursor.getLong(i));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            json.addProperty(cursor.getColumnName(i), cursor.getDouble(i));
                            break;
                        default:
                            json.addProperty(cursor.getColumnName(i), cursor.getString(i));
                    }
                }
            }
        }
        return json;
    }

    /**
     * The table's columns, as SQLite declares them.
     */
    private List<String> columnsOf(String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = mDatabaseHelper.getBriteDb().query("PRAGMA table_info(" + table + ")")) {
            while (cursor.moveToNext()) columns.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        return columns;
    }

    /**
     * Column values from a JSON object whose members are named like the table's columns; members
     * without a column, and the row id, are left out.
     */
    private ContentValues valuesOf(String table, JsonObject row) {
        List<String> columns = columnsOf(table);
        ContentValues values = new ContentValues();
        for (Map.Entry<String, JsonElement> member : row.entrySet()) {
            if (!columns.contains(member.getKey()) || "id".equals(member.getKey())) continue;
            JsonElement value = member.getValue();
            if (value == null || value.isJsonNull()) {
                values.putNull(member.getKey());
            } else if (value.isJsonPrimitive() && ((JsonPrimitive) value).isNumber()) {
                double number = value.getAsDouble();
                if (number == Math.rint(number)) {
                    values.put(member.getKey(), value.getAsLong());
                } else {
                    values.put(member.getKey(), number);
                }
            } else {
                values.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return values;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer || value instanceof Long) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static ContentValues moneyValues(MoneyIn m) {
        ContentValues values = new ContentValues();
        put(values, "uid", m.uid());
        put(values, "category_id", m.categoryId());
        put(values, "commodity_type_id", m.commodityOrTypeId());
        put(values, "unit_id", m.unitId());
        put(values, "money_type", m.moneyType());
        put(values, "quantity", m.quantity());
        put(values, "price_per_unit", m.pricePerUnit());
        put(values, "number_of_days", m.numberOfDays());
        put(values, "farm_number", m.farmNumber());
        put(values, "price", m.price());
        put(values, "in_out_date", m.inDate());
        put(values, "action", m.action());
        put(values, "status_code", m.statusCode());
        put(values, "notes", m.notes());
        put(values, "created_by", m.createdBy());
        put(values, "date_created", m.dateCreated());
        put(values, "modified_by", m.modifiedBy());
        put(values, "date_modified", m.dateModified());
        return values;
    }

    private static ContentValues agriValues(AgriCalendar a) {
        ContentValues values = new ContentValues();
        put(values, "uid", a.uid());
        put(values, "task_category_id", a.taskCategoryId());
        put(values, "location_id", a.locationId());
        put(values, "commodity_id", a.commodityId());
        put(values, "quantity", a.quantity());
        put(values, "unit_id", a.unitId());
        put(values, "price_per_unit", a.pricePerUnit());
        put(values, "number_of_days", a.numberOfDays());
        put(values, "price", a.price());
        put(values, "start_date", a.startDate());
        put(values, "end_date", a.endDate());
        put(values, "task_status_id", a.taskStatusId());
        put(values, "reminder", a.reminder());
        put(values, "notes", a.notes());
        put(values, "action", a.action());
        put(values, "status_code", a.statusCode());
        put(values, "created_by", a.createdBy());
        put(values, "date_created", a.dateCreated());
        put(values, "modified_by", a.modifiedBy());
        put(values, "date_modified", a.dateModified());
        put(values, "poin", a.poin());
        put(values, "persen_bobot", a.persenBobot());
        return values;
    }

    /**
     * Stores server rows given as JSON objects named like the table's columns. They are marked
     * synced and kept for the user.
     */
    private void insertJsonRows(String table, String keyColumn, List<JsonObject> rows) {
        List<String> columns = columnsOf(table);
        BriteDatabase.Transaction transaction = mDatabaseHelper.getBriteDb().newTransaction();
        try {
            for (JsonObject row : rows) {
                ContentValues values = valuesOf(table, row);
                if (columns.contains("action")) values.put("action", "SYNCED");
                if (columns.contains("stored_by") && !values.containsKey("stored_by")) values.put("stored_by", getUserName());
                insertOrReplace(table, keyColumn, values.getAsString(keyColumn), values);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    private static String stringOf(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private void enqueueSync(Class<? extends ListenableWorker> worker, String table, String keyColumn,
                             String key, String mode, String file) {
        enqueueSync(worker, rowJson(table, keyColumn, key), key, mode, file, null);
    }

    /**
     * Queues the upload of one record: the worker gets the row as "json", its key as "uid", the
     * sync "mode" and the names of its files under FarmRetail/ ("file", "sig").
     */
    private void enqueueSync(Class<? extends ListenableWorker> worker, JsonObject json, String uid,
                             String mode, String file, String sig) {
        Data.Builder input = new Data.Builder()
                .putString("json", json.toString())
                .putString("uid", uid)
                .putString("mode", mode);
        if (file != null) input.putString("file", file);
        if (sig != null) input.putString("sig", sig);
        WorkerManager.enqueue(input.build(), worker.getSimpleName(), worker);
    }
    //endregion
}
