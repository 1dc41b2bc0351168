/*
 * Holds one demonstration plot as seven text fields, numbers and coordinates included, mapped to
 * JSON keys by Gson's SerializedName. The only constructor is private and there is no builder, so
 * instances come from the parcel CREATOR or from reflection-based readers such as Gson. It is
 * Parcelable: writeToParcel writes the fields in the order of values(), and CREATOR passes them
 * back by position to the constructor, so both must keep that order.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A demonstration plot.
 */
public class Demoplot implements Parcelable {

    @SerializedName("demoplot_id")
    private final String demoplotId;
    @SerializedName("owner_name")
    private final String ownerName;
    @SerializedName("type_of_plant")
    private final String typeOfPlant;
    /** Hectares. */
    @SerializedName("farm_area")
    private final String farmArea;
    @SerializedName("production")
    private final String production;
    /**
     * Coordinates are strings, not numbers, and equality compares their text, so "1.0" and "1.00"
     * differ.
     */
    @SerializedName("latitude")
    private final String latitude;
    @SerializedName("longitude")
    private final String longitude;

    private Demoplot(String demoplotId, String ownerName, String typeOfPlant, String farmArea, String production, String latitude, String longitude) {
        this.demoplotId = demoplotId;
        this.ownerName = ownerName;
        this.typeOfPlant = typeOfPlant;
        this.farmArea = farmArea;
        this.production = production;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Nullable
    public String demoplotId() {
        return demoplotId;
    }

    @Nullable
    public String ownerName() {
        return ownerName;
    }

    @Nullable
    public String typeOfPlant() {
        return typeOfPlant;
    }

    @Nullable
    public String farmArea() {
        return farmArea;
    }

    @Nullable
    public String production() {
        return production;
    }

    @Nullable
    public String latitude() {
        return latitude;
    }

    @Nullable
    public String longitude() {
        return longitude;
    }

    /**
     * One order serves parcel writing, equality, hashing and printing; it matches the
     * constructor's parameter order, which CREATOR relies on.
     */
    private Object[] values() {
        return new Object[]{demoplotId, ownerName, typeOfPlant, farmArea, production, latitude, longitude};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Demoplot && Arrays.equals(values(), ((Demoplot) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "Demoplot" + Arrays.toString(values());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every property in declaration order; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<Demoplot> CREATOR = new Creator<Demoplot>() {
        @Override
        public Demoplot createFromParcel(Parcel in) {
            ClassLoader loader = Demoplot.class.getClassLoader();
            // All seven arguments have the same type, so an out-of-order read would not fail but
            // would put values in the wrong fields; keep this in step with values().
            return new Demoplot((String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader));
        }

        @Override
        public Demoplot[] newArray(int size) {
            // Returns an array of null slots for the platform to fill.
            return new Demoplot[size];
        }
    };
}
