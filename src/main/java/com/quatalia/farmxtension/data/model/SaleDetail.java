/*
 * Immutable line item of a sale. kodeTransaksi links it to its header and produkUid links it to a
 * product, and it holds quantity, unit price, discount, line total and product name. Instances
 * come from the Builder, and the @SerializedName keys name the JSON members for Gson. jumlah is a
 * primitive int that defaults to 0, while the other values are nullable. The three amounts are
 * stored exactly as given; nothing here derives total from jumlah, harga and potongan.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A line of a sale (table sale_detail): quantity (jumlah), unit price (harga) and line total.
 */
public class SaleDetail {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("kode_transaksi")
    private final String kodeTransaksi;
    /**
     * The Java name differs from the JSON key product_uid. Gson goes by the annotation, so
     * renaming the field is harmless but changing the key is not.
     */
    @SerializedName("product_uid")
    private final String produkUid;
    /**
     * int, so a quantity that is missing or never set reads as 0, not null.
     */
    @SerializedName("jumlah")
    private final int jumlah;
    @SerializedName("harga")
    private final Double harga;
    @SerializedName("potongan")
    private final Double potongan;
    @SerializedName("total")
    private final Double total;
    /**
     * As with produkUid, the JSON key product_name, not the field name, decides what Gson maps.
     */
    @SerializedName("product_name")
    private final String namaProduk;

    private SaleDetail(Builder builder) {
        id = builder.id;
        kodeTransaksi = builder.kodeTransaksi;
        produkUid = builder.produkUid;
        jumlah = builder.jumlah;
        harga = builder.harga;
        potongan = builder.potongan;
        total = builder.total;
        namaProduk = builder.namaProduk;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A line with no id; saving treats it as a new line.
     */
    public static SaleDetail empty() {
        // jumlah is 0 and every other property is null.
        return builder().build();
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String kodeTransaksi() {
        return kodeTransaksi;
    }

    @Nullable
    public String produkUid() {
        return produkUid;
    }

    public int jumlah() {
        return jumlah;
    }

    @Nullable
    public Double harga() {
        return harga;
    }

    @Nullable
    public Double potongan() {
        return potongan;
    }

    @Nullable
    public Double total() {
        return total;
    }

    @Nullable
    public String namaProduk() {
        return namaProduk;
    }

    private Object[] values() {
        // jumlah is boxed here so Arrays.equals compares it by value. Two lines match only if all
        // eight values match, the id included.
        return new Object[]{id, kodeTransaksi, produkUid, jumlah, harga, potongan, total, namaProduk};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SaleDetail && Arrays.equals(values(), ((SaleDetail) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "SaleDetail" + Arrays.toString(values());
    }

    public static final class Builder {
        private Integer id;
        private String kodeTransaksi;
        private String produkUid;
        private int jumlah;
        private Double harga;
        private Double potongan;
        private Double total;
        private String namaProduk;

        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder kodeTransaksi(String kodeTransaksi) {
            this.kodeTransaksi = kodeTransaksi;
            return this;
        }

        public Builder produkUid(String produkUid) {
            this.produkUid = produkUid;
            return this;
        }

        public Builder jumlah(int jumlah) {
            this.jumlah = jumlah;
            return this;
        }

        public Builder harga(Double harga) {
            this.harga = harga;
            return this;
        }

        public Builder potongan(Double potongan) {
            this.potongan = potongan;
            return this;
        }

        public Builder total(Double total) {
            this.total = total;
            return this;
        }

        public Builder namaProduk(String namaProduk) {
            this.namaProduk = namaProduk;
            return this;
        }

        /**
         * Copies the builder's values, so one builder can produce several lines by changing only
         * the differing fields between builds.
         */
        public SaleDetail build() {
            return new SaleDetail(this);
        }
    }
}
