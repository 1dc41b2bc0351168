package com.quatalia.farmxtension.data.model;

/**
 * A row of the forecast list: a DateItem header or a WeatherItem.
 */
public abstract class ListItem {
}
