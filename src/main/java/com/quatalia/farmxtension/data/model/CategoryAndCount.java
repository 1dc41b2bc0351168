package com.quatalia.farmxtension.data.model;

import java.util.List;

/**
 * Categories with their counts, and the overall total.
 */
public class CategoryAndCount {

    public final List<ProductCategory> categories;
    public final int total;

    public CategoryAndCount(List<ProductCategory> categories, int total) {
        this.categories = categories;
        this.total = total;
    }
}
