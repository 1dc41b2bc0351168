/*
 * Stores the ordered instruction steps for a parent record, keyed by uidParent. insertTable and
 * insertTableData write one row per JsonObject. getPaymentListInstuction reads the rows back as
 * KpPaymentInstructionItem objects rather than as this value class. The step position arrives
 * under the JSON key Order but is kept in the OrderIndex column, and parseOrder turns it back into
 * an int when reading.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.model;

import android.database.DatabaseUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.quatalia.koltipaylib.core.KpDbHelper;
import com.quatalia.koltipaylib.ui.payment.model.KpPaymentInstructionItem;

import java.util.ArrayList;
import java.util.List;

@AutoValue
@SuppressWarnings("DefaultAnnotationParam")
public abstract class KpEPaymentInstruction {
    public static final String TABLE_NAME = "ktv_lib_payment_instruction";

    public static final String COL_ID = "id";
    public static final String COL_UID_PARENT = "uidParent";
    public static final String COL_NAME = "Name";
    public static final String COL_ORDER = "OrderIndex";
    public static final String COL_CONTENT = "Content";

    public static final String CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
            " (" + COL_ID + " integer PRIMARY KEY AUTOINCREMENT," +
            COL_UID_PARENT + " text," +
            COL_NAME + " text," +
            COL_ORDER + " text," +
            COL_CONTENT + " text);";

    @Nullable
    @SerializedName("Name")
    public abstract String Name();

    /**
     * In JSON this property is Order, but its table column is OrderIndex (COL_ORDER). Code that
     * moves data between the two must map the names, as insertTableData does.
     */
    @Nullable
    @SerializedName("Order")
    public abstract String Order();

    @Nullable
    @SerializedName("Content")
    public abstract String Content();

    public static Builder builder(){
        return new $AutoValue_KpEPaymentInstruction.Builder();
    }

    public static TypeAdapter<KpEPaymentInstruction> typeAdapter(Gson gson) {
        return new AutoValue_KpEPaymentInstruction.GsonTypeAdapter(gson);
    }

    public static KpEPaymentInstruction create(String Order, String Content,String Name){
        return builder().Order(Order).Content(Content).Name(Name).build();
    }

    /**
     * The where text is appended right after the table name, so it must start with a space, as in
     * " where uidParent = 'A1'"; an empty string returns every row. No ORDER BY is added, so any
     * sorting must come from the where text. uidParent is selected but not copied into the item.
     * Exceptions are printed and the items built so far are returned.
     */
    public static List<KpPaymentInstructionItem> getPaymentListInstuction(String where){
        List<KpPaymentInstructionItem> result = new ArrayList<>();
        try {
            String query = "select IFNULL(" + COL_UID_PARENT + ",'') " + COL_UID_PARENT + "," +
                    "IFNULL(" + COL_NAME + ",'') " + COL_NAME + "," +
                    "IFNULL(" + COL_ORDER + ",'') " + COL_ORDER + "," +
                    "IFNULL(" + COL_CONTENT + ",'') " + COL_CONTENT + " from " + TABLE_NAME;
            query += where;
            ArrayList dbResult = KpDbHelper.getInstance().execSql2(query);

            JsonArray array = new Gson().toJsonTree(dbResult).getAsJsonArray();
            for(int i=0;i<array.size();i++) {
                JsonObject jobj = array.get(i).getAsJsonObject();

                KpPaymentInstructionItem item = new KpPaymentInstructionItem();
                // A stored NULL comes back as '' through IFNULL, and parseInt("") throws, as does
                // any non-numeric text. Such a row gets order 0 and the loop goes on.
                item.setOrder(parseOrder(jobj.get(COL_ORDER)));
                item.setContent((jobj.get(COL_CONTENT) != null) ? jobj.get(COL_CONTENT).getAsString() : "");
                item.setName((jobj.get(COL_NAME) != null) ? jobj.get(COL_NAME).getAsString() : "");
                result.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The value class has no uidParent property, so the caller must add a uidParent key to data
     * first. The position is read from the key "Order" and lands in the OrderIndex column. For
     * example, {"uidParent":"A1","Name":"ATM","Order":2,"Content":"x"} gives ('A1','ATM',2,'x').
     */
    public static final String insertTableData(JsonObject data){
        String script = insertTable();
        script += " ("+sqlLiteral(data.get(COL_UID_PARENT))+","+
                sqlLiteral(data.get(COL_NAME))+","+
                sqlLiteral(data.get("Order"))+","+
                sqlLiteral(data.get(COL_CONTENT))+") ;\n";
        return script;
    }

    /**
     * Returns 0 for a missing key or text that parseInt rejects. parseInt does not trim, so "3"
     * yields 3 and "-1" yields -1, but " 3" yields 0.
     */
    private static int parseOrder(JsonElement value){
        if(value==null) return 0;
        try {
            return Integer.parseInt(value.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String sqlLiteral(JsonElement value){
        if(value==null || value.isJsonNull()) return "NULL";
        if(value.isJsonPrimitive() && !value.getAsJsonPrimitive().isString()) return value.toString();
        return DatabaseUtils.sqlEscapeString(value.isJsonPrimitive()?value.getAsString():value.toString());
    }
    /**
     * The column order uidParent, Name, OrderIndex, Content must match the tuple in
     * insertTableData. id is left to AUTOINCREMENT.
     */
    public static final String insertTable(){
        String script = " insert into "+TABLE_NAME+" ( "+COL_UID_PARENT+","+COL_NAME+","+COL_ORDER+","+COL_CONTENT+") values ";
        return script;
    }

    @AutoValue.Builder
    @SuppressWarnings("DefaultAnnotationParam")
    public abstract static class Builder{
        public abstract Builder Order(String Order);
        public abstract Builder Content(String Content);
        public abstract Builder Name(String Name);

        public abstract KpEPaymentInstruction build();
    }

}
