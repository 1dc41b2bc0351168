/*
 * Holds one supplier payment as an immutable AutoValue record, with static helpers that move it
 * between JSON, an Android Cursor and the local SQLite table ktv_lib_payment through the shared
 * KpDbHelper instance. Writes go through setDbPayment, which clears the synced rows and their info
 * rows, then runs INSERT text built by insertTableData and sqlLiteral. Reads go through execSql2:
 * getPaymentList and findByUid turn the returned rows into JsonObjects with Gson and build records
 * with fromJson, while purchaseSelectSummary returns a raw aggregate row. The table from CREATE
 * must exist before any of these helpers run, since each builds SQL that names these columns.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.model;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.quatalia.koltipaylib.core.KpDbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@AutoValue
public abstract class KpEPayment implements Parcelable {

    /**
     * setDbPayment and getPaymentList also write the name ktv_lib_payment as a literal, so
     * renaming this table means changing those strings too.
     */
    public static final String TABLE_NAME = "ktv_lib_payment";
    public static final String COL_ID = "id";
    public static final String COL_uid = "uid";
    public static final String COL_uid_bulky = "uidBulky";
    public static final String COL_TransNumber = "TransNumber";
    public static final String COL_TransID = "TransID";
    public static final String COL_InvoiceNumber = "InvoiceNumber";
    public static final String COL_SupplierID = "SupplierID";
    public static final String COL_SupplierName = "SupplierName";
    public static final String COL_SupplierTypeName = "SupplierTypeName";
    public static final String COL_SupplierPhoto = "SupplierPhoto";
    public static final String COL_DateTransaction = "DateTransaction";
    public static final String COL_TotalPaidCash = "TotalPaidCash";
    public static final String COL_TotalPaidPayment = "TotalPaidPayment";
    public static final String COL_BankCode = "PaymentStatusName";
    public static final String COL_Commodity = "Commodity";
    public static final String COL_CommodityType = "CommodityType";
    public static final String COL_UnitType = "UnitType";
    public static final String COL_TotalPaid = "TotalPaid";
    public static final String COL_NettWeight = "NettWeight";
    public static final String COL_IsPartiallyPay = "IsPartiallyPay";
    public static final String COL_IsDelivered = "IsDelivered";
    public static final String COL_PaymentStatusID = "PaymentStatusID";
    public static final String COL_PaymentStatusName = "PaymentStatusName";
    public static final String COL_PURCHASE_SELECT = "PurchaseSelect";
    public static final String COL_SYNC = "Sync";
    public static final String COL_PAYMENT_EXP = "PaymentExpired";
    public static final String COL_PAYMENT_TYPE = "PaymentType";
    public static final String COL_PAYMENT_CART = "PaymentCart";

    /**
     * Apart from the autoincrement id, every column is text, so amounts and flags are stored as
     * strings; purchaseSelectSummary casts them back to numbers before it sums them. The INSERT in
     * insertTable names its columns, so the column order here does not have to match it.
     */
    public static final String CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            COL_ID + " integer PRIMARY KEY AUTOINCREMENT, " +
            COL_uid + " text," +
            COL_uid_bulky + " text," +
            COL_TransNumber + " text," +
            COL_TransID + " text," +
            COL_InvoiceNumber + " text," +
            COL_SupplierID + " text," +
            COL_SupplierName + " text," +
            COL_SupplierTypeName + " text," +
            COL_SupplierPhoto + " text," +
            COL_DateTransaction + " text," +
            COL_TotalPaidCash + " text," +
            COL_TotalPaidPayment + " text," +
            COL_CommodityType + " text," +
            COL_Commodity + " text," +
            COL_UnitType + " text," +
            COL_TotalPaid + " text," +
            COL_NettWeight + " text," +
            COL_IsPartiallyPay + " text," +
            COL_IsDelivered + " text," +
            COL_PaymentStatusID + " text," +
            COL_PaymentStatusName + " text," +
            COL_PURCHASE_SELECT + " text," +
            COL_SYNC + " text " +
            ");";

    @SerializedName("uid")
    @Nullable
    public abstract String uid();
    @Nullable
    public abstract String uidBulky();
    @SerializedName("TransNumber")
    @Nullable
    public abstract String TransNumber();
    @SerializedName("TransID")
    @Nullable
    public abstract String TransID();
    @SerializedName("InvoiceNumber")
    @Nullable
    public abstract String InvoiceNumber();
    @SerializedName("SupplierID")
    @Nullable
    public abstract String SupplierID();
    @SerializedName("SupplierName")
    @Nullable
    public abstract String SupplierName();
    @SerializedName("SupplierTypeName")
    @Nullable
    public abstract String SupplierTypeName();
    @SerializedName("SupplierPhoto")
    @Nullable
    public abstract String SupplierPhoto();

    @SerializedName("DateTransaction")
    @Nullable
    public abstract String DateTransaction();
    @SerializedName("TotalPaidCash")
    @Nullable
    public abstract String TotalPaidCash();
    @SerializedName("TotalPaidPayment")
    @Nullable
    public abstract String TotalPaidPayment();
    @SerializedName("BankCode")
    @Nullable
    public abstract String BankCode();
    @SerializedName("Commodity")
    @Nullable
    public abstract String Commodity();
    @SerializedName("CommodityType")
    @Nullable
    public abstract String CommodityType();
    @SerializedName("UnitType")
    @Nullable
    public abstract String UnitType();
    @SerializedName("TotalPaid")
    @Nullable
    public abstract String TotalPaid();
    @SerializedName("NettWeight")
    @Nullable
    public abstract String NettWeight();
    @SerializedName("IsPartiallyPay")
    @Nullable
    public abstract String IsPartiallyPay();
    @SerializedName("IsDelivered")
    @Nullable
    public abstract String IsDelivered();
    @SerializedName("PaymentStatusID")
    @Nullable
    public abstract String PaymentStatusID();
    @SerializedName("PaymentStatusName")
    @Nullable
    public abstract String PaymentStatusName();
    @SerializedName("BankName")
    @Nullable
    public abstract String BankName();
    @SerializedName("AccountNumber")
    @Nullable
    public abstract String AccountNumber();
    @SerializedName("AccountName")
    @Nullable
    public abstract String AccountName();

    /**
     * These entries are not stored in this table: setDbPayment writes them to
     * ktv_lib_payment_info, each tagged with uidParent set to this payment's uid, and fromJson
     * never fills them.
     */
    @SerializedName("PaymentInfo")
    @Nullable
    public abstract List<KpEPaymentInfo> PaymentInfo();
    /**
     * purchaseSelectSummary counts only rows where this is the string "1"; fromJson uses "0" when
     * the key is missing.
     */
    @Nullable
    public abstract String purchaseSelect();

    /**
     * setDbPayment writes "true" here for rows it inserts, and that same value marks them for
     * deletion on its next run; getPaymentList reads a NULL as "false".
     */
    @Nullable
    public abstract String sync();

    /**
     * fromJson reads this and the next two properties from the keys PaymentExpired, PaymentType
     * and PaymentCart. getPaymentList does not select them, so records from that path get the
     * fallbacks "", "" and "0".
     */
    @Nullable
    public abstract String paymentExpired();

    @Nullable
    public abstract String paymentType();

    @Nullable
    public abstract String paymentCart();

    /**
     * A missing key falls back to "" or "0", but a key present with a JSON null fails in
     * getAsString. InvoiceNumber, the bank fields and PaymentInfo are never read here and stay
     * null.
     */
    public static KpEPayment fromJson(JsonObject json){
        // AutoValue lets @Nullable properties stay unset, so build() succeeds and leaves every
        // field not set below null.
        Builder builder = KpEPayment.builder();
        builder.uid( json.get("uid") != null ? json.get("uid").getAsString() : "" );
        builder.TransID( json.get("TransID") != null ? json.get("TransID").getAsString() : "" );
        builder.TransNumber( json.get("TransNumber") != null ? json.get("TransNumber").getAsString() : "" );
        builder.SupplierName( json.get("SupplierName") != null ? json.get("SupplierName").getAsString() : "" );
        builder.SupplierID( json.get("SupplierID") != null ? json.get("SupplierID").getAsString() : "" );
        builder.DateTransaction( json.get("DateTransaction") != null ? json.get("DateTransaction").getAsString() : "" );
        builder.Commodity( json.get("Commodity") != null ? json.get("Commodity").getAsString() : "" );
        builder.CommodityType( json.get("CommodityType") != null ? json.get("CommodityType").getAsString() : "" );
        builder.UnitType( json.get("UnitType") != null ? json.get("UnitType").getAsString() : "" );
        builder.IsDelivered( json.get("IsDelivered") != null ? json.get("IsDelivered").getAsString() : "0" );
        builder.IsPartiallyPay( json.get("IsPartiallyPay") != null ? json.get("IsPartiallyPay").getAsString() : "0" );
        builder.PaymentStatusID( json.get("PaymentStatusID") != null ? json.get("PaymentStatusID").getAsString() : "" );
        builder.PaymentStatusName( json.get("PaymentStatusName") != null ? json.get("PaymentStatusName").getAsString() : "" );
        builder.TotalPaidPayment( json.get("TotalPaidPayment") != null ? json.get("TotalPaidPayment").getAsString() : "0" );
        builder.TotalPaidCash( json.get("TotalPaidCash") != null ? json.get("TotalPaidCash").getAsString() : "0" );
        builder.NettWeight( json.get("NettWeight") != null ? json.get("NettWeight").getAsString() : "0" );
        builder.TotalPaid( json.get("TotalPaid") != null ? json.get("TotalPaid").getAsString() : "0" );
        builder.purchaseSelect( json.get("PurchaseSelect") != null ? json.get("PurchaseSelect").getAsString() : "0" );
        builder.sync( json.get("Sync") != null ? json.get("Sync").getAsString() : "" );
        builder.paymentCart( json.get("PaymentCart") != null ? json.get("PaymentCart").getAsString() : "0" );
        builder.paymentExpired( json.get("PaymentExpired") != null ? json.get("PaymentExpired").getAsString() : "" );
        builder.paymentType( json.get("PaymentType") != null ? json.get("PaymentType").getAsString() : "" );
        return builder.build();
    }

    /**
     * Only uid, SupplierName, TransNumber and TotalPaid are read, so every other property of the
     * result is null. getColumnIndexOrThrow throws IllegalArgumentException if the cursor's
     * projection lacks one of these four columns.
     */
    public static KpEPayment parseCursor( Cursor cursor ){
        Builder builder =  KpEPayment.builder();
        builder.uid( cursor.getString(cursor.getColumnIndexOrThrow(COL_uid)) );
        builder.SupplierName( cursor.getString(cursor.getColumnIndexOrThrow(COL_SupplierName)) );
        builder.TransNumber( cursor.getString(cursor.getColumnIndexOrThrow(COL_TransNumber)) );
        builder.TotalPaid( cursor.getString(cursor.getColumnIndexOrThrow(COL_TotalPaid)) );
        return builder.build();
    }

    /**
     * Returns the first matching row as a record, or null when nothing matches or when any step
     * throws, because the catch block discards the exception.
     */
    public static KpEPayment findByUid(String uid){
        try{
            // Escape single quotes so the uid cannot break out of the SQL literal
            String sql = "select * from "+ TABLE_NAME +" where uid = '"+ String.valueOf(uid).replace("'", "''") +"'";
            ArrayList arrayList = KpDbHelper.getInstance().execSql2(sql);
            if(arrayList.size() > 0) {
                // Gson turns the row list into a JSON array so that each row can go through
                // fromJson as a JsonObject. Only index 0 is used, even if several rows share the
                // uid.
                JsonElement el = ( new Gson() ).toJsonTree(arrayList);
                JsonArray arr = el.getAsJsonArray();
                return KpEPayment.fromJson(arr.get(0).getAsJsonObject());
            }
        }catch (Exception e){ }
        return null;
    }

    // Replaces all synced payments (and their payment info rows) with the given ones
    public static boolean setDbPayment(JsonArray save){
        try{
            // Child rows go first because their subquery finds parents in ktv_lib_payment. If the
            // parent rows were deleted first, the subquery would match nothing and the child rows
            // would stay.
            KpDbHelper.getInstance().execMultiSql("delete from ktv_lib_payment_info where uidParent IN (select uid from ktv_lib_payment where Sync = 'true') ");
            KpDbHelper.getInstance().execMultiSql("delete from "+TABLE_NAME+" where Sync = 'true'");
            StringBuilder query = new StringBuilder();
            if(save.size()>0){
                for(int i=0; i<save.size(); i++){
                    JsonObject el = save.get(i).getAsJsonObject();
                    try{
                        // getAsJsonArray returns null when PaymentInfo is absent, and throws when
                        // it is not an array. Either way the inner catch prints the trace and
                        // skips the child rows, but the parent row below is still inserted.
                        JsonArray payInfo = el.getAsJsonArray("PaymentInfo");
                        if(payInfo.size() > 0){
                            for(int j=0; j<payInfo.size(); j++) {
                                if(payInfo.get(j).isJsonObject()) {
                                    JsonObject p = payInfo.get(j).getAsJsonObject();
                                    // This mutates the caller's objects: each info entry gains a
                                    // uidParent property set to the parent's uid. If uid is
                                    // missing, Gson yields null and addProperty stores a JSON
                                    // null.
                                    p.addProperty("uidParent", (new Gson().fromJson(el.get("uid"), String.class)));
                                    query.append(KpEPaymentInfo.insertTableData(p));
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // This also overwrites uidBulky in the caller's object, so every stored row
                    // gets an empty-string uidBulky.
                    el.addProperty("uidBulky","");
                    // For each payment, its info rows are appended before its own row, and all of
                    // them go into one buffer. The combined text runs in a single execMultiSql
                    // call, which works because each statement ends with ";\n".
                    query.append(insertTableData(el, "true"));
                }
                if(query.length() > 0){
                    KpDbHelper.getInstance().execMultiSql(query.toString());
                    return  true;
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return false;
    }

    /**
     * whereClause is appended right after the table name with no separator, so it must be empty or
     * start with a space, as in " where Sync = 'true'". Returns an empty list, not null, when the
     * query fails.
     */
    public static List<KpEPayment> getPaymentList(String whereClause) {
        List<KpEPayment> list = new ArrayList<>();
        try {
            // IFNULL makes each selected column hold a string instead of NULL. The defaults here
            // do not all match fromJson: PaymentStatusID and UnitType become "0" here but "" when
            // a key is missing there. SupplierID, SupplierTypeName, SupplierPhoto, InvoiceNumber
            // and uidBulky are not selected, so fromJson sets SupplierID to "" and leaves the
            // other four null.
            String s = "select " +
                    "IFNULL(uid,'') uid, " +
                    "IFNULL(TransID,'') TransID, " +
                    "IFNULL(TransNumber,'') TransNumber, " +
                    "IFNULL(SupplierName,'') SupplierName, " +
                    "IFNULL(DateTransaction,'') DateTransaction, " +
                    "IFNULL(Commodity,'') Commodity, " +
                    "IFNULL(CommodityType,'') CommodityType, " +
                    "IFNULL(IsDelivered,'0') IsDelivered, " +
                    "IFNULL(IsPartiallyPay,'0') IsPartiallyPay, " +
                    "IFNULL(PaymentStatusID,'0') PaymentStatusID, " +
                    "IFNULL(PaymentStatusName,'') PaymentStatusName, " +
                    "IFNULL(TotalPaid,'0') TotalPaid, " +
                    "IFNULL(TotalPaidPayment,'0') TotalPaidPayment, " +
                    "IFNULL(TotalPaidCash,'0') TotalPaidCash, " +
                    "IFNULL(NettWeight,'0') NettWeight, " +
                    "IFNULL(UnitType,'0') UnitType, " +
                    "IFNULL(PurchaseSelect,'0') PurchaseSelect, " +
                    "IFNULL(Sync,'false') Sync from ktv_lib_payment"+ whereClause;
            ArrayList arrayList = KpDbHelper.getInstance().execSql2(s);

            JsonElement el = ( new Gson() ).toJsonTree(arrayList);
            JsonArray arr = el.getAsJsonArray();
            for (int i = 0; i< arr.size(); i++){
                KpEPayment item = KpEPayment.fromJson(arr.get(i).getAsJsonObject());
                list.add(item);
            }
            return list;
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    public static Builder builder() {
        return new AutoValue_KpEPayment.Builder();
    }

    public static KpEPayment create(String DateTransaction, String TotalPaidCash, String TotalPaidPayment,
            String TransNumber, List<KpEPaymentInfo> PaymentInfo, String SupplierPhoto, String IsPartiallyPay,
            String IsDelivered, String uid, String SupplierID, String Commodity, String CommodityType,
            String UnitType, String SupplierName, String SupplierTypeName, String TotalPaid, String InvoiceNumber,
            String TransID, String NettWeight, String PaymentStatusID, String PaymentStatusName, String BankCode,
            String BankName, String AccountNumber, String AccountName, String uidBulky, String sync,
            String purchaseSelect, String paymentExpired, String paymentType, String paymentCart) {
        return builder()
                .DateTransaction(DateTransaction)
                .TotalPaidCash(TotalPaidCash)
                .TotalPaidPayment(TotalPaidPayment)
                .TransNumber(TransNumber)
                .PaymentInfo(PaymentInfo)
                .SupplierPhoto(SupplierPhoto)
                .IsPartiallyPay(IsPartiallyPay)
                .IsDelivered(IsDelivered)
                .uid(uid)
                .SupplierID(SupplierID)
                .Commodity(Commodity)
                .CommodityType(CommodityType)
                .UnitType(UnitType)
                .SupplierName(SupplierName)
                .SupplierTypeName(SupplierTypeName)
                .TotalPaid(TotalPaid)
                .InvoiceNumber(InvoiceNumber)
                .TransID(TransID)
                .NettWeight(NettWeight)
                .PaymentStatusID(PaymentStatusID)
                .PaymentStatusName(PaymentStatusName)
                .BankCode(BankCode)
                .BankName(BankName)
                .AccountNumber(AccountNumber)
                .AccountName(AccountName)
                .uidBulky(uidBulky)
                .sync(sync)
                .purchaseSelect(purchaseSelect)
                .paymentExpired(paymentExpired)
                .paymentType(paymentType)
                .paymentCart(paymentCart)
                .build();
    }

    public static TypeAdapter<KpEPayment> typeAdapter(Gson gson) {
        return new AutoValue_KpEPayment.GsonTypeAdapter(gson);
    }

    /**
     * AutoValue generates the concrete builder. Each setter returns the same builder so calls can
     * be chained, and build() creates the immutable record.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder uid(String uid);
        public abstract Builder uidBulky(String uidBulky);
        public abstract Builder TransNumber(String TransNumber);
        public abstract Builder TransID(String TransID);
        public abstract Builder InvoiceNumber(String InvoiceNumber);
        public abstract Builder SupplierID(String SupplierID);
        public abstract Builder SupplierName(String SupplierName);
        public abstract Builder SupplierTypeName(String SupplierTypeName);
        public abstract Builder SupplierPhoto(String SupplierPhoto);
        public abstract Builder DateTransaction(String DateTransaction);
        public abstract Builder TotalPaidCash(String TotalPaidCash);
        public abstract Builder TotalPaidPayment(String TotalPaidPayment);
        public abstract Builder BankCode(String BankCode);
        public abstract Builder Commodity(String Commodity);
        public abstract Builder CommodityType(String CommodityType);
        public abstract Builder UnitType(String UnitType);
        public abstract Builder TotalPaid(String TotalPaid);
        public abstract Builder NettWeight(String NettWeight);
        public abstract Builder IsPartiallyPay(String IsPartiallyPay);
        public abstract Builder IsDelivered(String IsDelivered);
        public abstract Builder PaymentStatusID(String PaymentStatusID);
        public abstract Builder PaymentStatusName(String PaymentStatusName);
        public abstract Builder BankName(String BankName);
        public abstract Builder AccountNumber(String AccountNumber);
        public abstract Builder AccountName(String AccountName);

        public abstract Builder PaymentInfo(List<KpEPaymentInfo> PaymentInfo);

        public abstract Builder purchaseSelect(String purchaseSelect);

        public abstract Builder sync(String sync);
        public abstract Builder paymentExpired(String paymentExpired);
        public abstract Builder paymentType(String paymentType);
        public abstract Builder paymentCart(String paymentCart);

        public abstract KpEPayment build();
    }

    /**
     * The column list ends in "values " without a tuple, so insertTableData appends one row's
     * values right after it; the two lists must stay in the same order.
     */
    public static final String insertTable() {
        return  " insert into " + TABLE_NAME + " ( " +
                "uid," +
                "uidBulky," +
                "TransNumber," +
                "TransID," +
                "InvoiceNumber," +
                "SupplierID," +
                "SupplierName," +
                "SupplierTypeName," +
                "SupplierPhoto," +
                "DateTransaction," +
                "TotalPaidCash," +
                "TotalPaidPayment," +
                "CommodityType," +
                "Commodity," +
                "UnitType," +
                "TotalPaid," +
                "NettWeight," +
                "IsPartiallyPay," +
                "IsDelivered," +
                "PaymentStatusID," +
                "PaymentStatusName," +
                "PurchaseSelect," +
                "Sync) values ";
    }

    /**
     * Builds one complete INSERT statement. A missing key becomes SQL null. For example,
     * {"uid":"a'b","TotalPaid":1500} gives 'a''b' for uid and an unquoted 1500 for TotalPaid. The
     * sync argument is always quoted as text, and null becomes 'null' through String.valueOf.
     */
    public static final String insertTableData(JsonObject el, String sync){
        // The values appear in the same order as the columns in insertTable, so adding a column
        // means editing both lists at the same position.
        String q = insertTable() + " ( " +
                sqlLiteral(el.get("uid")) + "," +
                sqlLiteral(el.get("uidBulky")) + "," +
                sqlLiteral(el.get("TransNumber")) + "," +
                sqlLiteral(el.get("TransID")) + "," +
                sqlLiteral(el.get("InvoiceNumber")) + "," +
                sqlLiteral(el.get("SupplierID")) + "," +
                sqlLiteral(el.get("SupplierName")) + "," +
                sqlLiteral(el.get("SupplierTypeName")) + "," +
                sqlLiteral(el.get("SupplierPhoto")) + "," +
                sqlLiteral(el.get("DateTransaction")) + "," +
                sqlLiteral(el.get("TotalPaidCash")) + "," +
                sqlLiteral(el.get("TotalPaidPayment")) + "," +
                sqlLiteral(el.get("CommodityType")) + "," +
                sqlLiteral(el.get("Commodity")) + "," +
                sqlLiteral(el.get("UnitType")) + "," +
                sqlLiteral(el.get("TotalPaid")) + "," +
                sqlLiteral(el.get("NettWeight")) + "," +
                sqlLiteral(el.get("IsPartiallyPay")) + "," +
                sqlLiteral(el.get("IsDelivered")) + "," +
                sqlLiteral(el.get("PaymentStatusID")) + "," +
                sqlLiteral(el.get("PaymentStatusName")) + "," +
                sqlLiteral(el.get("PurchaseSelect")) + ",'" +
                String.valueOf(sync).replace("'", "''") +"' )" +
                " ;\n";
        return q;
    }

    /**
     * Turns a JSON value into SQL literal text. Null or JsonNull gives an unquoted null, numbers
     * go through BigDecimal, and booleans give bare true or false. Strings are quoted with each
     * single quote doubled, so "it's" becomes 'it''s'.
     */
    private static String sqlLiteral(JsonElement value) {
        if (value == null || value.isJsonNull()) return "null";
        if (value.isJsonPrimitive()) {
            if (value.getAsJsonPrimitive().isNumber()) return value.getAsBigDecimal().toString();
            if (value.getAsJsonPrimitive().isBoolean()) return String.valueOf(value.getAsBoolean());
            return "'" + value.getAsString().replace("'", "''") + "'";
        }
        // Arrays and objects are stored as their JSON text, quoted and escaped the same way as
        // strings.
        return "'" + value.toString().replace("'", "''") + "'";
    }

    /**
     * Because an aggregate query without GROUP BY always returns exactly one row, get(0) is the
     * summary map itself. Returns null if the query throws.
     */
    public static HashMap purchaseSelectSummary(){
        try{
            // SUM over no matching rows gives NULL, which IFNULL turns into '0'. For example, two
            // selected rows with TotalPaid "1000" and "2500" give TotalPaid 3500 and countId 2.
            String q = " select " +
                    "IFNULL(sum(CAST(TotalPaid as decimal)),'0') as TotalPaid, " +
                    "IFNULL(sum(CAST(TotalPaidCash as decimal)),'0') as TotalPaidCash, " +
                    "IFNULL(sum(CAST(TotalPaidPayment as decimal)),'0') as TotalPaidPayment, " +
                    "IFNULL(count(id), 0) countId " +
                    " from "+ TABLE_NAME + " where " +
                    COL_PURCHASE_SELECT+" = '1'" +
                    " ;";
            return KpDbHelper.getInstance().execSql2(q).get(0);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
