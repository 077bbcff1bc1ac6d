/*
 * Fills LikeNotificationActivity's injected fields. injectMembers first sets the base presenter
 * through BaseActivity's injector, then the NotificationPresenter, taking each from its Provider
 * on every call. create is a static factory over the same two providers.
 * injectNotificationPresenter can also be called on its own; its direct assignment works because
 * the field is package-private and shares this package.
 */
package zalroria.zalrirex.app.view.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class LikeNotificationActivity_MembersInjector implements MembersInjector<LikeNotificationActivity> {
    private final Provider<BasePresenter> basePresenterProvider;

    private final Provider<NotificationPresenter> notificationPresenterProvider;

    public LikeNotificationActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider, Provider<NotificationPresenter> notificationPresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.notificationPresenterProvider = notificationPresenterProvider;
    }

    @Override
    public void injectMembers(LikeNotificationActivity instance) {
        BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
        injectNotificationPresenter(instance, notificationPresenterProvider.get());
    }

    public static MembersInjector<LikeNotificationActivity> create(Provider<BasePresenter> basePresenterProvider, Provider<NotificationPresenter> notificationPresenterProvider) {
        return new LikeNotificationActivity_MembersInjector(basePresenterProvider, notificationPresenterProvider);
    }

    public static void injectNotificationPresenter(LikeNotificationActivity instance,
                                                   NotificationPresenter notificationPresenter) {
        // No null check is made. The presenter must be in place before initActivity calls setView
        // on it.
        instance.notificationPresenter = notificationPresenter;
    }
}
