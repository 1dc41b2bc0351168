/*
 * A list row carrying one GroupedWeather, that is a forecast with its local date. The field stays
 * null until setGroupedWeather is called.
 */
package com.quatalia.farmxtension.data.model;

import com.quatalia.farmxtension.data.model.weather.GroupedWeather;

/**
 * A forecast row of the forecast list.
 */
public class WeatherItem extends ListItem {

    private GroupedWeather groupedWeather;

    public GroupedWeather getGroupedWeather() {
        return groupedWeather;
    }

    public void setGroupedWeather(GroupedWeather groupedWeather) {
        this.groupedWeather = groupedWeather;
    }
}
