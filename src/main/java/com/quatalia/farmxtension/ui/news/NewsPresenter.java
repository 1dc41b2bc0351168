/*
 * Fetches news through DataManager.requestNews on the io scheduler and parses the JSON on the main
 * thread into News objects. When the response has a data.news array, those items replace the
 * DataManager's stored list. The parsed list, possibly empty, goes to the view's showNews. Errors
 * go to showError. getNews requires an attached view, and detachView disposes the pending request.
 */
package com.quatalia.farmxtension.ui.news;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.News;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the news ({data:{news:[{title, date_created, photo_file, content}]}}) into the
 * DataManager's list, as the dashboard does.
 */
@ConfigPersistent
public class NewsPresenter extends BasePresenter<NewsMvpView> {

    private final DataManager mDataManager;
    private Disposable mDisposable;

    @Inject
    public NewsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing stops a running request from delivering to a screen that is gone.
        if (mDisposable != null) mDisposable.dispose();
    }

    public void getNews() {
        // Calling getNews before attachView fails here rather than later in the callback.
        checkViewAttached();
        mDisposable = mDataManager.requestNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // The view may have been detached while the request was on the io thread.
                    if (getMvpView() == null) return;
                    List<News> news = new ArrayList<>();
                    // If "data" is missing or is not an object, nothing is parsed: an empty list
                    // is shown and the stored news stays as it was.
                    JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
                    if (data != null && data.has("news") && data.get("news").isJsonArray()) {
                        JsonArray items = data.getAsJsonArray("news");
                        for (JsonElement item : items) {
                            JsonObject o = item.getAsJsonObject();
                            news.add(News.builder()
                                    .title(text(o, "title"))
                                    .date(text(o, "date_created"))
                                    .image(text(o, "photo_file"))
                                    .content(text(o, "content"))
                                    .build());
                        }
                        // The stored list is cleared only once a news array was found. A response
                        // without one leaves the DataManager's news unchanged.
                        mDataManager.clearNews();
                        for (News n : news) mDataManager.addNews(n);
                    }
                    getMvpView().showNews(news);
                }, e -> {
                    if (getMvpView() != null) getMvpView().showError(e.getMessage());
                });
    }

    private static String text(JsonObject o, String key) {
        // Returns the field's text, or "" when the key is absent or holds JSON null. For example,
        // {"title": null} gives an empty title.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
