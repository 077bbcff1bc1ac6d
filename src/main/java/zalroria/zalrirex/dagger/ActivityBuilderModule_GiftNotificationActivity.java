package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.notification.GiftNotificationActivity;

/**
 * Lets the parent build GiftNotificationActivity's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_GiftNotificationActivity.GiftNotificationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_GiftNotificationActivity {

  @Subcomponent()
  public interface GiftNotificationActivitySubcomponent extends AndroidInjector<GiftNotificationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GiftNotificationActivity> {}
  }

  private ActivityBuilderModule_GiftNotificationActivity() {}
}
