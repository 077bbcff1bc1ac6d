/*
 * Lets the parent component create a child injector for TopUsersActivity.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.topuser.TopUsersActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_TopUsersActivity.TopUsersActivitySubcomponent.class)
public abstract class ActivityBuilderModule_TopUsersActivity {

  /**
   * No modules are declared, so all of the activity's dependencies resolve against the parent
   * component.
   */
  @Subcomponent()
  public interface TopUsersActivitySubcomponent extends AndroidInjector<TopUsersActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopUsersActivity> {}
  }

  /**
   * The private constructor stops instances.
   */
  private ActivityBuilderModule_TopUsersActivity() {}
}
