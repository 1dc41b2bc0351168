/*
 * Loads the field agents for the signed-in user and hands them to the attached view. findAgent
 * requires an attached view, skips the request when DataManager has no user, and disposes any
 * earlier subscription. It then fetches on the io scheduler and delivers results on the main
 * thread. The response's field_agent entries replace DataManager's stored agents, addDummyFA runs,
 * and the stored list goes to showRequestSuccess, while parse and request errors go to
 * showRequestFailed; detachView also disposes the running request.
 */
package com.quatalia.farmxtension.ui.field_agent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Agent;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ConfigPersistent
public class FieldAgentPresenter  extends BasePresenter<FieldAgentMvpView> {

    private final DataManager mDataManager;
    /**
     * Subscription of the latest request, set in onSubscribe and disposed before a new request
     * starts or when the view detaches.
     */
    private Disposable mDisposable;

    @Inject
    public FieldAgentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }



    @Override
    public void attachView(FieldAgentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }


    public void findAgent(String latitude, String longitude) {
        checkViewAttached();

        if(mDataManager.getUser()==null){
            return;
        }

        RxUtil.dispose(mDisposable);

        // The request is keyed by the user's personExtID and partnerId.
        String userName = mDataManager.getUser().personExtID();
        String panwonGroupId = mDataManager.getUser().partnerId();
        mDataManager.requestFieldAgent(userName,panwonGroupId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposable = d;

            }

            @Override
            public void onNext(@NonNull JsonObject o) {
                boolean shown = false;
                try{
                    // Stored agents are cleared first, so the shown list holds only this
                    // response's entries plus those from addDummyFA.
                    mDataManager.clearAgents();

                    // Expects a "data" array of objects with "type" and "attributes". Entries of
                    // types field_agent, other, field_agent add two agents. A missing data array
                    // or type field throws inside the try and is reported as a failure if the view
                    // was not yet updated.
                    JsonArray jsonArray = o.getAsJsonArray("data");
                    for (JsonElement jsonOrder : jsonArray) {
                        String type = jsonOrder.getAsJsonObject().get("type").getAsString();
                        if("field_agent".equals(type)){
                            Agent order = Agent.Builder.fromJson(jsonOrder.getAsJsonObject().getAsJsonObject("attributes"));
                            mDataManager.addAgent(order);
                        }
                    }
                    mDataManager.addDummyFA();
                    if (getMvpView() != null) {
                        shown = true;
                        getMvpView().showRequestSuccess(mDataManager.getAgents());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    // An exception from showRequestSuccess itself (e.g. the Help Desk row without
                    // coordinates) has already shown the list, so it is not reported as a failure.
                    if (!shown && getMvpView() != null) {
                        getMvpView().showRequestFailed(e.toString());
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network and HTTP errors pass their toString text to the view, if it is still
                // attached.
                if (getMvpView() != null) {
                    getMvpView().showRequestFailed(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
