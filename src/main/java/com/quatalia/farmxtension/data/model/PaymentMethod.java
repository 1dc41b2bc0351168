/*
 * Holds one payment method as three nullable values: a numeric id and two name strings. Instances
 * come from the Builder, from empty(), or from Builder.fromJson, where Gson fills the fields from
 * their @SerializedName keys without going through the builder. equals, hashCode and toString all
 * read the one values() array, so they stay consistent with each other.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A way of paying a sale (table payment_method); id 2 is paid in full.
 */
public class PaymentMethod {

    @SerializedName("id")
    private final Integer id;
    @SerializedName("payment_method_name")
    private final String paymentMethodName;
    @SerializedName("payment_method_name_in")
    private final String paymentMethodNameIn;

    /**
     * Copies the builder's current values, so later setter calls on the same builder do not change
     * an object already built.
     */
    private PaymentMethod(Builder builder) {
        id = builder.id;
        paymentMethodName = builder.paymentMethodName;
        paymentMethodNameIn = builder.paymentMethodNameIn;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every field is null, and two empty() results are equal to each other.
     */
    public static PaymentMethod empty() {
        return builder().build();
    }

    @Nullable
    public Integer id() {
        return id;
    }

    @Nullable
    public String paymentMethodName() {
        return paymentMethodName;
    }

    @Nullable
    public String paymentMethodNameIn() {
        return paymentMethodNameIn;
    }

    /**
     * Fixed order id, name, name-in; a field must be added here to take part in equals, hashCode
     * and toString.
     */
    private Object[] values() {
        return new Object[]{id, paymentMethodName, paymentMethodNameIn};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PaymentMethod && Arrays.equals(values(), ((PaymentMethod) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // An empty method prints as PaymentMethod[null, null, null].
        return "PaymentMethod" + Arrays.toString(values());
    }

    public static final class Builder {
        private Integer id;
        private String paymentMethodName;
        private String paymentMethodNameIn;

        /**
         * Package-private, so code outside this package starts with PaymentMethod.builder().
         */
        Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder paymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
            return this;
        }

        public Builder paymentMethodNameIn(String paymentMethodNameIn) {
            this.paymentMethodNameIn = paymentMethodNameIn;
            return this;
        }

        public PaymentMethod build() {
            return new PaymentMethod(this);
        }

        /**
         * Reads a JSON object whose members are named like the @SerializedName of each field.
         */
        public static PaymentMethod fromJson(JsonObject json) {
            // Makes a new Gson on each call; members missing from the JSON leave their fields
            // null.
            return new Gson().fromJson(json, PaymentMethod.class);
        }
    }
}
