package com.quatalia.farmxtension.util;

import rx.Observable;
import rx.Subscriber;

/**
 * An rx 1 source that emits the single value of {@link #call()} and completes, or emits its
 * exception as the error.
 */
public abstract class DefaultOnSubscribe<T> implements Observable.OnSubscribe<T> {

    public abstract T call() throws Exception;

    @Override
    public void call(Subscriber<? super T> subscriber) {
        try {
            T value = call();
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(value);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            if (!subscriber.isUnsubscribed()) subscriber.onError(e);
        }
    }
}
