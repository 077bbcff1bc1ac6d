/*
 * Puts a ContestRoomsPresenter into ContestRoomFragment's package-private field. injectMembers
 * takes a presenter from the provider on each call, so whether fragments share one depends on that
 * provider. The static injectContestRoomsPresenter sets the field directly to a presenter the
 * caller supplies.
 */
package zalroria.zalrirex.app.view.chatroom.list.contest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestRoomFragment_MembersInjector implements MembersInjector<ContestRoomFragment> {
  private final Provider<ContestRoomsPresenter> contestRoomsPresenterProvider;

  public ContestRoomFragment_MembersInjector(
      Provider<ContestRoomsPresenter> contestRoomsPresenterProvider) {
    this.contestRoomsPresenterProvider = contestRoomsPresenterProvider;
  }

  public static MembersInjector<ContestRoomFragment> create(
      Provider<ContestRoomsPresenter> contestRoomsPresenterProvider) {
    return new ContestRoomFragment_MembersInjector(contestRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(ContestRoomFragment instance) {
    injectContestRoomsPresenter(instance, contestRoomsPresenterProvider.get());
  }

  public static void injectContestRoomsPresenter(ContestRoomFragment instance,
      ContestRoomsPresenter contestRoomsPresenter) {
    instance.contestRoomsPresenter = contestRoomsPresenter;
  }
}
