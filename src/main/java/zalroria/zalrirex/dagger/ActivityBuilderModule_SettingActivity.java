/*
 * Lets the parent component build a child injector for SettingActivity.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.activity.SettingActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent.class)
public abstract class ActivityBuilderModule_SettingActivity {

  /**
   * There are no modules here; the activity's dependencies come from the parent graph.
   */
  @Subcomponent()
  public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
    /**
     * The Builder binds the SettingActivity instance being injected as the seed.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingActivity> {}
  }

  private ActivityBuilderModule_SettingActivity() {}
}
