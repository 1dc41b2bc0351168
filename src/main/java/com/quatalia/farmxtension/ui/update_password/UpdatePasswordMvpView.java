/*
 * View callbacks for the outcome of a password change request, success or failure.
 */
package com.quatalia.farmxtension.ui.update_password;

import com.quatalia.farmxtension.ui.base.MvpView;

public interface UpdatePasswordMvpView extends MvpView {

    void showRequestSuccess(String msg);

    void showRequestFailed(String error);
}
