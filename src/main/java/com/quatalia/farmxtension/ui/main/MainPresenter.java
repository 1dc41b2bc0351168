/*
 * Presenter for the main screen that forwards data clearing and migration to DataManager, counts
 * records still waiting to sync by running three SQL counts through KtvDbHelper, runs a backup
 * before logout, and registers the signed-in user with the Freshchat support chat. It holds the
 * DataManager passed in at construction and a disposable that detachView releases. The
 * user-dependent methods return early when DataManager has no user.
 */
package com.quatalia.farmxtension.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.ui.restore.RestoreDatabaseRepository;
import com.quatalia.farmxtension.util.AppHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ConfigPersistent
public class MainPresenter extends BasePresenter<MainMvpView> {

    private final String TAG = MainPresenter.class.getSimpleName();
    private final DataManager mDataManager;
    private Disposable mDisposable;

    @Inject
    public MainPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    public void clearAllData() {
        mDataManager.clearAllData();
    }

    /**
     * Sums three independent counts: pending event states, pending training states, and unsynced
     * calendar or money entries. For example, 2 + 1 + 3 gives 6. A query that fails contributes 0
     * instead of aborting the total.
     */
    public long countUnsyncedData(){

        String rsCount = "0";
        try {
            // Counts only events that have a due date and a state row whose action is TO_UPDATE or
            // TO_POST; because of the join, an event with two such state rows counts twice.
            String sql = "SELECT COUNT(*)\n" +
                    "FROM EventFlow e\n" +
                    "JOIN StateFlow s ON e.uId = s.eventUid\n" +
                    "WHERE s.`action` IN ('TO_UPDATE', 'TO_POST') ";
            sql += "AND e.dueDate IS NOT NULL";
            rsCount = KtvDbHelper.getInstance().getValue(sql);
            // An empty result becomes "0" so that parseInt below receives a number; any exception,
            // including one caused by a null result, also falls back to "0".
            rsCount = rsCount.length() == 0 ? "0" : rsCount;
        } catch (Exception e) {
            rsCount = "0";
        }

        String rsCount2 = "0";
        try {
            // Training states use lowercase status values, unlike the uppercase actions in the
            // event query.
            String sql = "select count(*) from ktv_training_state where status IN ('to_post', 'to_update')";
            rsCount2 = KtvDbHelper.getInstance().getValue(sql);
            rsCount2 = rsCount2.length() == 0 ? "0" : rsCount2;
        } catch (Exception e) {
            e.printStackTrace();
            rsCount2 = "0";
        }

        String rsCount3 = "0";
        try {
            // UNION drops duplicate rows, but the constant type column keeps calendar rows apart
            // from money rows, so only rows with the same uid and action inside one table merge.
            // COUNT(uid) skips null uids.
            String sql = "SELECT COUNT(uid) FROM (\n" +
                    "SELECT uid, `action`, 'agri' type FROM agri_calendar\n" +
                    "UNION \n" +
                    "SELECT uid, `action`, 'money'  FROM money_in\n" +
                    ") " +
                    "WHERE `action` <> 'SYNCED'\n";
            String value = KtvDbHelper.getInstance().getValue(sql);
            // If the query throws, rsCount3 keeps its initial "0".
            rsCount3 = value.length() == 0 ? "0" : value;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The int sum is widened to long on return.
        return (Integer.parseInt(rsCount) + Integer.parseInt(rsCount2) + Integer.parseInt(rsCount3));
    }

    @Override
    public void attachView(MainMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null-checked because the disposable may never have been assigned.
        if (mDisposable != null) mDisposable.dispose();
    }


    public boolean doBackupLogout(){
        // A new repository is created on each call, and its success flag is returned unchanged.
        return new RestoreDatabaseRepository().doBackupLogout();
    }

    public void setupChat() {
        if (mDataManager.getUser() == null) return;
        String chatName = "farmCloud:"+mDataManager.getUserName();
    }

    public void setupFreshDeskUser(){
        if(mDataManager.getUser() == null) return;
        try{
            // This value becomes the external id in identifyUser below, separate from the profile
            // phone number.
            String phone = AppHelper.getCurrUser();
            FreshchatUser user = Freshchat.getInstance(BoilerplateApplication.mContext).getUser();
            user.setFirstName(mDataManager.getUser().name());
            user.setEmail(mDataManager.getUser().email());
            if(!TextUtils.isEmpty(mDataManager.getUser().phone())){
                // The country is inferred from the stored number; if no country matches, the
                // profile is saved without a phone.
                CCPCountry ccpCountry = CCPCountry.getCountryForNumber(BoilerplateApplication.mContext, CountryCodePicker.Language.ENGLISH, mDataManager.getUser().phone());
                if(ccpCountry != null){
                    // The detected dialling code gets a leading "+" and is passed alongside the
                    // stored number.
                    user.setPhone("+"+ccpCountry.getPhoneCode(),mDataManager.getUser().phone());
                }
            }
            // The edited user object is written back, because changes made to the fetched user
            // alone are not applied.
            Freshchat.getInstance(BoilerplateApplication.mContext).setUser(user);

            // Extra properties sent with the user: the app's display name, a fixed version string
            // and a fixed app id.
            Map<String, String> map = new HashMap<>();
            map.put("appName", BoilerplateApplication.mContext.getString(R.string.app_name));
            map.put("appVersion", "1.5.106");
            map.put("appId", "com.quatalia.fbs");

            Freshchat.getInstance(BoilerplateApplication.mContext).setUserProperties(map);

            // The restore id is read from the same private preferences file; on first use it is
            // null, and identifyUser receives null.
            SharedPreferences mShared = BoilerplateApplication.mContext.getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE);
            String resId = mShared.getString("restoreId",null);
            Freshchat.getInstance(BoilerplateApplication.mContext).identifyUser(phone, resId);

        }catch (MethodNotAllowedException e){
            e.printStackTrace();
        }
    }

    public void triggerMigration(){
        mDataManager.triggerMigration();
    }

}
