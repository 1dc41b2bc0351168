/*
 * Holds the totals of one month, money in, money out and the agri calendar task cost, as an
 * immutable value that Android can parcel. create() is the public way to build one, and CREATOR
 * calls the private constructor directly. values() boxes the five primitives in one fixed order
 * that equals, hashCode, toString and the parcel all use.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * The money in, money out and task cost of one month.
 */
public class Finance implements Parcelable {

    /** 0 for January. */
    private final int month;
    private final int year;
    private final float moneyIn;
    private final float moneyOut;
    /** Cost of the agri calendar tasks. */
    private final float agri;

    private Finance(int month, int year, float moneyIn, float moneyOut, float agri) {
        this.month = month;
        this.year = year;
        this.moneyIn = moneyIn;
        this.moneyOut = moneyOut;
        this.agri = agri;
    }

    public static Finance create(int month, int year, float moneyIn, float moneyOut, float agri) {
        return new Finance(month, year, moneyIn, moneyOut, agri);
    }

    public int month() {
        return month;
    }

    public int year() {
        return year;
    }

    public float moneyIn() {
        return moneyIn;
    }

    public float moneyOut() {
        return moneyOut;
    }

    public float agri() {
        return agri;
    }

    /**
     * month and year box to Integer and the three amounts to Float, which is what the casts in
     * CREATOR expect.
     */
    private Object[] values() {
        return new Object[]{month, year, moneyIn, moneyOut, agri};
    }

    @Override
    public boolean equals(Object o) {
        // Float.equals compares bit patterns, so NaN amounts compare equal while 0.0f and -0.0f do
        // not.
        return o instanceof Finance && Arrays.equals(values(), ((Finance) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "Finance" + Arrays.toString(values());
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

    public static final Creator<Finance> CREATOR = new Creator<Finance>() {
        @Override
        public Finance createFromParcel(Parcel in) {
            ClassLoader loader = Finance.class.getClassLoader();
            // Reads the five values in the order values() wrote them; each cast then unboxes into
            // the constructor's int or float parameter.
            return new Finance((Integer) in.readValue(loader),
                    (Integer) in.readValue(loader),
                    (Float) in.readValue(loader),
                    (Float) in.readValue(loader),
                    (Float) in.readValue(loader));
        }

        @Override
        public Finance[] newArray(int size) {
            return new Finance[size];
        }
    };
}
