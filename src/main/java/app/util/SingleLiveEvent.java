/*
 * LiveData that delivers each set value at most once: setValue raises an atomic pending flag, and
 * every observer is wrapped so it forwards a value only if it clears that flag first. With several
 * observers, only the first to run receives each value; call() fires an event carrying null.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public final void call() {
        setValue(null);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.hasActiveObservers();

        // A value set once is delivered only once, then the pending flag is cleared
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // compareAndSet lets exactly one wrapped observer win per setValue, and a value
                // already taken is not replayed to an observer added later.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }

            }
        });
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

}
