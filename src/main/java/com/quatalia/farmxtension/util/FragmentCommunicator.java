package com.quatalia.farmxtension.util;

/**
 * Implemented by a fragment that receives what another fragment sent to the host activity.
 */
public interface FragmentCommunicator {
    void passDataToFragment(String sender, Long start, Long end);
}
