package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.notification.LikeNotificationActivity;

/**
 * Lets the parent build LikeNotificationActivity's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_LikeNotificationActivity.LikeNotificationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_LikeNotificationActivity {

  @Subcomponent()
  public interface LikeNotificationActivitySubcomponent extends AndroidInjector<LikeNotificationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LikeNotificationActivity> {}
  }

  private ActivityBuilderModule_LikeNotificationActivity() {}
}
