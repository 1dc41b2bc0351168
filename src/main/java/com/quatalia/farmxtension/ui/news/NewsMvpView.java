/*
 * Callbacks NewsPresenter uses to hand the activity the parsed news list or an error message.
 */
package com.quatalia.farmxtension.ui.news;

import com.quatalia.farmxtension.data.model.News;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface NewsMvpView extends MvpView {

    void showNews(List<News> news);

    void showError(String message);
}
