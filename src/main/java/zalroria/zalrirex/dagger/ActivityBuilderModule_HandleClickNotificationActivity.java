/*
 * Registers a module-free subcomponent that lets the parent injector fill
 * HandleClickNotificationActivity's fields from parent bindings only.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;

/**
 * Lets the parent build HandleClickNotificationActivity's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_HandleClickNotificationActivity.HandleClickNotificationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_HandleClickNotificationActivity {

  @Subcomponent()
  public interface HandleClickNotificationActivitySubcomponent extends AndroidInjector<HandleClickNotificationActivity> {
    /**
     * Builder through which the parent creates this subcomponent for each activity instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HandleClickNotificationActivity> {}
  }

  /**
   * The module is never instantiated.
   */
  private ActivityBuilderModule_HandleClickNotificationActivity() {}
}
