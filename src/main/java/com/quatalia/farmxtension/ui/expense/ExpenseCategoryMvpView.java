/*
 * Callbacks a view implements to receive loaded expense categories, learn that none exist, or get
 * a load error message.
 */
package com.quatalia.farmxtension.ui.expense;

import com.quatalia.farmxtension.data.model.ExpenseCategory;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface ExpenseCategoryMvpView extends MvpView {

    void onCategorySuccess(List<ExpenseCategory> categories);

    void onCategoryEmpty();

    void onCategoryError(String message);
}
