package com.quatalia.farmxtension.ui.money;

import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.ui.base.MvpView;

/**
 * Mendefinisikan  method atau fungsi-fungsi yang  berkaitan dengan  kegiatan yang ada di dalam Activity atau Fragment
 * MvpView interface. Method atau fungsi pada MvpView digunakan  ketika ada respon dari data. Implementasi fungsi ada didalam Activity atau Fragment
 */

public interface MoneyInAddMvpView extends MvpView {




    /**
     * Callbacks the view implements for the result of a save: a message on failure, the saved
     * Expense on success.
     */
    void onSaveError(String message);
    void onSaveSuccess(Expense expense);

}
