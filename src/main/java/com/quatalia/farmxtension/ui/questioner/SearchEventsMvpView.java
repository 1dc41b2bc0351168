/*
 * Search results reach the screen here as a non-empty list, an empty result or an error message.
 */
package com.quatalia.farmxtension.ui.questioner;

import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;

public interface SearchEventsMvpView extends MvpView {

    void onEmpty();

    void onError(String message);

    void onSuccess(List<ReportEntity> list);
}
