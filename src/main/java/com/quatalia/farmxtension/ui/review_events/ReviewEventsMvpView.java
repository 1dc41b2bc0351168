package com.quatalia.farmxtension.ui.review_events;

import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.ArrayList;
import java.util.HashMap;

public interface ReviewEventsMvpView extends MvpView {

    void onEmpty();

    void onError(String message);

    /**
     * The fields of the event in form order, each with the keys section, dataelement (its label),
     * objectuid (the data element uid), value (the option name for an option code) and type.
     */
    void onSuccess(ArrayList<HashMap> rows);
}
