/*
 * Holds one garden of a farmer as an immutable value whose fields Gson can fill from JSON named
 * like the table columns, with the four boundaries as free text and the last AO result as a
 * string. Code builds one through builder() or empty(). equals, hashCode and toString all read the
 * same values() array.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A garden of an FDP farmer (table garden_fdp). JSON members are named like the columns.
 */
public class GardenFdp {

    @SerializedName("id")
    private final Integer id;
    /**
     * Boxed Long, so it stays null in empty() and compares by value in equals.
     */
    @SerializedName("farmer_id")
    private final Long farmerId;
    /**
     * Kept as text, so garden numbers "01" and "1" differ here and make two gardens unequal.
     */
    @SerializedName("garden_nr")
    private final String gardenNr;
    /** North boundary. */
    @SerializedName("batas_utara")
    private final String batasUtara;
    /** East boundary. */
    @SerializedName("batas_timur")
    private final String batasTimur;
    /** South boundary. */
    @SerializedName("batas_selatan")
    private final String batasSelatan;
    /** West boundary. */
    @SerializedName("batas_barat")
    private final String batasBarat;
    /** Result of the last AO monitoring, e.g. Critical-Fail. */
    @SerializedName("status_ao")
    private final String statusAo;

    /**
     * Copies the Builder's current values; the Builder can be changed and built again without
     * touching this instance.
     */
    private GardenFdp(Builder builder) {
        id = builder.id;
        farmerId = builder.farmerId;
        gardenNr = builder.gardenNr;
        batasUtara = builder.batasUtara;
        batasTimur = builder.batasTimur;
        batasSelatan = builder.batasSelatan;
        batasBarat = builder.batasBarat;
        statusAo = builder.statusAo;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All eight properties null; toString then gives GardenFdp followed by eight nulls in square
     * brackets.
     */
    public static GardenFdp empty() {
        return builder().build();
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public Long farmerId() {
        return farmerId;
    }

    @Nullable
    public String gardenNr() {
        return gardenNr;
    }

    @Nullable
    public String batasUtara() {
        return batasUtara;
    }

    @Nullable
    public String batasTimur() {
        return batasTimur;
    }

    @Nullable
    public String batasSelatan() {
        return batasSelatan;
    }

    @Nullable
    public String batasBarat() {
        return batasBarat;
    }

    @Nullable
    public String statusAo() {
        return statusAo;
    }

    /**
     * Order is id, farmerId, gardenNr, the north, east, south and west boundaries, then statusAo;
     * toString prints in this order.
     */
    private Object[] values() {
        return new Object[]{id, farmerId, gardenNr, batasUtara, batasTimur, batasSelatan, batasBarat,
                statusAo};
    }

    @Override
    public boolean equals(Object o) {
        // Every property counts, so a garden whose statusAo changed after a new monitoring is no
        // longer equal to its earlier copy.
        return o instanceof GardenFdp && Arrays.equals(values(), ((GardenFdp) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "GardenFdp" + Arrays.toString(values());
    }

    /**
     * Package-private constructor; each setter returns the same Builder for chaining, and build()
     * applies no checks.
     */
    public static final class Builder {
        private Integer id;
        private Long farmerId;
        private String gardenNr;
        private String batasUtara;
        private String batasTimur;
        private String batasSelatan;
        private String batasBarat;
        private String statusAo;

        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder farmerId(Long farmerId) {
            this.farmerId = farmerId;
            return this;
        }

        public Builder gardenNr(String gardenNr) {
            this.gardenNr = gardenNr;
            return this;
        }

        public Builder batasUtara(String batasUtara) {
            this.batasUtara = batasUtara;
            return this;
        }

        public Builder batasTimur(String batasTimur) {
            this.batasTimur = batasTimur;
            return this;
        }

        public Builder batasSelatan(String batasSelatan) {
            this.batasSelatan = batasSelatan;
            return this;
        }

        public Builder batasBarat(String batasBarat) {
            this.batasBarat = batasBarat;
            return this;
        }

        public Builder statusAo(String statusAo) {
            this.statusAo = statusAo;
            return this;
        }

        public GardenFdp build() {
            return new GardenFdp(this);
        }
    }
}
