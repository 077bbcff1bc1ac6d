/*
 * Fills RoomContestActivity's injected fields for Dagger. injectMembers sets the base presenter
 * through BaseActivity_MembersInjector, then the contest presenter through
 * injectRoomContestPresenter. Both values come from providers held since construction.
 */
package zalroria.zalrirex.app.view.pkroom.contest;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class RoomContestActivity_MembersInjector
    implements MembersInjector<RoomContestActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<RoomContestPresenter> roomContestPresenterProvider;

  public RoomContestActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<RoomContestPresenter> roomContestPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.roomContestPresenterProvider = roomContestPresenterProvider;
  }

  public static MembersInjector<RoomContestActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<RoomContestPresenter> roomContestPresenterProvider) {
    return new RoomContestActivity_MembersInjector(
        basePresenterProvider, roomContestPresenterProvider);
  }

  @Override
  public void injectMembers(RoomContestActivity instance) {
    // The base-class field is filled before the subclass's own field. Each injectMembers call asks
    // both providers again, so the objects supplied depend on their scoping.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectRoomContestPresenter(instance, roomContestPresenterProvider.get());
  }

  public static void injectRoomContestPresenter(
      RoomContestActivity instance, RoomContestPresenter roomContestPresenter) {
    // Plain field assignment, so roomContestPresenter must stay visible to this package and cannot
    // be private.
    instance.roomContestPresenter = roomContestPresenter;
  }
}
