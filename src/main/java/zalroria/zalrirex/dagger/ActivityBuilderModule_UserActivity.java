/*
 * Declares a child injector for UserActivity, adding UserProvider's bindings on top of the
 * parent's.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.app.view.user.UserProvider;

@dagger.Module(subcomponents = ActivityBuilderModule_UserActivity.UserActivitySubcomponent.class)
public abstract class ActivityBuilderModule_UserActivity {

  /**
   * UserProvider bindings live only in this child injector, so other activities cannot see them.
   */
  @Subcomponent(modules = UserProvider.class)
  public interface UserActivitySubcomponent extends AndroidInjector<UserActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserActivity> {}
  }

  /**
   * The private constructor prevents instantiation.
   */
  private ActivityBuilderModule_UserActivity() {}
}
