/*
 * Gives the parent component a child injector for TopDuetActivity.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.topduet.TopDuetActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_TopDuetActivity.TopDuetActivitySubcomponent.class)
public abstract class ActivityBuilderModule_TopDuetActivity {

  /**
   * The child injector declares no modules and draws all of its bindings from the parent.
   */
  @Subcomponent()
  public interface TopDuetActivitySubcomponent extends AndroidInjector<TopDuetActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopDuetActivity> {}
  }

  /**
   * The private constructor keeps the class uninstantiable.
   */
  private ActivityBuilderModule_TopDuetActivity() {}
}
