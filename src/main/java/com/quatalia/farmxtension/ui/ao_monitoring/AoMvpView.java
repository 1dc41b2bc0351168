/*
 * Callbacks the Ao presenter uses to report the result of loading or saving one Ao, on success or
 * error.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface AoMvpView extends MvpView {
	void onGetAoSuccess(Ao data);
   void onGetAoError(String error);
   void onSaveAoSuccess(Ao data);
   void onSaveAoError(String error);
}
