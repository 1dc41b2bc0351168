package com.quatalia.farmxtension.data.model;

/**
 * A farmer of a partner.
 */
public class UserFarmer {
}
