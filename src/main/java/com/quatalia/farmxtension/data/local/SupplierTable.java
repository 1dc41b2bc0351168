/*
 * Maps supplier rows to Supplier and back. parseCursor reads thirty columns and toContentValues
 * writes twenty-two. The eight it skips are category_name, category_name_in, legal_status_name,
 * legal_status_name_in, province_name, district_name, sub_district_name and village_name, which
 * only ever flow into the model. Several model fields have names that differ from their columns,
 * so each renamed pair must be changed on both sides together.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.Supplier;

/**
 * Maps rows of table supplier to Supplier and back.
 */
public class SupplierTable {

    /**
     * Reads the cursor's current row. The renamed pairs are uid to SupplierUid, supplier_name to
     * Name, status to StatusCode, category_ids to SupplierCategoryIds, created_at to DateCreated,
     * updated_at to DateUpdated, stored_by to CreatedBy and updated_by to LastModifiedBy.
     * village_id is read with Db.getLong, and latitude and longitude with Db.getDouble.
     * category_ids stays one string rather than a parsed list.
     */
    public static Supplier parseCursor(Cursor cursor) {
        return Supplier.builder()
                .id(Db.getInt(cursor, "id"))
                .SupplierUid(Db.getString(cursor, "uid"))
                .Name(Db.getString(cursor, "supplier_name"))
                .CompanyName(Db.getString(cursor, "company_name"))
                .Phone(Db.getString(cursor, "phone"))
                .Address(Db.getString(cursor, "address"))
                .Notes(Db.getString(cursor, "notes"))
                .Picture(Db.getString(cursor, "picture"))
                .Email(Db.getString(cursor, "email"))
                .StatusCode(Db.getString(cursor, "status"))
                .SupplierCategoryIds(Db.getString(cursor, "category_ids"))
                .LegalStatusID(Db.getInt(cursor, "legal_status_id"))
                .VillageID(Db.getLong(cursor, "village_id"))
                .YearEstablished(Db.getInt(cursor, "year_established"))
                .Latitude(Db.getDouble(cursor, "latitude"))
                .Longitude(Db.getDouble(cursor, "longitude"))
                .TraderID(Db.getString(cursor, "trader_id"))
                .DateCreated(Db.getString(cursor, "created_at"))
                .DateUpdated(Db.getString(cursor, "updated_at"))
                .CreatedBy(Db.getString(cursor, "stored_by"))
                .LastModifiedBy(Db.getString(cursor, "updated_by"))
                .action(Db.getString(cursor, "action"))
                .categoryName(Db.getString(cursor, "category_name"))
                .categoryNameIn(Db.getString(cursor, "category_name_in"))
                .legalName(Db.getString(cursor, "legal_status_name"))
                .legalNameIn(Db.getString(cursor, "legal_status_name_in"))
                .provinceName(Db.getString(cursor, "province_name"))
                .districtName(Db.getString(cursor, "district_name"))
                .subDistrictName(Db.getString(cursor, "sub_district_name"))
                .villageName(Db.getString(cursor, "village_name"))
                .build();
    }

    /**
     * Writes the twenty-two stored columns under the same names parseCursor reads, so a supplier
     * read and written again keeps those fields. The eight name columns filled by parseCursor are
     * left out.
     */
    public static ContentValues toContentValues(Supplier supplier) {
        ContentValues values = new ContentValues();
        values.put("id", supplier.id());
        // SupplierUid goes to uid, the same column parseCursor reads it from; the model's own id
        // is written separately above.
        values.put("uid", supplier.SupplierUid());
        values.put("supplier_name", supplier.Name());
        values.put("company_name", supplier.CompanyName());
        values.put("phone", supplier.Phone());
        values.put("address", supplier.Address());
        values.put("notes", supplier.Notes());
        values.put("picture", supplier.Picture());
        values.put("email", supplier.Email());
        values.put("status", supplier.StatusCode());
        values.put("category_ids", supplier.SupplierCategoryIds());
        values.put("legal_status_id", supplier.LegalStatusID());
        values.put("village_id", supplier.VillageID());
        values.put("year_established", supplier.YearEstablished());
        values.put("latitude", supplier.Latitude());
        values.put("longitude", supplier.Longitude());
        values.put("trader_id", supplier.TraderID());
        values.put("created_at", supplier.DateCreated());
        values.put("updated_at", supplier.DateUpdated());
        // CreatedBy goes to stored_by and LastModifiedBy to updated_by, mirroring the read side.
        values.put("stored_by", supplier.CreatedBy());
        values.put("updated_by", supplier.LastModifiedBy());
        values.put("action", supplier.action());
        return values;
    }
}
