package com.quatalia.farmxtension.data.model;

/**
 * A partner organisation of the farmers.
 */
public class Partner {
}
