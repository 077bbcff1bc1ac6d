package app.util;

import f.t.d0;
import f.t.e0;
import f.t.u_2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each value set reaches at most one observer call. Other observers, or re-subscribing ones, get
 * nothing until the next set.
 */
public final class SingleLiveEvent<T> extends d0<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Emits null as an event with no payload.
     */
    public final void call() {
        setValue(null);
    }

    @Override
    public void observe(u_2 owner, e0<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.hasActiveObservers();

        // A value set once is delivered only once, then the pending flag is cleared
        super.observe(owner, new e0<T>() {
            @Override
            public final void a(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }

            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag must be set before super.setValue, because dispatch reads it inside the wrapped
        // observer.
        this.pending.set(true);
        super.setValue(t);
    }

}
