package com.quatalia.farmxtension.util;

/**
 * Implemented by a host activity that takes a date range (or other pair of values) from one of its
 * fragments and hands it on to the others.
 */
public interface ActivityCommunicator {
    void passDataToActivity(String sender, Long start, Long end);
}
