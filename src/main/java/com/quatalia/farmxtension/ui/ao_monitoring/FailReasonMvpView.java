/*
 * Callbacks through which FailReasonPresenter reports fail reasons: a non-empty list, an empty
 * result, or an error message.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.model.AoFailReason;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface FailReasonMvpView extends MvpView {
    void onFailReasonSuccess(List<AoFailReason> reasons);

    void onFailReasonEmpty();

    void onFailReasonError(String message);
}
