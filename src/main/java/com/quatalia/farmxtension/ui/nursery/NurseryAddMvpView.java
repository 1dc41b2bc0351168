/*
 * Callbacks the add-nursery screen implements to receive the saved nursery or an error message.
 */
package com.quatalia.farmxtension.ui.nursery;

import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface NurseryAddMvpView extends MvpView {

  void onAddNurserySuccess(Nursery data);

  void onAddNurseryError(String error);
}
