/*
 * Converts between payment_method rows and PaymentMethod values over three columns: id,
 * payment_method_name and payment_method_name_in. Reading and writing use the same set of columns.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.PaymentMethod;

/**
 * Maps rows of table payment_method to PaymentMethod and back.
 */
public class PaymentMethodTable {

    public static PaymentMethod parseCursor(Cursor cursor) {
        return PaymentMethod.builder()
                .id(Db.getInt(cursor, "id"))
                .paymentMethodName(Db.getString(cursor, "payment_method_name"))
                .paymentMethodNameIn(Db.getString(cursor, "payment_method_name_in"))
                .build();
    }

    public static ContentValues toContentValues(PaymentMethod paymentMethod) {
        ContentValues values = new ContentValues();
        // id is written along with the two names, so the values keep the payment method's existing
        // key.
        values.put("id", paymentMethod.id());
        values.put("payment_method_name", paymentMethod.paymentMethodName());
        values.put("payment_method_name_in", paymentMethod.paymentMethodNameIn());
        return values;
    }
}
