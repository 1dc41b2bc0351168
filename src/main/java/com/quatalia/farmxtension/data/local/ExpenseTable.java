/*
 * Converts between expense rows and Expense values. toContentValues writes twelve columns, but
 * parseCursor reads those twelve plus expense_category_name and expense_category_name_in. The
 * cursor must therefore carry those two columns next to the expense columns, and saving an Expense
 * never stores the category names.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.Expense;

/**
 * Maps rows of table expense to Expense and back.
 */
public class ExpenseTable {

    public static Expense parseCursor(Cursor cursor) {
        // Column names differ from the builder's: kode_transaksi feeds TransactionCode,
        // tanggal_transaksi TransactionDate, keterangan Notes, status StatusCode, and total
        // ExpenseAmount, which is read as a double.
        return Expense.builder()
                .id(Db.getInt(cursor, "id"))
                .TransactionCode(Db.getString(cursor, "kode_transaksi"))
                .TransactionDate(Db.getString(cursor, "tanggal_transaksi"))
                .Notes(Db.getString(cursor, "keterangan"))
                .StatusCode(Db.getString(cursor, "status"))
                .ExpenseCategoryID(Db.getInt(cursor, "expense_category_id"))
                .ExpenseAmount(Db.getDouble(cursor, "total"))
                .DateCreated(Db.getString(cursor, "created_at"))
                .DateModified(Db.getString(cursor, "updated_at"))
                .ModifiedBy(Db.getString(cursor, "updated_by"))
                .CreatedBy(Db.getString(cursor, "stored_by"))
                .action(Db.getString(cursor, "action"))
                .categoryName(Db.getString(cursor, "expense_category_name"))
                .categoryNameIn(Db.getString(cursor, "expense_category_name_in"))
                .build();
    }

    public static ContentValues toContentValues(Expense expense) {
        ContentValues values = new ContentValues();
        values.put("id", expense.id());
        values.put("kode_transaksi", expense.TransactionCode());
        values.put("tanggal_transaksi", expense.TransactionDate());
        values.put("keterangan", expense.Notes());
        values.put("status", expense.StatusCode());
        values.put("expense_category_id", expense.ExpenseCategoryID());
        values.put("total", expense.ExpenseAmount());
        values.put("created_at", expense.DateCreated());
        values.put("updated_at", expense.DateModified());
        // updated_by holds ModifiedBy and stored_by holds CreatedBy, and parseCursor maps them the
        // same way, so keep both methods in step when renaming either side.
        values.put("updated_by", expense.ModifiedBy());
        values.put("stored_by", expense.CreatedBy());
        values.put("action", expense.action());
        return values;
    }
}
