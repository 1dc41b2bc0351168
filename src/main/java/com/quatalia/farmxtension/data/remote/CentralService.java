/*
 * Declares the app's HTTP API as a Retrofit interface and builds the client that serves it. Each
 * method maps to one endpoint and most take a caller-supplied header map; results come back either
 * as RxJava Observables, which send the request when subscribed, or as Retrofit Calls that the
 * caller runs. Creator.newCentralService picks a base URL from the app mode, chains Chucker, a
 * header logger and a header-setting network interceptor into an OkHttp client wrapped by
 * RetrofitUrlManager and BackendRedirect, and registers the scalars converter before Gson so
 * String bodies go out verbatim while typed responses are parsed by Gson. Methods annotated with a
 * Domain-Name header rely on RetrofitUrlManager to pick the base URL registered under that name.
 */
package com.quatalia.farmxtension.data.remote;

import android.content.Context;
import android.util.Log;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.AgriCalendarRecommendation;
import com.quatalia.farmxtension.data.model.CoffeeGarden;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.Demoplot;
import com.quatalia.farmxtension.data.model.DemoplotAction;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.ExpenseCategory;
import com.quatalia.farmxtension.data.model.LegalStatus;
import com.quatalia.farmxtension.data.model.MoneyCategory;
import com.quatalia.farmxtension.data.model.MoneyCommodity;
import com.quatalia.farmxtension.data.model.MoneyOutType;
import com.quatalia.farmxtension.data.model.MoneyUnit;
import com.quatalia.farmxtension.data.model.News;
import com.quatalia.farmxtension.data.model.PaymentMethod;
import com.quatalia.farmxtension.data.model.PriceInfo;
import com.quatalia.farmxtension.data.model.ProductCategory;
import com.quatalia.farmxtension.data.model.ProductDiscountHistory;
import com.quatalia.farmxtension.data.model.ProductPriceHistory;
import com.quatalia.farmxtension.data.model.ProductStockHistory;
import com.quatalia.farmxtension.data.model.ProductUnit;
import com.quatalia.farmxtension.data.model.Region;
import com.quatalia.farmxtension.data.model.SmeCategory;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.data.model.TaskCategory;
import com.quatalia.farmxtension.data.model.TaskStatus;
import com.quatalia.farmxtension.data.model.UserAgro;
import com.quatalia.farmxtension.data.model.UserFarmer;
import com.quatalia.farmxtension.data.model.Video;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.MyGsonTypeAdapterFactory;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Network interface to each API server's endpoint.
 * Request should be executed on Background Thread
 */
public interface CentralService {
  //region Users
  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmcloud"
  })
  @POST("auth/login")
  Observable<JsonObject> requestSigninJson(@Body String body);

  /**
   * Headers from the caller's map are sent alongside the annotation's Content-Type. The String
   * body passes through the scalars converter unchanged, so the caller must supply
   * already-serialised JSON. There is no Domain-Name header, so RetrofitUrlManager does not switch
   * this call's host.
   */
  @Headers({
      "Content-Type: application/json",
  })
  @POST("login-email")
  Observable<JsonObject> loginEmail(@HeaderMap Map<String, String> headers, @Body String body);

  /**
   * Same request shape as loginEmail, posting to its own path.
   */
  @Headers({
      "Content-Type: application/json",
  })
  @POST("login-username")
  Observable<JsonObject> loginUsername(@HeaderMap Map<String, String> headers, @Body String body);

  @Headers({
      "Content-Type: application/json",
  })
  @POST("login-phone-number")
  Observable<JsonObject> loginPhoneNumber(@HeaderMap Map<String, String> headers, @Body String body);

  @Headers({
      "Content-Type: application/json",
  })
  @POST("registration")
  Observable<JsonObject> register(@HeaderMap Map<String, String> headers, @Body String body);

  @Headers({
      "Content-Type: application/json",
  })
  @POST("send-otp")
  Observable<JsonObject> getOtpCentral(@HeaderMap Map<String, String> headers, @Body String body);

  @Headers({
      "Content-Type: application/json",
  })
  @POST("validation-otp")
  Observable<JsonObject> validateOtp(@HeaderMap Map<String, String> headers, @Body String body);

  @Headers({
      "Content-Type: application/json",
  })
  @POST(" check-phone-number-non-register")
  Observable<JsonObject> checkPhoneNumberNonRegister(@HeaderMap Map<String, String> headers);

  @Headers({
      "Content-Type: application/json",
  })
  @POST("farmer-forgot-password")
  Observable<JsonObject> forgotPasswordCentral(@HeaderMap Map<String, String> headers, @Body String body);

  /**
   * Takes no arguments, so it carries only the annotation headers and those the client adds
   * itself; the farmcloud Domain-Name selects its host.
   */
  @GET("auth/checkUpdate")
  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmcloud",
  })
  Observable<JsonObject> checkUpdate();

  /**
   * Like the non-register phone check, this POST has no body and depends entirely on the caller's
   * headers.
   */
  @Headers({
      "Content-Type: application/json"
  })
  @POST("check-phone-number")
  Observable<JsonObject> checkPhoneNumberForgotPassword(@HeaderMap Map<String, String> headers);

  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmcloud"
  })
  @POST
  Observable<JsonObject> updateFcmToken(@Url String domain, @Header("Authorization") String paramAuth, @Body String token);
  //endregion


  //region Public
  @GET("user-metadata")
  @Headers({
      "Content-Type: application/json"
  })
  Observable<JsonObject> getMetaData(@Header("Authorization") String metaDataDomain);

  /**
   * Like user-metadata, authorises with a single Authorization string instead of a header map and
   * returns the raw JSON object for the caller to read.
   */
  @GET("check-commodity")
  @Headers({
      "Content-Type: application/json"
  })
  Observable<JsonObject> getCommodityId(@Header("Authorization") String paramAuth);
  //endregion

  //region Agronomist
  @GET("staff-by-username/{userName}")
  @Headers({
      "Accept: application/json",
  })
  Observable <CommonResponse<CommonListData<JsonObject>>> getAgronomistProfile(@HeaderMap Map<String, String> headers, @Path("userName") String userName);

  /**
   * Rows are parsed into UserAgro by the configured Gson, including its custom type adapter
   * factory, inside the shared CommonResponse and CommonListData wrappers.
   */
  @GET("staff")
  @Headers({
      "Accept: application/json",
  })
  Observable <CommonResponse<CommonListData<UserAgro>>>  getAgronomistList(@HeaderMap Map<String, String> headers);

  /**
   * The farmerId fills a path segment that Retrofit URL-encodes, so a value containing a slash
   * stays one encoded segment rather than splitting the path.
   */
  @GET("ranking-point-and-score/{farmerId}")
  @Headers({
      "Accept: application/json",
  })
  Observable<CommonResponse<CommonListData<JsonObject>>> getRanking(@HeaderMap Map<String, String> headers, @Path("farmerId") String farmerId);
  //endregion

  //region Assigned
  @GET("farmers-by-partnerid/{partnerId}")
  @Headers({
      "Accept: application/json",
  })
  Observable<CommonResponse<CommonListData<UserFarmer>>> getUserFarmers(@HeaderMap Map<String, String> headers, @Path("partnerId") String partnerId);
  //endregion

  //region Demoplot
  @GET("demoplot-by-farmerid/{farmerId}")
  @Headers({
      "Accept: application/json",
  })
  Observable<CommonResponse<CommonListData<Demoplot>>> getDemoplotFarmerGroup(@HeaderMap Map<String, String> headers, @Path("farmerId") String farmerId);

  /**
   * Same wrapper and Demoplot rows as the farmer-group query, selected by partner instead of
   * farmer.
   */
  @GET("demoplot-by-partnerid/{partnerId}")
  @Headers({
      "Accept: application/json",
  })
  Observable<CommonResponse<CommonListData<Demoplot>>> getDemoplotPartner(@HeaderMap Map<String, String> headers, @Path("partnerId") String partnerId);
  //endregion

  //region DemoplotAction
  @GET("demoplotaction-by-id/{demoplotId}")
  @Headers({
      "Accept: application/json",
  })
  Observable<CommonResponse<CommonListData<DemoplotAction>>> getDemoplotAction(@HeaderMap Map<String, String> headers, @Path("demoplotId") String demoplotId);

  /**
   * Adds month then year as path segments after the demoplot id; both are Strings, so whatever
   * format the caller uses is sent unchanged apart from URL encoding.
   */
  @GET("demoplotaction-by-id/{demoplotId}/{month}/{year}")
  @Headers({
      "Accept: application/json",
  })
  Observable<CommonResponse<CommonListData<DemoplotAction>>> getDemoplotActionByDate(@HeaderMap Map<String, String> headers,
                                                                                    @Path("demoplotId") String demoplotId,
                                                                                    @Path("month") String month,
                                                                                    @Path("year") String year);
  //endregion

  //region Training
  @GET("training/{farmerId}")
  @Headers({
      "Accept: application/json",
  })
  Observable<JsonObject> getTrainings(@HeaderMap Map<String, String> headers, @Path("farmerId") String farmerId);

  /**
   * Returns the raw JSON object rather than a typed wrapper, so callers parse the result
   * themselves.
   */
  @GET("training-by-staff-id/{staffId}")
  @Headers({
      "Accept: application/json",
  })
  Observable<JsonObject> getStaffTrainings(@HeaderMap Map<String, String> headers, @Path("staffId") String staffId);
  //endregion

  //region Library
  @GET("library/news")
  @Headers({
      "Accept: application/json",
  })
  Observable<JsonObject> getNews(@HeaderMap Map<String, String> headers);

  /**
   * Hits the same library/video path as getVideos2; this variant leaves the response as a
   * JsonObject, while getVideos2 parses it into CommonResponse of Video rows.
   */
  @GET("library/video")
  @Headers({
      "Accept: application/json",
  })
  Observable<JsonObject> getVideos(@HeaderMap Map<String, String> headers);

  @GET("library/document")
  @Headers({
      "Accept: application/json",
  })
  Observable<JsonObject> getManuals(@HeaderMap Map<String, String> headers);

  @GET("library/video")
  @Headers({
      "Accept: application/json",
  })
  Observable<CommonResponse<CommonListData<Video>>> getVideos2(@HeaderMap Map<String, String> headers);
  //endregion

  //region Responsibility
  @GET("userprofile/{userName}")
  @Headers({
      "Accept: application/json",
  })
  Observable <CommonResponse<CommonListData<JsonObject>>> getFarmerProfile(@HeaderMap Map<String, String> headers, @Path("userName") String username);
  //endregion

  //region Analytics
  @Headers({
      "Content-Type: application/json"
  })
  @POST("analytics")
  Observable<JsonObject> postAnalytics(@HeaderMap Map<String, String> headers, @Body String rawJsonString);
  //endregion

  //region Ranking
  @Headers({
      "Content-Type: application/json"
  })
  @POST("ranking-point/save")
  Observable<JsonObject> postRanking(@HeaderMap Map<String, String> headers, @Body String rawJsonString);
  //endregion

  //region PriceInfo
  @GET("price-info")
  @Headers({
      "Accept: application/json",
  })
  Observable <CommonResponse<CommonListData<PriceInfo>>> getPriceInfo(@HeaderMap Map<String, String> headers);
  //endregion

  //region AgriCalendar
  @POST("task/save")
  Call<ResponseBody> syncAgriCalendar(@HeaderMap Map<String, String> headers, @Body String rawJsonString);

  @GET("task/{createdBy}")
  Observable<CommonResponse<CommonListData<AgriCalendar>>> getAgriCalendar(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy);

  /**
   * Month, year and farmerId are query parameters, and Retrofit leaves out any that is null.
   * Unlike the list endpoints, the payload is a single AgriCalendarRecommendation inside
   * CommonResponse, with no CommonListData layer.
   */
  @GET("activity-recommendation")
  @Headers({
      "Accept: application/json",
  })
  Observable <CommonResponse<AgriCalendarRecommendation>> getAgriCalendarRecomendation(@HeaderMap Map<String, String> headers, @Query("month") String month, @Query("year") String year, @Query("farmerId") String farmerId);
  //endregion

  //region SME
  @GET("garden/{farmerId}")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<CoffeeGarden>>> getGarden(@HeaderMap Map<String, String> headers, @Path("farmerId") String farmerId);

  /**
   * Carries the farmretail Domain-Name, like every retail method annotated that way, so
   * RetrofitUrlManager sends it to the base URL registered under that name instead of the one
   * chosen in Creator.
   */
  @GET("sme_category/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<SmeCategory>>> getSmeCategoryList(@HeaderMap Map<String, String> headers);

  @GET("suppliers/{villageId}")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<Supplier>>> getSupplier(@HeaderMap Map<String, String> headers, @Path("villageId") String villageId);

  @GET("suppliers/createdby/{userName}/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<Supplier>>> getSupplierByUser(@HeaderMap Map<String, String> headers, @Path("userName") String userName);

  @GET("supplier_legal_status/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<LegalStatus>>> getLegalStatusList(@HeaderMap Map<String, String> headers);

  /**
   * Returns a Retrofit Call rather than an Observable, so nothing is sent until the caller runs
   * execute or enqueue; the raw ResponseBody it yields must be closed by the caller to release the
   * connection.
   */
  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @POST("product_images")
  Call<ResponseBody> addProductImage(@HeaderMap Map<String, String> headers, @Body String json);

  @GET("reference/type")
  Call<CommonResponse<CommonListData<MoneyOutType>>> getRefType(@HeaderMap Map<String, String>headers);

  @GET("reference/category")
  Call<CommonResponse<CommonListData<MoneyCategory>>> getRefCategory(@HeaderMap Map<String, String>headers);

  @GET("reference/commodity")
  Call<CommonResponse<CommonListData<MoneyCommodity>>> getRefCommodity(@HeaderMap Map<String, String>headers);

  @GET("reference/unit")
  Call<CommonResponse<CommonListData<MoneyUnit>>> getRefUnit(@HeaderMap Map<String, String>headers);

  @GET("reference/task-category")
  Call<CommonResponse<CommonListData<TaskCategory>>> getRefTaskTaskCategory(@HeaderMap Map<String, String>headers);

  @GET("reference/status")
  Call<CommonResponse<CommonListData<TaskStatus>>> getRefTaskStatus(@HeaderMap Map<String, String>headers);

  /**
   * Posts without a Content-Type annotation, so the scalars converter labels the String body
   * text/plain and the client's network interceptor then replaces that label with
   * application/json.
   */
  @POST("transaction/save")
  Call<ResponseBody> syncMoneyInOut(@HeaderMap Map<String, String> headers, @Body String rawJsonString);

  /**
   * MoneyIn and MoneyOut share a path prefix and differ only in the final segment; rows stay as
   * JsonObject, leaving field mapping to the caller.
   */
  @GET("transaction/{createdBy}/MoneyIn")
  Observable<CommonResponse<CommonListData<JsonObject>>> getMoneyIn(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy);

  @GET("transaction/{createdBy}/MoneyOut")
  Observable<CommonResponse<CommonListData<JsonObject>>> getMoneyOut(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy);
  //endregion

  //region sme_retail
  @GET("products/{createdBy}/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<JsonObject>>> getProductList(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy);

  /**
   * Overloads the library getNews: same name but an extra partnerId argument, the farmretail host
   * and typed News rows, so the argument list decides which endpoint runs.
   */
  @GET("news/{partnerId}/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<News>>> getNews(@HeaderMap Map<String, String> headers, @Path("partnerId") String partnerId);

  @GET("region/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<Region>>> getRegionList(@HeaderMap Map<String, String> headers);

  @GET("payment_method/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<PaymentMethod>>> getPaymentMethodList(@HeaderMap Map<String, String> headers);

  @GET("product_units/useJwtInfo")
  @Headers({
      "Accepte: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<ProductUnit>>> getProductUnitList(@HeaderMap Map<String, String> headers);

  @GET("product_categories/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<ProductCategory>>> getProductCategoryList(@HeaderMap Map<String, String> headers);

  @GET("expense_category/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<ExpenseCategory>>> getExpenseCategoryList(@HeaderMap Map<String, String> headers);

  /**
   * Date bounds are path segments between fixed labels, so their text format is whatever the
   * caller passes, with Retrofit encoding characters not allowed in a segment. The discount,
   * stock, price, sales and customer history queries below reuse this createdBy, start and end
   * shape.
   */
  @GET("expense/{createdBy}/start_date/{startDate}/end_date/{endDate}/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<Expense>>> getExpenseList(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy, @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("product_discount/createdby/{createdBy}/start_date/{startDate}/end_date/{endDate}/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<ProductDiscountHistory>>> getDiscountHistoryList(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy, @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("stock/createdby/{createdBy}/start_date/{startDate}/end_date/{endDate}/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<ProductStockHistory>>> getStockHistoryList(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy, @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("product_prices/createdby/{createdBy}/start_date/{startDate}/end_date/{endDate}/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<ProductPriceHistory>>> getPriceHistoryList(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy, @Path("startDate") String startDate, @Path("endDate") String endDate);

  /**
   * Sales rows stay as JsonObject, unlike the typed history lists around them.
   */
  @GET("sales/{createdBy}/start_date/{startDate}/end_date/{endDate}/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<JsonObject>>> getSaleList(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy, @Path("startDate") String startDate, @Path("endDate") String endDate);

  @GET("customers/createdby/{createdBy}/start_date/{startDate}/end_date/{endDate}/useJwtInfo")
  @Headers({
      "Accept: application/json",
      "Domain-Name: farmretail"
  })
  Observable<CommonResponse<CommonListData<Customer>>> getCustomerList(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy, @Path("startDate") String startDate, @Path("endDate") String endDate);

  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @POST("suppliers")
  Call<ResponseBody> addSupplier(@HeaderMap Map<String, String> headers, @Body String json);

  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @POST("product_prices")
  Call<ResponseBody> addPriceHistory(@HeaderMap Map<String, String> headers, @Body String json);

  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @POST("product_discount")
  Call<ResponseBody> addDiscountkHistory(@HeaderMap Map<String, String> headers, @Body String json);

  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @POST("stock")
  Call<ResponseBody> addStockHistory(@HeaderMap Map<String, String> headers, @Body String json);

  /**
   * Adding and updating a supplier share one path and differ only by POST versus PUT; both give a
   * raw ResponseBody Call that the caller must run and close.
   */
  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @PUT("suppliers")
  Call<ResponseBody> updateSupplier(@HeaderMap Map<String, String> headers, @Body String json);

  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @POST("expense")
  Call<ResponseBody> addExpense(@HeaderMap Map<String, String> headers, @Body String json);

  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @PUT("expense")
  Call<ResponseBody> updateExpense(@HeaderMap Map<String, String> headers, @Body String json);

  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @POST("sales")
  Call<ResponseBody> addSale(@HeaderMap Map<String, String> headers, @Body String json);

  /**
   * Sales and their detail lines are posted through separate calls, so the caller decides their
   * order and how they are linked.
   */
  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @POST("sales_detail")
  Call<ResponseBody> addSaleDetail(@HeaderMap Map<String, String> headers, @Body String json);

  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @POST("products")
  Call<ResponseBody> addProduct(@HeaderMap Map<String, String> headers, @Body String json);

  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @PUT("products")
  Call<ResponseBody> updateProduct(@HeaderMap Map<String, String> headers, @Body String json);
  //endregion

  //region sme_retail
  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @POST("customers")
  Call<ResponseBody> addCustomer(@HeaderMap Map<String, String> headers, @Body String json);

  /**
   * Pairs with addCustomer above: same path and body form, PUT instead of POST.
   */
  @Headers({
      "Content-Type: application/json",
      "Domain-Name: farmretail"
  })
  @PUT("customers")
  Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Body String json);

  @POST("farmer-Update-fcm")
  Observable<JsonObject> submitFcmToken(@Header("Authorization") String paramAuth, @Body String fcmToken);

  @POST("farmer-change-phone")
  @Headers({
      "Content-Type: application/json",
  })
  Observable<JsonObject> changeNumberAPI(@HeaderMap Map<String, String> headers, @Body String json);

  //endregion

  class Creator {
    /**
     * Set by each call to newCentralService, which builds a new Retrofit and client every time
     * rather than returning a cached one.
     */
    private static Retrofit retrofit;

    /**
     * Builds a fresh OkHttp client, Retrofit instance and service proxy on every call; the context
     * is used only by the Chucker interceptor.
     */
    public static CentralService newCentralService(Context context) {
      String baseUrl;
      // The mode string from AppHelper chooses the host, compared without regard to case, so LIVE
      // and live both select the live host.
      String preference = AppHelper.appMode();

      if ("live".equalsIgnoreCase(preference)) {
        baseUrl = "https://central.example";
      } else if ("devel".equalsIgnoreCase(preference)) {
        baseUrl = " https://central-devel.example";
      } else {
        // Any mode other than live or devel, including null because equalsIgnoreCase returns false
        // for null, falls back to the devel host.
        baseUrl = " https://central-devel.example";
      }

      // The resource path from DataManager follows the host; Retrofit rejects a base URL whose
      // path does not end in a slash, so this value must end with one for relative endpoint paths
      // to be appended.
      baseUrl += DataManager.API_BASE_RESOURCE;

      // Each logged line goes to Logcat at verbose level, tagged with the interceptor's class
      // name.
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message ->
        Log.v(HttpLoggingInterceptor.class.getSimpleName(), message)
      );
      interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
      // Only the Authorization value is masked. At HEADERS level every other header is logged as
      // sent; request and response bodies are not logged.
      interceptor.redactHeader("Authorization");

      // Application interceptors run in the order added, Chucker then the logger, and both see the
      // request as Retrofit built it, before the network interceptor below adds its headers.
      OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
      // networkInterceptors() returns the builder's live list, so add registers the lambda
      // directly; add returns a boolean, which is why the builder is kept in its own variable for
      // the calls that follow.
      builder.addInterceptor(new ChuckerInterceptor(context))
          .addInterceptor(interceptor)
          .networkInterceptors()
          .add(chain -> {

            // Network interceptors run after OkHttp's bridge step has written headers such as the
            // body's own content type, so changes made here override them.
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            // addHeader appends rather than replaces, so a request whose annotations already set
            // Accept carries that value in two entries.
            requestBuilder.addHeader("Accept", "application/json");

            // Only POST and PUT get a forced JSON Content-Type, since GET requests carry no body.
            // header() replaces any existing value, for example the text/plain that the scalars
            // converter gives the String body of task/save.
            if (request.method().equalsIgnoreCase("post")
                || request.method().equalsIgnoreCase("put")) {
              requestBuilder
                  .header("Content-Type", "application/json");
            }

            // A network interceptor must call proceed exactly once; the rebuilt request, not the
            // original, is what goes on the wire.
            return chain.proceed(requestBuilder.build());
          });

      // A connection attempt fails after 20 seconds and each individual read or write after 30;
      // these are per-operation limits, not a cap on the whole call.
      builder.connectTimeout(20, TimeUnit.SECONDS)
          .writeTimeout(30, TimeUnit.SECONDS)
          .readTimeout(30, TimeUnit.SECONDS);

      // RetrofitUrlManager wraps the builder so Domain-Name headers can switch hosts, then
      // BackendRedirect.with wraps that result; build runs last so the client includes whatever
      // both wrappers add.
      OkHttpClient client = BackendRedirect.with(RetrofitUrlManager.getInstance().with(builder)).build();

      // The custom type adapter factory is consulted before Gson's built-in adapters.
      // generateNonExecutableJson affects only JSON that Gson writes, and every @Body here is a
      // String handled by the scalars converter, so request bodies are not prefixed.
      Gson gson = new GsonBuilder()
          .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create())
          .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")   // ISO-8601 format
          .generateNonExecutableJson()
          .create();

      // Retrofit tries converter factories in registration order, so scalars takes String bodies
      // while Gson handles JsonObject and the model wrappers. RxJava2CallAdapterFactory.create()
      // runs each Observable synchronously on the subscribing thread, so subscriptions must happen
      // off the main thread; Call-returning methods bypass this adapter.
      retrofit = new Retrofit.Builder()
          .baseUrl(baseUrl)
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(GsonConverterFactory.create(gson))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .client(client)
          .build();

      // Retrofit.create returns a dynamic proxy that parses each method's annotations on first
      // use, so a malformed annotation surfaces as an exception at that call rather than here.
      return retrofit.create(CentralService.class);
    }
  }
}
