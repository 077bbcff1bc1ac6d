package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.notification.NotificationActivity;

/**
 * Lets the parent build NotificationActivity's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_NotificationActivity.NotificationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_NotificationActivity {

  @Subcomponent()
  public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationActivity> {}
  }

  private ActivityBuilderModule_NotificationActivity() {}
}
