package com.quatalia.farmxtension.data.model;

/**
 * A garden shown on a map.
 */
public class Garden {
}
