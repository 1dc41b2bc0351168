package com.quatalia.farmxtension.data.model;

/**
 * A coffee garden of a farmer.
 */
public class CoffeeGarden {
}
