/*
 * Converts between expense_category rows and ExpenseCategory values. Both directions use the same
 * four columns (id, category_name, category_name_in, category_type), so a column added to one
 * method must also be added to the other.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.ExpenseCategory;

/**
 * Maps rows of table expense_category to ExpenseCategory and back.
 */
public class ExpenseCategoryTable {

    public static ExpenseCategory parseCursor(Cursor cursor) {
        // The id column feeds the builder's ExpenseCategoryID, the only field whose name differs
        // from its column.
        return ExpenseCategory.builder()
                .ExpenseCategoryID(Db.getInt(cursor, "id"))
                .categoryName(Db.getString(cursor, "category_name"))
                .categoryNameIn(Db.getString(cursor, "category_name_in"))
                .categoryType(Db.getString(cursor, "category_type"))
                .build();
    }

    public static ContentValues toContentValues(ExpenseCategory expenseCategory) {
        ContentValues values = new ContentValues();
        // The key is copied into the values like any other column, so the caller's
        // ExpenseCategoryID ends up in the row's id.
        values.put("id", expenseCategory.ExpenseCategoryID());
        values.put("category_name", expenseCategory.categoryName());
        values.put("category_name_in", expenseCategory.categoryNameIn());
        values.put("category_type", expenseCategory.categoryType());
        return values;
    }
}
