/*
 * Seeds and fetches the reference data the signed-in user needs. It runs the reference sync,
 * writes a farmer event with its data values into the local tables, and pulls profile,
 * agricultural calendar and money records from remote services into the DataManager. Each remote
 * call runs on the IO scheduler and delivers results on the main thread. Each subscription stores
 * its Disposable in the one shared mDisposable field, which detachView disposes when set. View
 * callbacks are skipped when no view is attached. requestAgriFromApi and requestMoneyFromApi skip
 * the network when matching local rows already exist for the current user.
 */
package com.quatalia.farmxtension.ui.main;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.KtvCustomModule;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.CodeGenerator;
import com.quatalia.farmxtension.util.DateUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Presenter for the reference screen whose only dependency is DataManager; local reads and writes
 * go through either the DataManager's database helper or the KtvDbHelper singleton.
 */
@ConfigPersistent
public class ReferencePresenter extends BasePresenter<ReferenceMvpView> {

    private final DataManager mDataManager;
    /**
     * Holds only the most recent subscription's Disposable; every request overwrites it, so
     * detachView cancels the latest one.
     */
    private Disposable mDisposable;

    @Inject
    public ReferencePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ReferenceMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Cancels the stored request, if any, so its callbacks stop once the view is gone.
        if (mDisposable != null) mDisposable.dispose();
    }

    public DataManager getDataManager(){
        return mDataManager;
    }

    /**
     * Runs the reference sync on the calling thread, and checkViewAttached requires a view first.
     * A failure is reported through onInitError, yet onInitCompleted is still called afterwards,
     * so on error the view receives both callbacks.
     */
    public void initReferenceFromAsset() {
        checkViewAttached();

        try {
            KtvCustomModule.syncReference();
        }catch (Exception e){
            e.printStackTrace();
            if (getMvpView() != null)
            getMvpView().onInitError(e);
        }

        if (getMvpView()!=null)
        getMvpView().onInitCompleted();
    }

    public String getFarmerEventUid(){
        // Returns the uid of one event of the fixed program; with no ORDER BY, the row is
        // whichever the database returns first.
        return KtvDbHelper.getInstance().getValue("select uid from EventFlow where program = 'PCJS21a5qWr' limit 1");
    }

    /**
     * Reads the newest event of that program by created time, then the value of one data element
     * on it, and parses it as a boolean. Only the text true, in any case, yields true; a missing
     * value or any other text yields false. String.valueOf turns a null uid into the text null, so
     * the query still runs instead of failing on a null argument.
     */
    public boolean getCoffeePlus(){
        String eventUid = KtvDbHelper.getInstance().getValue("select uid from EventFlow where program = 'PCJS21a5qWr' ORDER BY created DESC limit 1");
        String selectSql = "select value from TrackedEntityDataValueFlow where event = "+DatabaseUtils.sqlEscapeString(String.valueOf(eventUid))+" and dataElement =  'Qkl9fBNjZuy'";
        String value = KtvDbHelper.getInstance().getValue(selectSql);
        return Boolean.parseBoolean(value);
    }

    /**
     * Creates the farmer's event from the signed-in user's profile, then writes one data value row
     * per field, all keyed by the farmer id. The state row and the data values are written only
     * when the event insert returns a positive row id.
     */
    public void initFarmerFromCognito(){

        // Milliseconds since the epoch as text, stored as the value of the first data element;
        // unlike now, it is not formatted.
        String eventDate = String.valueOf(System.currentTimeMillis());
        String createdBy = mDataManager.getUserName();
        String phoneNumber = mDataManager.getUser().phone();
        String gender = mDataManager.getUser().gender();
        String dob = mDataManager.getUser().birthDate();
        String firstName = mDataManager.getUser().name();

        Log.e("TAG", "farmerid "+firstName );

        String farmerId = mDataManager.getUser().nik();

        // Falls back to CodeGenerator when the profile's nik is null or empty. The same value
        // becomes the event uid and the event reference of every data value below.
        if (TextUtils.isEmpty(farmerId)) farmerId = CodeGenerator.generateCode();

        // Local time formatted as year-month-day hours:minutes:seconds, used for both created and
        // eventdate.
        String now = DateTime.now().toString("yyyy-MM-dd HH:mm:ss");
        // create event

        ContentValues initialValues = new ContentValues();
        initialValues.put("uId", farmerId);
        initialValues.put("created", now);
        initialValues.put("lastupdated", "");
        initialValues.put("status", "ACTIVE");
        initialValues.put("eventdate", now);
        initialValues.put("program", "PCJS21a5qWr");
        initialValues.put("programstage", "zgvQjBOK6BA");
        initialValues.put("orgunit", "");
        initialValues.put("latitude", 0.0);
        initialValues.put("longitude", 0.0);
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row clashing on a unique
        // constraint replaces the old one instead of failing. Insert returns the new row id, or -1
        // on error.
        long eventId = mDataManager.getDatabaseHelper().getBriteDb().insert("EventFlow", initialValues,5);

        // Requiring a positive row id means a failed event insert writes no state row and no data
        // values.
        if (eventId>0) {

            Log.e("TAG", "event created "+eventId );

            ContentValues stateValues = new ContentValues();
            // The state row reuses the event's row id and uid, which ties it to the EventFlow row
            // just inserted.
            stateValues.put("id", eventId);
            stateValues.put("eventUid", farmerId);
            stateValues.put("itemType", "org.hisp.dhis.client.sdk.models.event.Event");
            stateValues.put("action", "TO_POST");
            mDataManager.getDatabaseHelper().getBriteDb().insert("StateFlow", stateValues,5);

            // create data values

            ContentValues valuesDataValue = new ContentValues();

            // One ContentValues is reused for every data value. event and storedBy are set once,
            // and each later insert only swaps dataElement and value, so every row carries the
            // same event and author.
            valuesDataValue.put("event", farmerId);
            valuesDataValue.put("storedBy", createdBy);
            valuesDataValue.put("dataElement", "WSgxCBozxdW");
            valuesDataValue.put("value", eventDate);
            mDataManager.getDatabaseHelper().getBriteDb().insert("TrackedEntityDataValueFlow", valuesDataValue,5);

            valuesDataValue.put("dataElement", "UaGtgyPm2MH");
            valuesDataValue.put("value", farmerId);
            mDataManager.getDatabaseHelper().getBriteDb().insert("TrackedEntityDataValueFlow", valuesDataValue,5);

            valuesDataValue.put("dataElement", "hgRo1qiF4rQ");
            valuesDataValue.put("value", firstName);
            mDataManager.getDatabaseHelper().getBriteDb().insert("TrackedEntityDataValueFlow", valuesDataValue,5);

            valuesDataValue.put("dataElement", "d75R0NSAder");
            valuesDataValue.put("value", 1);
            mDataManager.getDatabaseHelper().getBriteDb().insert("TrackedEntityDataValueFlow", valuesDataValue,5);

            valuesDataValue.put("dataElement", "HPWIySnKrLy");
            valuesDataValue.put("value", phoneNumber);
            mDataManager.getDatabaseHelper().getBriteDb().insert("TrackedEntityDataValueFlow", valuesDataValue,5);

            // Gender is written only when present. "m" in any case is stored as 1 and any other
            // value as 2; for example, "F" gives 2.
            if (gender != null) {
                valuesDataValue.put("dataElement", "x9BFASr6QF1");
                valuesDataValue.put("value", "m".equalsIgnoreCase(gender) ? 1 : 2);
                mDataManager.getDatabaseHelper().getBriteDb().insert("TrackedEntityDataValueFlow", valuesDataValue,5);

            }

            // The birth date is stored as given. The age element is then derived from it only when
            // no age value exists yet for this event.
            if (dob != null) {
                valuesDataValue.put("dataElement", "O1UIrn5Fgnr");
                valuesDataValue.put("value", dob);
                mDataManager.getDatabaseHelper().getBriteDb().insert("TrackedEntityDataValueFlow", valuesDataValue,5);

                String sqlAge = "SELECT value FROM TrackedEntityDataValueFlow\n" +
                        "WHERE event = "+DatabaseUtils.sqlEscapeString(farmerId)+" AND dataElement = 'SdjNzA1gydj' LIMIT 1";
                // A null or empty result from this lookup counts as no stored age, which sends
                // control to the branch that computes one.
                String currentAge = KtvDbHelper.getInstance().getValue(sqlAge);
                if (TextUtils.isEmpty(currentAge)) {

                    // The fractional years are rounded to the nearest whole number before storing:
                    // 34.6 becomes 35 and 34.4 stays 34.
                    float ageYears = DateUtils.yearsBetween(DateUtils.localDate(), DateUtils.stringDateToDate(dob));

                    Log.e("REF", "new Age "+Math.round(ageYears));

                    valuesDataValue.put("dataElement", "SdjNzA1gydj");
                    valuesDataValue.put("value",  Math.round(ageYears));
                    mDataManager.getDatabaseHelper().getBriteDb().insert("TrackedEntityDataValueFlow", valuesDataValue,5);
                } else {
                    Log.e("REF", "current age " + currentAge);
                }

            }


        }
    }

    /**
     * Fetches the agronomist profile and keeps the first list entry as the DataManager profile.
     * Missing data or an empty list leaves the profile unchanged and does not notify the view.
     * Errors are only printed.
     */
    public void getAgronomistProfile()
    {
        // subscribeOn takes effect wherever it sits in the chain, so the request runs on the IO
        // scheduler while callbacks arrive on the main thread.
        mDataManager.getAgronomistProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<JsonObject>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<JsonObject>> response) {
                        if (response.getData()!=null && response.getData().list!=null){
                            if (response.getData().list.size()>0){
                                mDataManager.setProfile(response.getData().list.get(0));
                                if (getMvpView()!=null) getMvpView().onAgronomistProfileSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as getAgronomistProfile against the farmer profile source: it stores the first
     * entry through the same setProfile and reports through the same view callback.
     */
    public void getFarmerProfile()
    {
        mDataManager.getFarmerProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<JsonObject>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<JsonObject>> response) {
                        if (response.getData()!=null && response.getData().list!=null){
                            if (response.getData().list.size()>0){
                                mDataManager.setProfile(response.getData().list.get(0));
                                if (getMvpView()!=null) getMvpView().onAgronomistProfileSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Downloads the user's agricultural calendar only when the local table holds no rows for that
     * user other than Nullified ones. For example, one active local row makes the count 1, and the
     * method returns without a request.
     */
    public void requestAgriFromApi(){

        String sqlCount = "status_code != 'Nullified' AND created_by = ?";

        // String.valueOf keeps the bound argument non-null when the user name is null, since it
        // becomes the text null.
        if (DatabaseUtils.queryNumEntries(mDataManager.getDatabaseHelper().getBriteDb().getReadableDatabase(),
                "agri_calendar", sqlCount, new String[]{String.valueOf(mDataManager.getUserName())})>0) return;

        mDataManager.getCentralService()
                .getAgriCalendar(mDataManager.getRequestHeader(),   mDataManager.getUserName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<AgriCalendar>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<AgriCalendar>> response) {
                        if (response.getData()!=null && response.getData().list!=null){
                            if (response.getData().list.size()>0){
                                // A non-empty list is handed to DataManager for insertion; an
                                // empty list or missing data writes nothing.
                                mDataManager.insertAgriFromApi(response.getData().list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Applies the same local guard to money_in, then requests incoming and outgoing money together
     * and saves both as one list.
     */
    public void requestMoneyFromApi(){

        String sqlCount = "status_code != 'Nullified' AND created_by = ?";

        if (DatabaseUtils.queryNumEntries(mDataManager.getDatabaseHelper().getBriteDb().getReadableDatabase(),
                "money_in", sqlCount, new String[]{String.valueOf(mDataManager.getUserName())})>0) return;

        // zip waits for one response from each request and combines them. If either request fails,
        // onError fires and nothing is inserted.
        Observable.zip( mDataManager.getCentralService().getMoneyIn(mDataManager.getRequestHeader(),   mDataManager.getUserName()),
                mDataManager.getCentralService().getMoneyOut(mDataManager.getRequestHeader(),   mDataManager.getUserName()),
                (moneyInResponse, moneyOutResponse) -> {
                    // Both responses are parsed with MoneyIn.fromJson into one list, incoming
                    // entries first and then outgoing. A response without data adds nothing; for
                    // example, 3 in and 0 out give a list of 3.
                    List<MoneyIn> allTransaction = new ArrayList<>();
                    if (moneyInResponse.getData() != null){
                        if (moneyInResponse.getData().list != null){
                            for (JsonObject obj : moneyInResponse.getData().list)
                            allTransaction.add(MoneyIn.fromJson(obj));
                        }
                    }
                    if (moneyOutResponse.getData() != null){
                        if (moneyOutResponse.getData().list != null){
                            for (JsonObject obj : moneyOutResponse.getData().list)
                                allTransaction.add(MoneyIn.fromJson(obj));
                        }
                    }
                    return allTransaction;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<MoneyIn>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(List<MoneyIn> transactions) {
                        Log.e("TAG", "combined size "+transactions.size() );
                        // The combined list is passed on even when it is empty.
                        mDataManager.insertMoneyFromApi(transactions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
