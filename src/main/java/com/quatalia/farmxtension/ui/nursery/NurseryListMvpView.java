/*
 * Callbacks the nursery list screen receives: a non-empty list, an empty result, an error message,
 * or the end of a server download.
 */
package com.quatalia.farmxtension.ui.nursery;

import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface NurseryListMvpView extends MvpView {
  void onNurseryListSuccess(List<Nursery> data);

  void onNurseryListError(String error);

  void onNurseryListEmpty();

  void downloadCompleted();
}
