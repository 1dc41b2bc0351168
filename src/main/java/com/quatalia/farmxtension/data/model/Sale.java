/*
 * Immutable transaction header: code, counterparty, payment method, money totals, status and type.
 * Its line items are SaleDetail rows that share the kodeTransaksi. Instances come from the
 * Builder, and the @SerializedName keys name the JSON members for Gson. Every property except
 * totalProduk is nullable. equals, hashCode and toString all run over the nineteen values in
 * values(), so a field left out there is ignored when sales are compared.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A sale or purchase with its totals (table sale). Its lines are SaleDetail rows with the same
 * kode_transaksi.
 */
public class Sale {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("kode_transaksi")
    private final String kodeTransaksi;
    /** The customer uid, or the supplier uid for BUY and BUY_RETUR. */
    @SerializedName("customer_uid")
    private final String customerUid;
    @SerializedName("payment_method_id")
    private final Integer paymentMethodId;
    /**
     * The money amounts are boxed Double, so any of them can be null and must be checked before
     * unboxing or arithmetic.
     */
    @SerializedName("total_harga")
    private final Double totalHarga;
    /**
     * Primitive int, so a missing value is 0, not null. It is the only numeric property here that
     * cannot be null.
     */
    @SerializedName("total_produk")
    private final int totalProduk;
    @SerializedName("potongan")
    private final Double potongan;
    @SerializedName("total_bayar")
    private final Double totalBayar;
    @SerializedName("payment")
    private final Double payment;
    @SerializedName("change")
    private final Double change;
    @SerializedName("reff_kode_transaksi")
    private final String reffKodeTransaksi;
    @SerializedName("retur_reason")
    private final String returReason;
    /** Draft, Active or Nullified. */
    @SerializedName("status")
    private final String status;
    @SerializedName("action")
    private final String action;
    @SerializedName("stored_by")
    private final String storedBy;
    @SerializedName("created_at")
    private final String createdAt;
    @SerializedName("updated_at")
    private final String updatedAt;
    /** SELL, BUY, SELL_RETUR or BUY_RETUR; EXPENSE in the expense list. */
    @SerializedName("tipe")
    private final String type;
    @SerializedName("payment_method_name")
    private final String paymentMethodName;

    private Sale(Builder builder) {
        id = builder.id;
        kodeTransaksi = builder.kodeTransaksi;
        customerUid = builder.customerUid;
        paymentMethodId = builder.paymentMethodId;
        totalHarga = builder.totalHarga;
        totalProduk = builder.totalProduk;
        potongan = builder.potongan;
        totalBayar = builder.totalBayar;
        payment = builder.payment;
        change = builder.change;
        reffKodeTransaksi = builder.reffKodeTransaksi;
        returReason = builder.returReason;
        status = builder.status;
        action = builder.action;
        storedBy = builder.storedBy;
        createdAt = builder.createdAt;
        updatedAt = builder.updatedAt;
        type = builder.type;
        paymentMethodName = builder.paymentMethodName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A sale with no id; the cart code treats it as not stored yet.
     */
    public static Sale empty() {
        // totalProduk is 0 and every boxed property is null, so all empty sales are equal to each
        // other.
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
    public String customerUid() {
        return customerUid;
    }

    @Nullable
    public Integer paymentMethodId() {
        return paymentMethodId;
    }

    @Nullable
    public Double totalHarga() {
        return totalHarga;
    }

    /**
     * Returns 0 rather than null when no count was set.
     */
    public int totalProduk() {
        return totalProduk;
    }

    @Nullable
    public Double potongan() {
        return potongan;
    }

    @Nullable
    public Double totalBayar() {
        return totalBayar;
    }

    @Nullable
    public Double payment() {
        return payment;
    }

    @Nullable
    public Double change() {
        return change;
    }

    @Nullable
    public String reffKodeTransaksi() {
        return reffKodeTransaksi;
    }

    @Nullable
    public String returReason() {
        return returReason;
    }

    @Nullable
    public String status() {
        return status;
    }

    @Nullable
    public String action() {
        return action;
    }

    @Nullable
    public String storedBy() {
        return storedBy;
    }

    @Nullable
    public String createdAt() {
        return createdAt;
    }

    @Nullable
    public String updatedAt() {
        return updatedAt;
    }

    @Nullable
    public String type() {
        return type;
    }

    @Nullable
    public String paymentMethodName() {
        return paymentMethodName;
    }

    /**
     * Boxes totalProduk as an Integer so that Arrays.equals compares it by value along with the
     * reference fields; the order must cover all nineteen properties.
     */
    private Object[] values() {
        return new Object[]{id, kodeTransaksi, customerUid, paymentMethodId, totalHarga, totalProduk,
                potongan, totalBayar, payment, change, reffKodeTransaksi, returReason, status, action,
                storedBy, createdAt, updatedAt, type, paymentMethodName};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Sale && Arrays.equals(values(), ((Sale) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "Sale" + Arrays.toString(values());
    }

    public static final class Builder {
        private Integer id;
        private String kodeTransaksi;
        private String customerUid;
        private Integer paymentMethodId;
        private Double totalHarga;
        /**
         * Stays 0 if totalProduk is never called before build.
         */
        private int totalProduk;
        private Double potongan;
        private Double totalBayar;
        private Double payment;
        private Double change;
        private String reffKodeTransaksi;
        private String returReason;
        private String status;
        private String action;
        private String storedBy;
        private String createdAt;
        private String updatedAt;
        private String type;
        private String paymentMethodName;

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

        public Builder customerUid(String customerUid) {
            this.customerUid = customerUid;
            return this;
        }

        public Builder paymentMethodId(Integer paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
            return this;
        }

        public Builder totalHarga(Double totalHarga) {
            this.totalHarga = totalHarga;
            return this;
        }

        public Builder totalProduk(int totalProduk) {
            this.totalProduk = totalProduk;
            return this;
        }

        public Builder potongan(Double potongan) {
            this.potongan = potongan;
            return this;
        }

        public Builder totalBayar(Double totalBayar) {
            this.totalBayar = totalBayar;
            return this;
        }

        public Builder payment(Double payment) {
            this.payment = payment;
            return this;
        }

        public Builder change(Double change) {
            this.change = change;
            return this;
        }

        public Builder reffKodeTransaksi(String reffKodeTransaksi) {
            this.reffKodeTransaksi = reffKodeTransaksi;
            return this;
        }

        public Builder returReason(String returReason) {
            this.returReason = returReason;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder storedBy(String storedBy) {
            this.storedBy = storedBy;
            return this;
        }

        public Builder createdAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder updatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder paymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
            return this;
        }

        /**
         * Copies the builder's current values; changing and reusing the builder afterwards does
         * not alter sales already built.
         */
        public Sale build() {
            return new Sale(this);
        }
    }
}
