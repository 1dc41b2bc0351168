/*
 * Stores label/value pairs tied to a parent record through the uidParent column. insertTable and
 * insertTableData produce an insert statement from a JsonObject, and getPaymentInfo reads rows
 * back with a caller-supplied clause, converting each one through fromJson. typeAdapter hands Gson
 * the generated adapter for the value class.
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

import java.util.ArrayList;
import java.util.List;

@AutoValue
@SuppressWarnings("DefaultAnnotationParam")
public abstract class KpEPaymentInfo {
    public static final String TABLE_NAME = "ktv_lib_payment_info";

    public static final String COL_ID = "id";
    public static final String COL_UID_PARENT = "uidParent";
    public static final String COL_LABEL = "Label";
    public static final String COL_VALUE = "Value";

    public static final String CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
            " (" + COL_ID + " integer PRIMARY KEY AUTOINCREMENT, " +
            COL_UID_PARENT + " text,"+
            COL_LABEL + " text,"+
            COL_VALUE + " text);";

    @Nullable
    public abstract String uidParent();

    @Nullable @SerializedName("Label")
    public abstract String Label();

    @Nullable @SerializedName("Value")
    public abstract String Value();

    public static TypeAdapter<KpEPaymentInfo> typeAdapter(Gson gson) {
        return new AutoValue_KpEPaymentInfo.GsonTypeAdapter(gson);
    }

    public static Builder builder(){
        return new $AutoValue_KpEPaymentInfo.Builder();
    }

    public static KpEPaymentInfo create(String Label,String Value,String uidParent){
        return builder().Label(Label).Value(Value).uidParent(uidParent).build();
    }

    /**
     * A missing key gives "" rather than null. The IFNULL aliases in getPaymentInfo always produce
     * these three keys, so rows from it never reach the missing-key case.
     */
    public static KpEPaymentInfo fromJson(JsonObject jobj){
        Builder builder = builder();
        builder.uidParent(jobj.get(COL_UID_PARENT)!=null?jobj.get(COL_UID_PARENT).getAsString():"");
        builder.Label(jobj.get(COL_LABEL)!=null?jobj.get(COL_LABEL).getAsString():"");
        builder.Value(jobj.get(COL_VALUE)!=null?jobj.get(COL_VALUE).getAsString():"");
        return builder.build();
    }
    /**
     * The where text is appended right after the table name with no separator, so it must begin
     * with a space and carry its own keyword, as in " where uidParent = 'A1'". An empty string
     * returns every row. Any exception is printed and the rows collected so far are returned, so a
     * failure shows up as a short or empty list.
     */
    public static List<KpEPaymentInfo> getPaymentInfo(String where){
        List<KpEPaymentInfo> result = new ArrayList<>();
        try {
            // IFNULL turns stored NULLs into '', and each alias keeps the result key equal to the
            // column name that fromJson looks up.
            String query = "select IFNULL(" + COL_UID_PARENT + ",'') " + COL_UID_PARENT + "," +
                    "IFNULL(" + COL_LABEL + ",'') " + COL_LABEL + "," +
                    "IFNULL(" + COL_VALUE + ",'') " + COL_VALUE + " " +
                    " from " + TABLE_NAME;
            query += where;
            ArrayList dbResult = KpDbHelper.getInstance().execSql2(query);

            // Each element of the converted array must be a JSON object; otherwise getAsJsonObject
            // throws and the loop stops there.
            JsonArray array = new Gson().toJsonTree(dbResult).getAsJsonArray();
            for(int i=0;i<array.size();i++) {
                JsonObject jobj = array.get(i).getAsJsonObject();
                result.add(KpEPaymentInfo.fromJson(jobj));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * The values follow the column order of insertTable: uidParent, Label, Value. Missing keys
     * become NULL, strings are quoted and escaped, and numbers and booleans stay bare.
     */
    public static final String insertTableData(JsonObject data){
        String script = insertTable();
        script += " ( "+sqlLiteral(data.get(COL_UID_PARENT))+","+
                sqlLiteral(data.get(COL_LABEL))+","+
                sqlLiteral(data.get(COL_VALUE))+" );\n";
        return script;
    }

    private static String sqlLiteral(JsonElement value){
        if(value==null || value.isJsonNull()) return "NULL";
        if(value.isJsonPrimitive() && !value.getAsJsonPrimitive().isString()) return value.toString();
        return DatabaseUtils.sqlEscapeString(value.isJsonPrimitive()?value.getAsString():value.toString());
    }
    public static final String insertTable(){
        String script = " insert into "+TABLE_NAME+" ( "+COL_UID_PARENT+","+COL_LABEL+","+COL_VALUE+") values ";
        return script;
    }


    @AutoValue.Builder
    @SuppressWarnings("DefaultAnnotationParam")
    public abstract static class Builder{
        public abstract Builder uidParent(String val);
        public abstract Builder Label(String val);
        public abstract Builder Value(String val);

        public abstract KpEPaymentInfo build();
    }

}
