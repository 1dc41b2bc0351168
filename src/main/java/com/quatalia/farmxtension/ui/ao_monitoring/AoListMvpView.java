/*
 * Callbacks that the list presenter uses to give the activity the Ao list, an empty result,
 * errors, the completed/total summary pair and the end of a download.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.util.Pair;

import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface AoListMvpView extends MvpView {
   void onAoListEmpty();
   void onAoListError(String message);
   void onAoListSuccess(List<Ao> aoList);
   void onGetAoSummaryError(String message);
   void onGetAoSummarySuccess(Pair<Integer, Integer> data);
   void downloadCompleted();
}
