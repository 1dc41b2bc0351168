package com.quatalia.farmxtension.ui.coaching_task;

import org.hisp.dhis.client.sdk.ui.models.FormEntity;

/**
 * Told of each value a form row view takes: the text typed, the date picked, or the Picker chosen
 * (an empty text when cleared).
 */
public interface OnCustomValueChangedListener {
    void onValueChanged(FormEntity dataEntity, Object value, boolean isProgramLoadForm);
}
