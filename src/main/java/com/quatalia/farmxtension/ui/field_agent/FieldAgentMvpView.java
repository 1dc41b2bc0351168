/*
 * Callbacks through which FieldAgentPresenter reports a loaded agent list or an error message to
 * the screen.
 */
package com.quatalia.farmxtension.ui.field_agent;

import com.quatalia.farmxtension.data.model.Agent;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface FieldAgentMvpView extends MvpView {

    void showRequestFailed(String message);
    void showRequestSuccess(List<Agent> obj);
}
