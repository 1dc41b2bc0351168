/*
 * Disposes an RxJava subscription only if it is present and still active, and does nothing for
 * null.
 */
package com.quatalia.farmxtension.util;

import io.reactivex.disposables.Disposable;

public class RxUtil {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
