package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.followeruser.FollowerActivity;

/**
 * Lets the parent build FollowerActivity's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent.class)
public abstract class ActivityBuilderModule_FollowerActivity {

  @Subcomponent()
  public interface FollowerActivitySubcomponent extends AndroidInjector<FollowerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowerActivity> {}
  }

  private ActivityBuilderModule_FollowerActivity() {}
}
