/*
 * View type for NewsDetailPresenter. It declares no callbacks beyond those of MvpView.
 */
package com.quatalia.farmxtension.ui.news_detail;

import com.quatalia.farmxtension.ui.base.MvpView;

public interface NewsDetailMvpView extends MvpView {
}
