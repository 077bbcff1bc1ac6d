/*
 * Registers a child injector for TopGiftsActivity that the parent component can create.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.topgift.TopGiftsActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_TopGiftsActivity.TopGiftsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_TopGiftsActivity {

  /**
   * No modules are listed, so each dependency of TopGiftsActivity must be bound in the parent
   * component.
   */
  @Subcomponent()
  public interface TopGiftsActivitySubcomponent extends AndroidInjector<TopGiftsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopGiftsActivity> {}
  }

  /**
   * The private constructor prevents instantiation.
   */
  private ActivityBuilderModule_TopGiftsActivity() {}
}
