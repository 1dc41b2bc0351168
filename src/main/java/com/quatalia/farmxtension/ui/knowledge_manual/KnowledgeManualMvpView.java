/*
 * Results the manual presenter delivers: the array of manual objects, or a failure message.
 */
package com.quatalia.farmxtension.ui.knowledge_manual;

import com.google.gson.JsonArray;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface KnowledgeManualMvpView extends MvpView {

    void showManuals(JsonArray manuals);

    void showError(String message);
}
