/*
 * Gson-mapped model for an agricultural calendar recommendation. The top level wraps one
 * activity_recommendation object, which holds the plant phase, forecast and total percentage as
 * strings, plus a list of dated activity entries. Each field is bound to its JSON key by
 * @SerializedName, so renaming a Java field does not change the key it reads or writes.
 */
package com.quatalia.farmxtension.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgriCalendarRecommendation {

    /**
     * The outer key is snake_case, the nested object's keys are PascalCase and the entry keys are
     * lowercase, so each must be spelled exactly as in the JSON.
     */
    @SerializedName("activity_recommendation")
    private ActivityRecommendation activityRecommendation;

    public ActivityRecommendation getActivityRecommendation() {
        return activityRecommendation;
    }

    public void setActivityRecommendation(ActivityRecommendation activityRecommendation) {
        this.activityRecommendation = activityRecommendation;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing
     * AgriCalendarRecommendation instance, e.g. outer.new ActivityRecommendation().
     */
    public class ActivityRecommendation {
        @SerializedName("PlantPhase")
        private String plantPhase;

        @SerializedName("Forecast")
        private String forecast;

        /**
         * Kept as the raw string from the JSON, so any arithmetic needs parsing first.
         */
        @SerializedName("TotalPercentage")
        private String totalPercentage;

        /**
         * Stays null when the key is absent, so callers must check it before iterating.
         */
        @SerializedName("ActivityRecommendation")
        private List<ActivityRecommendationDetail> activityRecommendation;

        public String getPlantPhase() {
            return plantPhase;
        }

        public String getForecast() {
            return forecast;
        }

        public String getTotalPercentage() {
            return totalPercentage;
        }

        public List<ActivityRecommendationDetail> getActivityRecommendation() {
            return activityRecommendation;
        }

        public void setPlantPhase(String plantPhase) {
            this.plantPhase = plantPhase;
        }

        public void setForecast(String forecast) {
            this.forecast = forecast;
        }

        public void setTotalPercentage(String totalPercentage) {
            this.totalPercentage = totalPercentage;
        }

        public void setActivityRecommendation(List<ActivityRecommendationDetail> activityRecommendation) {
            this.activityRecommendation = activityRecommendation;
        }
    }

    public class ActivityRecommendationDetail {
        @SerializedName("desc")
        private String desc;

        @SerializedName("title")
        private String title;

        @SerializedName("tooltip_desc")
        private String tooltipDesc;

        /**
         * The date is held as an unparsed string, in whatever format the JSON supplies.
         */
        @SerializedName("date")
        private String date;

        @SerializedName("type")
        private String type;

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getTooltipDesc() {
            return tooltipDesc;
        }

        public String getDate() {
            return date;
        }

        public String getType() {
            return type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTooltipDesc(String tooltipDesc) {
            this.tooltipDesc = tooltipDesc;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
