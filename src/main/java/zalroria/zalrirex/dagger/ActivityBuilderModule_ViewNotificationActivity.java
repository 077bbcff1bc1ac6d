/*
 * Gives the parent component a child injector for ViewNotificationActivity.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.notification.ViewNotificationActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ViewNotificationActivity.ViewNotificationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ViewNotificationActivity {

  /**
   * No modules are listed, so every dependency the activity declares must already be bound in the
   * parent component.
   */
  @Subcomponent()
  public interface ViewNotificationActivitySubcomponent extends AndroidInjector<ViewNotificationActivity> {
    /**
     * The Builder seeds the subcomponent with the activity being injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewNotificationActivity> {}
  }

  private ActivityBuilderModule_ViewNotificationActivity() {}
}
