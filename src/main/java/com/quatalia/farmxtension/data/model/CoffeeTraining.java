/*
 * Holds one training record as seven optional text fields, with the day count and both dates kept
 * as strings too. Code creates it only through Builder: builder() starts empty, each setter stores
 * one value and returns the same builder for chaining, and build() copies the current values into
 * a new immutable object. values() lines the fields up in one fixed order that equals, hashCode
 * and toString all share, so two trainings with the same texts, nulls included, are equal.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * A training a farmer or staff member attended.
 */
public class CoffeeTraining {

    private final String countryName;
    private final String provinceName;
    private final String districtName;
    private final String numberOfDay;
    private final String trainingTopic;
    private final String trainingStartDate;
    private final String trainingEndDate;

    /**
     * Private, so Builder is the only way in; each field is copied once, and later setter calls on
     * the same builder leave an object already built unchanged.
     */
    private CoffeeTraining(Builder builder) {
        countryName = builder.countryName;
        provinceName = builder.provinceName;
        districtName = builder.districtName;
        numberOfDay = builder.numberOfDay;
        trainingTopic = builder.trainingTopic;
        trainingStartDate = builder.trainingStartDate;
        trainingEndDate = builder.trainingEndDate;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String countryName() {
        return countryName;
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
    public String numberOfDay() {
        return numberOfDay;
    }

    @Nullable
    public String trainingTopic() {
        return trainingTopic;
    }

    @Nullable
    public String trainingStartDate() {
        return trainingStartDate;
    }

    @Nullable
    public String trainingEndDate() {
        return trainingEndDate;
    }

    /**
     * This order defines equality, hashing and the printed form; a new field must be added here as
     * well or all three will ignore it.
     */
    private Object[] values() {
        return new Object[]{countryName, provinceName, districtName, numberOfDay, trainingTopic,
                trainingStartDate, trainingEndDate};
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test and gives false; Arrays.equals compares
        // element by element and treats two nulls as equal.
        return o instanceof CoffeeTraining && Arrays.equals(values(), ((CoffeeTraining) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "CoffeeTraining" + Arrays.toString(values());
    }

    public static final class Builder {
        private String countryName;
        private String provinceName;
        private String districtName;
        private String numberOfDay;
        private String trainingTopic;
        private String trainingStartDate;
        private String trainingEndDate;

        Builder() {
        }

        public Builder countryName(String countryName) {
            this.countryName = countryName;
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

        public Builder numberOfDay(String numberOfDay) {
            this.numberOfDay = numberOfDay;
            return this;
        }

        public Builder trainingTopic(String trainingTopic) {
            this.trainingTopic = trainingTopic;
            return this;
        }

        public Builder trainingStartDate(String trainingStartDate) {
            this.trainingStartDate = trainingStartDate;
            return this;
        }

        public Builder trainingEndDate(String trainingEndDate) {
            this.trainingEndDate = trainingEndDate;
            return this;
        }

        /**
         * Can be called more than once; each call yields a separate object from the values set so
         * far, and fields never set stay null.
         */
        public CoffeeTraining build() {
            return new CoffeeTraining(this);
        }
    }
}
