package com.quatalia.farmxtension.ui.news_detail;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * The news item comes whole with the screen's intent, so nothing is loaded here.
 */
@ConfigPersistent
public class NewsDetailPresenter extends BasePresenter<NewsDetailMvpView> {

    private final DataManager mDataManager;

    @Inject
    public NewsDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
