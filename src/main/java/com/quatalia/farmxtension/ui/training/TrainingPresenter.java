/*
 * Loads the training records for the attached view from one of two remote requests, turns each
 * JSON element into a CoffeeTraining and reports the result through the view's success, empty or
 * error callbacks. getTraining picks the request by the object type from DataManager: "farmer"
 * (any case) uses the FBS request and reads the array under data.farmer, and anything else uses
 * the staff request and reads data.training. getTrainingStaff always uses the staff request and
 * the "training" key. Both methods share mDisposable: each new call disposes the previous
 * subscription first, and detachView disposes the current one. Requests run on the io scheduler
 * and their results arrive on the Android main thread.
 */
package com.quatalia.farmxtension.ui.training;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.CoffeeTraining;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class TrainingPresenter extends BasePresenter<TrainingMvpView> {

    /**
     * Supplies the user's object type and both training requests.
     */
    private final DataManager mDataManager;
    /**
     * Subscription of the latest request, stored in onSubscribe; disposing it stops a superseded
     * or detached request from calling the view.
     */
    private Disposable mDisposable;

    @Inject
    public TrainingPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(TrainingMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Disposing the pending request keeps a late network result from reaching a view that has
        // gone.
        super.detachView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Requires an attached view; the previous request is disposed before the new one starts, so
     * only the newest one reports.
     */
    public void getTraining() {
        checkViewAttached();
        RxUtil.dispose(mDisposable);

        Observable<JsonObject> observable;
        // The default is overwritten in both branches; only the chosen key matters.
        String parseFor = "farmer";

        // Example: an object type of "Farmer" calls requestTrainingFBS and reads data.farmer,
        // while "staff" calls requestTrainingStaff and reads data.training.
        if ("farmer".equalsIgnoreCase(mDataManager.getObjectType())) {
            observable = mDataManager.requestTrainingFBS();
            parseFor = "farmer";
        } else {
            observable = mDataManager.requestTrainingStaff();
            parseFor = "training";
        }

        // The anonymous Observer can only capture a final local, so the chosen key is copied here.
        final String finalParseFor = parseFor;

        // subscribeOn moves the request onto a background io thread, and observeOn delivers every
        // callback on the main thread so the view can be updated directly.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onTrainingError(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The view may be gone by the time a result arrives, so parsing is skipped
                        // when no view is attached.
                        if (getMvpView() != null) {
                            try {
                                // onTrainingEmpty is called when "data" is absent, the key is
                                // absent, or the array has no items. If the key holds a non-array,
                                // getAsJsonArray throws and the catch below reports it through
                                // onTrainingError.
                                if (jsonObject.getAsJsonObject("data") != null
                                        && jsonObject.getAsJsonObject("data").get(finalParseFor) != null
                                        && jsonObject.getAsJsonObject("data").getAsJsonArray(finalParseFor).size() > 0) {
                                    List<CoffeeTraining> results = new ArrayList<>();

                                    JsonArray trainingJsonArray = jsonObject.getAsJsonObject("data").getAsJsonArray(finalParseFor);
                                    for (int x = 0; x < trainingJsonArray.size(); x++) {
                                        // Each element must be a JSON object; a missing field
                                        // makes get return null, so getAsString throws and the
                                        // whole list is reported as an error instead of being
                                        // shown in part.
                                        JsonObject training = trainingJsonArray.get(x).getAsJsonObject();
                                        CoffeeTraining.Builder builder = CoffeeTraining.builder();
                                        builder.countryName(training.get("country_name").getAsString());
                                        builder.districtName(training.get("province_name").getAsString());
                                        builder.provinceName(training.get("country_name").getAsString());
                                        builder.numberOfDay(training.get("number_of_day").getAsString());
                                        // Topic lookup order: "training_topic" first, then
                                        // "topic", then the fixed text "Unknown Topic", so a
                                        // record with neither key still parses.
                                        if (training.has("training_topic")) {
                                            builder.trainingTopic(training.get("training_topic").getAsString());
                                        } else if (training.has("topic")) {
                                            builder.trainingTopic(training.get("topic").getAsString());
                                        } else {
                                            builder.trainingTopic("Unknown Topic");
                                        }
                                        builder.trainingStartDate(training.get("training_start_date").getAsString());
                                        builder.trainingEndDate(training.get("training_end_date").getAsString());
                                        results.add(builder.build());
                                    }
                                    // The view gets the full list once, after every element has
                                    // been parsed.
                                    getMvpView().onTrainingSuccess(results);
                                } else {
                                    getMvpView().onTrainingEmpty();
                                }
                            } catch (Exception e) {
                                // Parse failures are logged and reported to the view as an error.
                                e.printStackTrace();
                                getMvpView().onTrainingError(e.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * Same flow as the staff branch of getTraining, but the topic is read only from "topic", so a
     * record without that key throws and the view gets onTrainingError.
     */
    public void getTrainingStaff() {
        checkViewAttached();
        RxUtil.dispose(mDisposable);
        mDataManager.requestTrainingStaff().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onTrainingError(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (getMvpView() != null) {
                            try {
                                // As in getTraining, a missing "data" object, a missing "training"
                                // key or an empty array all lead to onTrainingEmpty.
                                if (jsonObject.getAsJsonObject("data") != null
                                        && jsonObject.getAsJsonObject("data").get("training") != null
                                        && jsonObject.getAsJsonObject("data").getAsJsonArray("training").size() > 0) {
                                    List<CoffeeTraining> results = new ArrayList<>();
                                    JsonArray trainingJsonArray = jsonObject.getAsJsonObject("data").getAsJsonArray("training");
                                    for (int x = 0; x < trainingJsonArray.size(); x++) {
                                        JsonObject training = trainingJsonArray.get(x).getAsJsonObject();
                                        CoffeeTraining.Builder builder = CoffeeTraining.builder();
                                        builder.countryName(training.get("country_name").getAsString());
                                        builder.districtName(training.get("province_name").getAsString());
                                        builder.provinceName(training.get("country_name").getAsString());
                                        builder.numberOfDay(training.get("number_of_day").getAsString());
                                        builder.trainingTopic(training.get("topic").getAsString());
                                        builder.trainingStartDate(training.get("training_start_date").getAsString());
                                        builder.trainingEndDate(training.get("training_end_date").getAsString());
                                        results.add(builder.build());
                                    }
                                    getMvpView().onTrainingSuccess(results);
                                } else {
                                    getMvpView().onTrainingEmpty();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                getMvpView().onTrainingError(e.getMessage());
                            }
                        }
                    }
                });
    }
}
