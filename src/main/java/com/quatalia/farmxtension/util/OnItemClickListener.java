/*
 * Callback that receives the clicked item of type T.
 */
package com.quatalia.farmxtension.util;

public interface OnItemClickListener<T> {
    void OnItemClick(T t);
}
