package com.quatalia.farmxtension.ui.main_events;

import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.HashMap;
import java.util.List;

public interface MainEventMenuMvpView extends MvpView {

    /** The child programs, each with the keys programuid, name and count. */
    void showMenu(List<HashMap<String, String>> menu);
}
