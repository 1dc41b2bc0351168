package com.quatalia.farmxtension.data.model.weather;

/**
 * A forecast with the local date it is listed under.
 */
public class GroupedWeather {

    private final String date;
    private final Forecast forecast;

    public GroupedWeather(String date, Forecast forecast) {
        this.date = date;
        this.forecast = forecast;
    }

    public String getDate() {
        return date;
    }

    public Forecast getForecast() {
        return forecast;
    }
}
