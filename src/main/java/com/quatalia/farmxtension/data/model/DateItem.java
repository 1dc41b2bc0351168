package com.quatalia.farmxtension.data.model;

/**
 * The date header of the forecast list, "yyyy-MM-dd".
 */
public class DateItem extends ListItem {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
