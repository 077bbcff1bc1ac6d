/*
 * Declares a Dagger module that registers a subcomponent able to inject UserAlbumFragment, whose
 * builder comes from AndroidInjector.Builder.
 */
package zalroria.zalrirex.app.view.user;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.user.album.UserAlbumFragment;

@Module(
    subcomponents = UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent.class
)
public abstract class UserProvider_UserAlbumFragment {
  /**
   * Private constructor: Dagger reads the module only through its annotations, so it is never
   * instantiated.
   */
  private UserProvider_UserAlbumFragment() {}

  @Subcomponent
  public interface UserAlbumFragmentSubcomponent extends AndroidInjector<UserAlbumFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserAlbumFragment> {}
  }
}
