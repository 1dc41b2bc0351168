// Stand-in for KTV's RxBus: one process-wide event bus (RxJava 1) that the forms and the app
// module listen on, and the form sends on.
package ktv.persistence;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getRxBus() {
        return INSTANCE;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }

    /**
     * Subscribes to the events of one type; an event that the comparator finds equal to the one
     * before it is skipped.
     */
    public <T> Subscription register(Class<T> eventType, Func2<? super T, ? super T, Boolean> comparator,
                                     Action1<? super T> onNext, Action1<Throwable> onError, Action0 onComplete) {
        return bus.ofType(eventType).distinctUntilChanged(comparator).subscribe(onNext, onError, onComplete);
    }
}
