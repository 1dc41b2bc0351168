package com.quatalia.farmxtension.ui.adapter;

import javax.inject.Inject;

/**
 * The event rows of the event search; they look and act like the program event list's.
 */
public class SearchEventAdapterNew extends MainEventAdapterNewUI {

    @Inject
    public SearchEventAdapterNew() {
    }
}
