// Stand-in for androidx.room:room-rxjava2 (RxRoom), not served at the Room version the app uses
// (2.4.2): the one call the checked-in Room DAOs make, createSingle, which runs the DAO's query
// callable when the Single is subscribed and emits its result (a null result is an error, as in
// Room).
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            T result = callable.call();
            if (result == null) {
                emitter.tryOnError(new IllegalStateException("Query returned empty result set"));
            } else {
                emitter.onSuccess(result);
            }
        });
    }
}
