/*
 * Sends a change-password request through the shared API service and reports the outcome later
 * through a PasswordCallback that wraps the caller's function. One repository is kept in a static
 * field that the companion fills on first use; the outer getInstance only delegates to it.
 */
package app.account.password;

import api.request.ChangePasswordRequest;
import app.model2.UserInfoResponse;
import app.core.main.network.api.client.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class PasswordRepository {
    public static PasswordRepository instance;
    public static final Companion Companion = new Companion(null);

    public static final PasswordRepository getInstance() {
        return Companion.getInstance();
    }

    public final void changePassword2(@org.jetbrains.annotations.NotNull()
                                ChangePasswordRequest request, @org.jetbrains.annotations.NotNull()
                                Function2<? super Boolean, ? super Response<UserInfoResponse>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Both arguments are null-checked first; enqueue returns at once and onResult runs later
        // from Retrofit's callback, never from this method.
        ApiClient.getService().changePassword(request).enqueue(new PasswordCallback(onResult));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Lazily creates the shared repository instance
        public final PasswordRepository getInstance() {
            // The first call creates and stores the instance, and every later call returns that
            // stored object.
            PasswordRepository repository = PasswordRepository.instance;
            if (repository == null) {
                repository = new PasswordRepository();
                PasswordRepository.instance = repository;
            }
            return repository;
        }
    }

}
