/*
 * Fills BlockUsersActivity's two injected fields from their providers on each injectMembers,
 * handing the base presenter to BaseActivity_MembersInjector.
 */
package zalroria.zalrirex.app.view.blockuser;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

/**
 * Sets the injected fields of BlockUsersActivity, BaseActivity's presenter first.
 */
public final class BlockUsersActivity_MembersInjector implements MembersInjector<BlockUsersActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<BlockUsersPresenter> blockUsersPresenterProvider;

  public BlockUsersActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<BlockUsersPresenter> blockUsersPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.blockUsersPresenterProvider = blockUsersPresenterProvider;
  }

  public static MembersInjector<BlockUsersActivity> create(Provider<BasePresenter> basePresenterProvider,
      Provider<BlockUsersPresenter> blockUsersPresenterProvider) {
    return new BlockUsersActivity_MembersInjector(basePresenterProvider, blockUsersPresenterProvider);
  }

  @Override
  public void injectMembers(BlockUsersActivity instance) {
    // The base field is set before this class's own field.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectBlockUsersPresenter(instance, blockUsersPresenterProvider.get());
  }

  public static void injectBlockUsersPresenter(BlockUsersActivity instance, BlockUsersPresenter blockUsersPresenter) {
    // Direct field write, so blockUsersPresenter must stay non-private and in this package.
    instance.blockUsersPresenter = blockUsersPresenter;
  }
}
