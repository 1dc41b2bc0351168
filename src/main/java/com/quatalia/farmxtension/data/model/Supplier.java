/*
 * Holds one supplier record as an immutable set of thirty nullable properties and moves it between
 * three forms: JSON through Builder.fromJson, the Builder for code that assembles one, and an
 * Android Parcel. The private values() array is the single ordered list of properties. equals,
 * hashCode, toString and writeToParcel all read that array, and CREATOR reads the parcel back
 * through the Builder in the same order. Adding or reordering a property therefore means changing
 * the field, the Builder field and setter, the constructor, values() and CREATOR together.
 * Otherwise parcelled values land in the wrong properties or fail on a cast.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A supplier of the user, or the user's own SME profile (table supplier). The category, legal
 * status and region names come from the joins of the list query. JSON members are named like the
 * columns.
 */
public class Supplier implements Parcelable {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("uid")
    private final String SupplierUid;
    @SerializedName("supplier_name")
    private final String Name;
    @SerializedName("company_name")
    private final String CompanyName;
    @SerializedName("phone")
    private final String Phone;
    @SerializedName("address")
    private final String Address;
    @SerializedName("notes")
    private final String Notes;
    @SerializedName("picture")
    private final String Picture;
    @SerializedName("email")
    private final String Email;
    /**
     * Kept as the text received; nothing in this class interprets or validates the status value.
     */
    @SerializedName("status")
    private final String StatusCode;
    /** Comma-separated sme_category ids. */
    @SerializedName("category_ids")
    private final String SupplierCategoryIds;
    @SerializedName("legal_status_id")
    private final Integer LegalStatusID;
    /** The district id of the region the supplier is in. */
    @SerializedName("village_id")
    private final Long VillageID;
    @SerializedName("year_established")
    private final Integer YearEstablished;
    /**
     * Boxed so that a missing coordinate stays null rather than becoming 0.0, which is a real
     * position.
     */
    @SerializedName("latitude")
    private final Double Latitude;
    @SerializedName("longitude")
    private final Double Longitude;
    @SerializedName("trader_id")
    private final String TraderID;
    /**
     * Timestamps and user fields are kept as the text received and never parsed here, so any
     * format the source sends passes through unchanged.
     */
    @SerializedName("created_at")
    private final String DateCreated;
    @SerializedName("updated_at")
    private final String DateUpdated;
    @SerializedName("stored_by")
    private final String CreatedBy;
    @SerializedName("updated_by")
    private final String LastModifiedBy;
    @SerializedName("action")
    private final String action;
    /**
     * The name properties are filled from JSON or the Builder like any other property and are
     * included in equals, so two suppliers with the same ids but different joined names are not
     * equal.
     */
    @SerializedName("category_name")
    private final String categoryName;
    @SerializedName("category_name_in")
    private final String categoryNameIn;
    @SerializedName("legal_status_name")
    private final String legalName;
    @SerializedName("legal_status_name_in")
    private final String legalNameIn;
    @SerializedName("province_name")
    private final String provinceName;
    @SerializedName("district_name")
    private final String districtName;
    @SerializedName("sub_district_name")
    private final String subDistrictName;
    @SerializedName("village_name")
    private final String villageName;

    /**
     * Copies each Builder field by reference. Every property is a String or a boxed number, both
     * immutable, so later setter calls on the same Builder do not change a Supplier that was
     * already built.
     */
    private Supplier(Builder builder) {
        id = builder.id;
        SupplierUid = builder.SupplierUid;
        Name = builder.Name;
        CompanyName = builder.CompanyName;
        Phone = builder.Phone;
        Address = builder.Address;
        Notes = builder.Notes;
        Picture = builder.Picture;
        Email = builder.Email;
        StatusCode = builder.StatusCode;
        SupplierCategoryIds = builder.SupplierCategoryIds;
        LegalStatusID = builder.LegalStatusID;
        VillageID = builder.VillageID;
        YearEstablished = builder.YearEstablished;
        Latitude = builder.Latitude;
        Longitude = builder.Longitude;
        TraderID = builder.TraderID;
        DateCreated = builder.DateCreated;
        DateUpdated = builder.DateUpdated;
        CreatedBy = builder.CreatedBy;
        LastModifiedBy = builder.LastModifiedBy;
        action = builder.action;
        categoryName = builder.categoryName;
        categoryNameIn = builder.categoryNameIn;
        legalName = builder.legalName;
        legalNameIn = builder.legalNameIn;
        provinceName = builder.provinceName;
        districtName = builder.districtName;
        subDistrictName = builder.subDistrictName;
        villageName = builder.villageName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every property is null. Two results of empty() are equal, and toString shows "Supplier"
     * followed by thirty nulls in brackets.
     */
    public static Supplier empty() {
        return builder().build();
    }

    /**
     * Every accessor may return null, because neither the Builder nor Gson requires any property
     * to be present.
     */
    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String SupplierUid() {
        return SupplierUid;
    }

    @Nullable
    public String Name() {
        return Name;
    }

    @Nullable
    public String CompanyName() {
        return CompanyName;
    }

    @Nullable
    public String Phone() {
        return Phone;
    }

    @Nullable
    public String Address() {
        return Address;
    }

    @Nullable
    public String Notes() {
        return Notes;
    }

    @Nullable
    public String Picture() {
        return Picture;
    }

    @Nullable
    public String Email() {
        return Email;
    }

    @Nullable
    public String StatusCode() {
        return StatusCode;
    }

    @Nullable
    public String SupplierCategoryIds() {
        return SupplierCategoryIds;
    }

    @Nullable
    public Integer LegalStatusID() {
        return LegalStatusID;
    }

    @Nullable
    public Long VillageID() {
        return VillageID;
    }

    @Nullable
    public Integer YearEstablished() {
        return YearEstablished;
    }

    @Nullable
    public Double Latitude() {
        return Latitude;
    }

    @Nullable
    public Double Longitude() {
        return Longitude;
    }

    @Nullable
    public String TraderID() {
        return TraderID;
    }

    @Nullable
    public String DateCreated() {
        return DateCreated;
    }

    @Nullable
    public String DateUpdated() {
        return DateUpdated;
    }

    @Nullable
    public String CreatedBy() {
        return CreatedBy;
    }

    @Nullable
    public String LastModifiedBy() {
        return LastModifiedBy;
    }

    @Nullable
    public String action() {
        return action;
    }

    @Nullable
    public String categoryName() {
        return categoryName;
    }

    @Nullable
    public String categoryNameIn() {
        return categoryNameIn;
    }

    @Nullable
    public String legalName() {
        return legalName;
    }

    @Nullable
    public String legalNameIn() {
        return legalNameIn;
    }

    @Nullable
    public String provinceName() {
        return provinceName;
    }

    @Nullable
    public String districtName() {
        return districtName;
    }

    @Nullable
    public String subDistrictName() {
        return subDistrictName;
    }

    @Nullable
    public String villageName() {
        return villageName;
    }

    /**
     * Builds a fresh array on each call, in field declaration order. This order is the parcel
     * format, so it must match the reads in CREATOR one for one.
     */
    private Object[] values() {
        return new Object[]{id, SupplierUid, Name, CompanyName, Phone, Address, Notes, Picture, Email,
                StatusCode, SupplierCategoryIds, LegalStatusID, VillageID, YearEstablished, Latitude,
                Longitude, TraderID, DateCreated, DateUpdated, CreatedBy, LastModifiedBy, action,
                categoryName, categoryNameIn, legalName, legalNameIn, provinceName, districtName,
                subDistrictName, villageName};
    }

    @Override
    public boolean equals(Object o) {
        // Compares position by position with each element's own equals, so two nulls match.
        // Double.equals treats NaN as equal to NaN, and treats 0.0 as different from -0.0. The
        // class is not final, so a subclass instance with the same values also passes this check.
        return o instanceof Supplier && Arrays.equals(values(), ((Supplier) o).values());
    }

    @Override
    public int hashCode() {
        // Uses Arrays.hashCode over the same array, which keeps the hash consistent with equals;
        // null elements count as 0.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Gives, for example, "Supplier[7, null, ...]" for id 7 with no uid, using the same order
        // as values().
        return "Supplier" + Arrays.toString(values());
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain values are written, with no file descriptors.
        return 0;
    }

    /**
     * Writes every property in declaration order; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeValue writes a type tag before each value. This lets null, Integer, Long,
        // Double and String share one call, and lets readValue restore each one with its type,
        // including null.
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<Supplier> CREATOR = new Creator<Supplier>() {
        @Override
        public Supplier createFromParcel(Parcel in) {
            ClassLoader loader = Supplier.class.getClassLoader();
            // Each readValue must sit at the same position as its property in values(). For
            // example, reading VillageID's Long in the LegalStatusID slot would throw
            // ClassCastException at the (Integer) cast.
            return builder()
                    .id((Integer) in.readValue(loader))
                    .SupplierUid((String) in.readValue(loader))
                    .Name((String) in.readValue(loader))
                    .CompanyName((String) in.readValue(loader))
                    .Phone((String) in.readValue(loader))
                    .Address((String) in.readValue(loader))
                    .Notes((String) in.readValue(loader))
                    .Picture((String) in.readValue(loader))
                    .Email((String) in.readValue(loader))
                    .StatusCode((String) in.readValue(loader))
                    .SupplierCategoryIds((String) in.readValue(loader))
                    .LegalStatusID((Integer) in.readValue(loader))
                    .VillageID((Long) in.readValue(loader))
                    .YearEstablished((Integer) in.readValue(loader))
                    .Latitude((Double) in.readValue(loader))
                    .Longitude((Double) in.readValue(loader))
                    .TraderID((String) in.readValue(loader))
                    .DateCreated((String) in.readValue(loader))
                    .DateUpdated((String) in.readValue(loader))
                    .CreatedBy((String) in.readValue(loader))
                    .LastModifiedBy((String) in.readValue(loader))
                    .action((String) in.readValue(loader))
                    .categoryName((String) in.readValue(loader))
                    .categoryNameIn((String) in.readValue(loader))
                    .legalName((String) in.readValue(loader))
                    .legalNameIn((String) in.readValue(loader))
                    .provinceName((String) in.readValue(loader))
                    .districtName((String) in.readValue(loader))
                    .subDistrictName((String) in.readValue(loader))
                    .villageName((String) in.readValue(loader))
                    .build();
        }

        @Override
        public Supplier[] newArray(int size) {
            // Creates the array that Parcelable uses when it reads arrays of Supplier; its slots
            // start as null.
            return new Supplier[size];
        }
    };

    /**
     * A mutable collector for the same thirty properties, with nothing synchronised. Every setter
     * returns this same Builder for chaining, and build() performs no checks, so any property
     * never set is null.
     */
    public static final class Builder {
        private Integer id;
        private String SupplierUid;
        private String Name;
        private String CompanyName;
        private String Phone;
        private String Address;
        private String Notes;
        private String Picture;
        private String Email;
        private String StatusCode;
        private String SupplierCategoryIds;
        private Integer LegalStatusID;
        private Long VillageID;
        private Integer YearEstablished;
        private Double Latitude;
        private Double Longitude;
        private String TraderID;
        private String DateCreated;
        private String DateUpdated;
        private String CreatedBy;
        private String LastModifiedBy;
        private String action;
        private String categoryName;
        private String categoryNameIn;
        private String legalName;
        private String legalNameIn;
        private String provinceName;
        private String districtName;
        private String subDistrictName;
        private String villageName;

        /**
         * Package-private, so code outside this package starts from Supplier.builder().
         */
        Builder() {
        }

        /**
         * Each setter accepts null and overwrites any earlier value, so the last call for a
         * property wins.
         */
        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder SupplierUid(String SupplierUid) {
            this.SupplierUid = SupplierUid;
            return this;
        }

        public Builder Name(String Name) {
            this.Name = Name;
            return this;
        }

        public Builder CompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
            return this;
        }

        public Builder Phone(String Phone) {
            this.Phone = Phone;
            return this;
        }

        public Builder Address(String Address) {
            this.Address = Address;
            return this;
        }

        public Builder Notes(String Notes) {
            this.Notes = Notes;
            return this;
        }

        public Builder Picture(String Picture) {
            this.Picture = Picture;
            return this;
        }

        public Builder Email(String Email) {
            this.Email = Email;
            return this;
        }

        public Builder StatusCode(String StatusCode) {
            this.StatusCode = StatusCode;
            return this;
        }

        public Builder SupplierCategoryIds(String SupplierCategoryIds) {
            this.SupplierCategoryIds = SupplierCategoryIds;
            return this;
        }

        public Builder LegalStatusID(Integer LegalStatusID) {
            this.LegalStatusID = LegalStatusID;
            return this;
        }

        public Builder VillageID(Long VillageID) {
            this.VillageID = VillageID;
            return this;
        }

        public Builder YearEstablished(Integer YearEstablished) {
            this.YearEstablished = YearEstablished;
            return this;
        }

        public Builder Latitude(Double Latitude) {
            this.Latitude = Latitude;
            return this;
        }

        public Builder Longitude(Double Longitude) {
            this.Longitude = Longitude;
            return this;
        }

        public Builder TraderID(String TraderID) {
            this.TraderID = TraderID;
            return this;
        }

        public Builder DateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
            return this;
        }

        public Builder DateUpdated(String DateUpdated) {
            this.DateUpdated = DateUpdated;
            return this;
        }

        public Builder CreatedBy(String CreatedBy) {
            this.CreatedBy = CreatedBy;
            return this;
        }

        public Builder LastModifiedBy(String LastModifiedBy) {
            this.LastModifiedBy = LastModifiedBy;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder categoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder categoryNameIn(String categoryNameIn) {
            this.categoryNameIn = categoryNameIn;
            return this;
        }

        public Builder legalName(String legalName) {
            this.legalName = legalName;
            return this;
        }

        public Builder legalNameIn(String legalNameIn) {
            this.legalNameIn = legalNameIn;
            return this;
        }

        public Builder provinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }

        public Builder districtName(String districtName) {
            this.districtName = districtName;
            return this;
        }

        public Builder subDistrictName(String subDistrictName) {
            this.subDistrictName = subDistrictName;
            return this;
        }

        public Builder villageName(String villageName) {
            this.villageName = villageName;
            return this;
        }

        /**
         * Can be called more than once; each call yields a new Supplier holding the Builder's
         * current values.
         */
        public Supplier build() {
            return new Supplier(this);
        }

        /**
         * Reads a JSON object whose members are named like the @SerializedName of each field.
         */
        public static Supplier fromJson(JsonObject json) {
            // Creates a new Gson on each call. Supplier has no no-argument constructor, so Gson
            // allocates it without running a constructor and sets the final fields by reflection,
            // bypassing the Builder. Members missing from the JSON leave their property null, and
            // unknown members are ignored. A value that cannot become the field type, such as text
            // in year_established, makes Gson throw JsonSyntaxException.
            return new Gson().fromJson(json, Supplier.class);
        }
    }
}
