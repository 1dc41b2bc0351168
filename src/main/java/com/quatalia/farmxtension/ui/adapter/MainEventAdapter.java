package com.quatalia.farmxtension.ui.adapter;

import javax.inject.Inject;

/**
 * The event rows of the sub-event list; they look and act like the program event list's.
 */
public class MainEventAdapter extends MainEventAdapterNewUI {

    @Inject
    public MainEventAdapter() {
    }
}
