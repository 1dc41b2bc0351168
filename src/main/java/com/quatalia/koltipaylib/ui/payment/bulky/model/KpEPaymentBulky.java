/*
 * Describes one bulk payment record and its local SQLite table. The value object can be built
 * through the builder, the positional create factory or fromJson, and the same column constants
 * name both the table columns and the JSON keys that are read. CREATE defines the table, while
 * insertTable and insertTableData together produce one SQL insert statement from a JsonObject,
 * with sqlLiteral turning each field into a quoted, NULL or bare literal. The two list properties,
 * instructions and detail lines, travel on the object but have no column, so nothing here stores
 * or reloads them.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.model;

import android.database.DatabaseUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
@SuppressWarnings("DefaultAnnotationParam")
public abstract class KpEPaymentBulky {
    public static final String TABLE_NAME = "ktv_lib_payment_bulky";

    /**
     * The insert scripts never write id; SQLite assigns it through AUTOINCREMENT.
     */
    public static final String COL_ID = "id";
    public static final String COL_uid = "uid";
    public static final String COL_PaymentMethodID = "PaymentMethodID";
    public static final String COL_PaymentMethodName = "PaymentMethodName";
    public static final String COL_PaymentStatusID = "PaymentStatusID";
    public static final String COL_PaymentStatusName = "PaymentStatusName";
    public static final String COL_PaymentCountDown = "PaymentCountDown";
    public static final String COL_EmoneyToken = "EmoneyToken";
    public static final String COL_VirtualAccount = "VirtualAccount";
    public static final String COL_Notes = "Notes";
    public static final String COL_CompanyCode = "CompanyCode";
    public static final String COL_PartnerName = "PartnerName";
    public static final String COL_ExpiredDate = "ExpiredDate";
    public static final String COL_SumTotalPaid = "SumTotalPaid";
    public static final String COL_PIN = "PIN";
    public static final String COL_BuyingUnitName = "BuyingUnitName";
    public static final String COL_SumTotalPaidCash = "SumTotalPaidCash";
    public static final String COL_SumTotalPaidPayment = "SumTotalPaidPayment";
    public static final String COL_TotalServiceCharge = "TotalServiceCharge";
    public static final String COL_TotalPaidPaymentWithServiceCharge = "TotalPaidPaymentWithServiceCharge";

    /**
     * Every column except id is text, so amounts, status IDs and dates are kept as strings. A bare
     * number written by insertTableData into a text column is stored by SQLite as text, so 12500
     * becomes '12500'. IF NOT EXISTS makes rerunning this harmless on an existing table, but it
     * also means columns added here never reach a table that already exists.
     */
    public static final String CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
            " (" + COL_ID + " integer PRIMARY KEY AUTOINCREMENT, " +
            COL_uid + " text ," +
            COL_PaymentMethodID + " text ," +
            COL_PaymentMethodName + " text ," +
            COL_PaymentStatusID + " text ," +
            COL_PaymentStatusName + " text ," +
            COL_PaymentCountDown + " text ," +
            COL_EmoneyToken + " text ," +
            COL_VirtualAccount + " text ," +
            COL_Notes + " text ," +
            COL_CompanyCode + " text ," +
            COL_PartnerName + " text ," +
            COL_ExpiredDate + " text ," +
            COL_SumTotalPaid + " text ," +
            COL_PIN+ " text ," +
            COL_BuyingUnitName+ " text ," +
            COL_SumTotalPaidCash + " text ," +
            COL_SumTotalPaidPayment + " text ," +
            COL_TotalServiceCharge + " text ," +
            COL_TotalPaidPaymentWithServiceCharge + " text );";

    @Nullable @SerializedName("uid")
    public abstract String uid();

    @Nullable @SerializedName("PaymentMethodID")
    public abstract String PaymentMethodID();

    @Nullable @SerializedName("PaymentMethodName")
    public abstract String PaymentMethodName();

    @Nullable @SerializedName("PaymentStatusID")
    public abstract String PaymentStatusID();

    @Nullable @SerializedName("PaymentStatusName")
    public abstract String PaymentStatusName();

    @Nullable @SerializedName("PaymentCountDown")
    public abstract String PaymentCountDown();

    @Nullable @SerializedName("EmoneyToken")
    public abstract String EmoneyToken();

    @Nullable @SerializedName("VirtualAccount")
    public abstract String VirtualAccount();

    @Nullable @SerializedName("Notes")
    public abstract String Notes();

    @Nullable @SerializedName("CompanyCode")
    public abstract String CompanyCode();

    @Nullable @SerializedName("PartnerName")
    public abstract String PartnerName();

    @Nullable @SerializedName("ExpiredDate")
    public abstract String ExpiredDate();

    @Nullable @SerializedName("SumTotalPaid")
    public abstract String SumTotalPaid();

    @Nullable @SerializedName("PIN")
    public abstract String PIN();

    @Nullable @SerializedName("BuyingUnitName")
    public abstract String BuyingUnitName();

    @Nullable @SerializedName("SumTotalPaidCash")
    public abstract String SumTotalPaidCash();

    @Nullable @SerializedName("SumTotalPaidPayment")
    public abstract String SumTotalPaidPayment();

    @Nullable @SerializedName("TotalServiceCharge")
    public abstract String TotalServiceCharge();

    @Nullable @SerializedName("TotalPaidPaymentWithServiceCharge")
    public abstract String TotalPaidPaymentWithServiceCharge();


    /**
     * The two lists are set only through the builder or create. fromJson never sets them and they
     * have no column, so they are null after fromJson and are not persisted.
     */
    @Nullable
    @SerializedName("PaymentInstruction")
    public abstract List<KpEPaymentInstruction> PaymentInstruction();

    @Nullable
    @SerializedName("PaymentDetail")
    public abstract List<KpEPayment> PaymentDetail();

    public static Builder builder(){
        return new AutoValue_KpEPaymentBulky.Builder();
    }

    /**
     * Positional factory whose parameter order, EmoneyToken first and
     * TotalPaidPaymentWithServiceCharge last, matches neither the column order nor the builder
     * order. All but two of the 21 parameters are Strings, so swapping two arguments still
     * compiles; callers must follow this signature exactly.
     */
    public static KpEPaymentBulky create(String EmoneyToken, String PaymentMethodID,String PaymentMethodName, String VirtualAccount, String TotalServiceCharge,
                                         String PartnerName, String ExpiredDate, String SumTotalPaid, String uid,
                                         List<KpEPaymentInstruction> PaymentInstruction,
                                         List<KpEPayment> PaymentDetail, String PIN, String PaymentStatusID,
                                         String PaymentStatusName, String BuyingUnitName,
                                         String SumTotalPaidCash,String SumTotalPaidPayment,
                                         String Notes,String CompanyCode ,String PaymentCountDown ,String TotalPaidPaymentWithServiceCharge){
        return builder().EmoneyToken(EmoneyToken).PaymentMethodID(PaymentMethodID).PaymentMethodName(PaymentMethodName)
                .VirtualAccount(VirtualAccount).TotalServiceCharge(TotalServiceCharge)
                .PartnerName(PartnerName).ExpiredDate(ExpiredDate).SumTotalPaid(SumTotalPaid).uid(uid)
                .PaymentInstruction(PaymentInstruction).PaymentDetail(PaymentDetail)
                .PIN(PIN).PaymentStatusID(PaymentStatusID).PaymentStatusName(PaymentStatusName)
                .BuyingUnitName(BuyingUnitName).SumTotalPaidCash(SumTotalPaidCash)
                .SumTotalPaidPayment(SumTotalPaidPayment).Notes(Notes)
                .CompanyCode(CompanyCode).PaymentCountDown(PaymentCountDown)
                .TotalPaidPaymentWithServiceCharge(TotalPaidPaymentWithServiceCharge).build();
    }

    /**
     * Reads the 19 scalar fields by their column-name keys, and a missing key yields "" rather
     * than null. An object built here therefore differs under equals from one built by create with
     * nulls. For example, {"uid":"A1"} gives uid "A1", every other string "", and both lists null.
     */
    public static KpEPaymentBulky fromJson(JsonObject jobj){
        Builder builder= builder();
        builder.uid(jobj.get(COL_uid)!=null?jobj.get(COL_uid).getAsString():"");
        builder.EmoneyToken(jobj.get(COL_EmoneyToken)!=null?jobj.get(COL_EmoneyToken).getAsString():"");
        builder.PaymentMethodID(jobj.get(COL_PaymentMethodID)!=null?jobj.get(COL_PaymentMethodID).getAsString():"");
        builder.VirtualAccount(jobj.get(COL_VirtualAccount)!=null?jobj.get(COL_VirtualAccount).getAsString():"");
        builder.TotalServiceCharge(jobj.get(COL_TotalServiceCharge)!=null?jobj.get(COL_TotalServiceCharge).getAsString():"");
        builder.PartnerName(jobj.get(COL_PartnerName)!=null?jobj.get(COL_PartnerName).getAsString():"");
        builder.ExpiredDate(jobj.get(COL_ExpiredDate)!=null?jobj.get(COL_ExpiredDate).getAsString():"");
        builder.SumTotalPaid(jobj.get(COL_SumTotalPaid)!=null?jobj.get(COL_SumTotalPaid).getAsString():"");
        builder.PIN(jobj.get(COL_PIN)!=null?jobj.get(COL_PIN).getAsString():"");
        builder.PaymentStatusID(jobj.get(COL_PaymentStatusID)!=null?jobj.get(COL_PaymentStatusID).getAsString():"");
        builder.BuyingUnitName(jobj.get(COL_BuyingUnitName)!=null?jobj.get(COL_BuyingUnitName).getAsString():"");
        builder.SumTotalPaidCash(jobj.get(COL_SumTotalPaidCash)!=null?jobj.get(COL_SumTotalPaidCash).getAsString():"");
        builder.SumTotalPaidPayment(jobj.get(COL_SumTotalPaidPayment)!=null?jobj.get(COL_SumTotalPaidPayment).getAsString():"");
        builder.Notes(jobj.get(COL_Notes)!=null?jobj.get(COL_Notes).getAsString():"");
        builder.CompanyCode(jobj.get(COL_CompanyCode)!=null?jobj.get(COL_CompanyCode).getAsString():"");
        builder.PaymentCountDown(jobj.get(COL_PaymentCountDown)!=null?jobj.get(COL_PaymentCountDown).getAsString():"");
        builder.TotalPaidPaymentWithServiceCharge(jobj.get(COL_TotalPaidPaymentWithServiceCharge)!=null?jobj.get(COL_TotalPaidPaymentWithServiceCharge).getAsString():"");
        builder.PaymentMethodName(jobj.get(COL_PaymentMethodName)!=null?jobj.get(COL_PaymentMethodName).getAsString():"");
        builder.PaymentStatusName(jobj.get(COL_PaymentStatusName)!=null?jobj.get(COL_PaymentStatusName).getAsString():"");
        return builder.build();
    }


    /**
     * Builds one complete statement: the column list from insertTable followed by a tuple whose 19
     * values must stay in exactly the same order as those columns. The statement ends with ";\n"
     * so several can be joined into one script. Keys absent from data become NULL, unlike
     * fromJson, which turns them into "". For example, {"uid":"A1","SumTotalPaid":50000} yields (
     * 'A1',NULL,...,50000,... ).
     */
    public static final String insertTableData(JsonObject data){
        String script = insertTable();
        script += " ( "+sqlLiteral(data.get(COL_uid))+","+
                sqlLiteral(data.get(COL_PaymentMethodID))+","+
                sqlLiteral(data.get(COL_PaymentMethodName))+","+
                sqlLiteral(data.get(COL_PaymentStatusID))+","+
                sqlLiteral(data.get(COL_PaymentStatusName))+","+
                sqlLiteral(data.get(COL_PaymentCountDown))+","+
                sqlLiteral(data.get(COL_EmoneyToken))+","+
                sqlLiteral(data.get(COL_VirtualAccount))+","+
                sqlLiteral(data.get(COL_Notes))+","+
                sqlLiteral(data.get(COL_CompanyCode))+","+
                sqlLiteral(data.get(COL_PartnerName))+","+
                sqlLiteral(data.get(COL_ExpiredDate))+","+
                sqlLiteral(data.get(COL_SumTotalPaid))+","+
                sqlLiteral(data.get(COL_PIN))+","+
                sqlLiteral(data.get(COL_BuyingUnitName))+","+
                sqlLiteral(data.get(COL_SumTotalPaidCash))+","+
                sqlLiteral(data.get(COL_SumTotalPaidPayment))+","+
                sqlLiteral(data.get(COL_TotalServiceCharge))+","+
                sqlLiteral(data.get(COL_TotalPaidPaymentWithServiceCharge))+" ) ;\n";
        return script;
    }

    /**
     * Turns one JSON value into SQL literal text. A missing key or JSON null gives NULL, and a
     * number or boolean is written bare through toString, so 50000 stays 50000 and true stays
     * true. A string goes through DatabaseUtils.sqlEscapeString, which wraps it in single quotes
     * and doubles inner quotes, so O'Neil becomes 'O''Neil'. An object or array is serialized to
     * JSON text and escaped the same way.
     */
    private static String sqlLiteral(JsonElement value){
        if(value==null || value.isJsonNull()) return "NULL";
        if(value.isJsonPrimitive() && !value.getAsJsonPrimitive().isString()) return value.toString();
        // getAsString is used for string primitives so the text is escaped without its JSON
        // quotes; toString would keep them and store "A1" with the quote marks.
        return DatabaseUtils.sqlEscapeString(value.isJsonPrimitive()?value.getAsString():value.toString());
    }
    /**
     * Column list for the insert, leaving out id so AUTOINCREMENT fills it. The leading space and
     * trailing "values " let a caller append one value tuple directly, and this order is the
     * contract that the tuple in insertTableData follows.
     */
    public static final String insertTable(){
        String script = " insert into "+TABLE_NAME+" ( "+
                COL_uid+","+
                COL_PaymentMethodID+","+
                COL_PaymentMethodName+","+
                COL_PaymentStatusID+","+
                COL_PaymentStatusName+","+
                COL_PaymentCountDown+","+
                COL_EmoneyToken+","+
                COL_VirtualAccount+","+
                COL_Notes+","+
                COL_CompanyCode+","+
                COL_PartnerName+","+
                COL_ExpiredDate+","+
                COL_SumTotalPaid+","+
                COL_PIN+","+
                COL_BuyingUnitName+","+
                COL_SumTotalPaidCash+","+
                COL_SumTotalPaidPayment+","+
                COL_TotalServiceCharge+","+
                COL_TotalPaidPaymentWithServiceCharge+") values ";
        return script;
    }

    /**
     * Setter order has no effect, and a second call for the same property replaces the first. The
     * sequence of calls in fromJson could therefore be reordered freely.
     */
    @AutoValue.Builder
    @SuppressWarnings("DefaultAnnotationParam")
    public abstract static class Builder{
        public abstract Builder uid(String uid);
        public abstract Builder PaymentMethodID(String PaymentMethodID);
        public abstract Builder PaymentMethodName(String PaymentMethodName);
        public abstract Builder VirtualAccount(String VirtualAccount);
        public abstract Builder TotalServiceCharge(String TotalServiceCharge);
        public abstract Builder EmoneyToken(String EmoneyToken);
        public abstract Builder PartnerName(String PartnerName);
        public abstract Builder ExpiredDate(String ExpiredDate);
        public abstract Builder SumTotalPaid(String SumTotalPaid);
        public abstract Builder PIN(String PIN);
        public abstract Builder BuyingUnitName(String BuyingUnitName);
        public abstract Builder SumTotalPaidCash(String SumTotalPaidCash);
        public abstract Builder SumTotalPaidPayment(String SumTotalPaidPayment);
        public abstract Builder Notes(String Notes);
        public abstract Builder CompanyCode(String CompanyCode);
        public abstract Builder PaymentCountDown(String PaymentCountDown);
        public abstract Builder TotalPaidPaymentWithServiceCharge(String TotalPaidPaymentWithServiceCharge);

        public abstract Builder PaymentInstruction(List<KpEPaymentInstruction> instructions);
        public abstract Builder PaymentDetail(List<KpEPayment> PaymentDetail);

        public abstract Builder PaymentStatusID(String PaymentStatusID);

        public abstract Builder PaymentStatusName(String PaymentStatusName);

        public abstract KpEPaymentBulky build();
    }

}
