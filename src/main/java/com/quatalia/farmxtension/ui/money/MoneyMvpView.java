package com.quatalia.farmxtension.ui.money;

import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

/**
 * Mendefinisikan  method atau fungsi-fungsi yang  berkaitan dengan  kegiatan yang ada di dalam Activity atau Fragment
 * MvpView interface. Method atau fungsi pada MvpView digunakan  ketika ada respon dari data. Implementasi fungsi ada didalam Activity atau Fragment
 */

public interface MoneyMvpView extends MvpView {
    /**
     * Each emitted list reaches either Success or Empty. Error carries the exception message,
     * which may be null.
     */
    void onMoneyListSuccess(List<MoneyIn> list);
    void onMoneyListError(String error);
    void onMoneyListEmpty();

    void downloadCompleted();

    void onMoneyEventsSuccess(List<MoneyIn> list);

    void onMoneyEventsError(String error);

    void onMoneyEventsEmpty();
}
