package com.quatalia.farmxtension.data.model;

/**
 * An agronomist of the staff list.
 */
public class UserAgro {
}
