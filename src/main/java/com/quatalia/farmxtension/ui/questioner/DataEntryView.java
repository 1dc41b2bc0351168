package com.quatalia.farmxtension.ui.questioner;

import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

import org.hisp.dhis.client.sdk.ui.models.FormEntity;
import org.hisp.dhis.client.sdk.ui.models.FormEntityAction;

/**
 * A form section: its rows, and the program rule actions (rows to hide) in force.
 */
public interface DataEntryView extends MvpView {

    void showDataEntryForm(List<FormEntity> entities);

    void showDataEntryForm(List<FormEntity> entities, List<FormEntityAction> actions);

    void updateDataEntryForm(List<FormEntityAction> actions);

    void onError(String error);
}
