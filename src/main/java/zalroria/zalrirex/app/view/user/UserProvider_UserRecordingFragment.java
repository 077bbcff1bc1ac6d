/*
 * Registers a Dagger subcomponent for injecting UserRecordingFragment, which lives in this same
 * package, and takes its builder from AndroidInjector.Builder.
 */
package zalroria.zalrirex.app.view.user;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent.class
)
public abstract class UserProvider_UserRecordingFragment {
  private UserProvider_UserRecordingFragment() {}

  @Subcomponent
  public interface UserRecordingFragmentSubcomponent extends AndroidInjector<UserRecordingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserRecordingFragment> {}
  }
}
