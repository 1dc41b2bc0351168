/*
 * Callbacks a customer-category screen receives: the category list with a total count on success,
 * or an error message.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.data.model.ProductCategory;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface CustomerCategoryMvpView extends MvpView {
    void onCustomerCategorySuccess(List<ProductCategory> categories, int total);

    void onCustomerCategoryError(String message);
}
