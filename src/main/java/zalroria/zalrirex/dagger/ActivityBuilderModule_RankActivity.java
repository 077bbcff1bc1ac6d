/*
 * Declares a child injector for RankActivity that the enclosing component can create and use to
 * fill the activity's injected fields.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.bxh.RankActivity;
import zalroria.zalrirex.app.view.bxh.RankActivityProvider;

@dagger.Module(subcomponents = ActivityBuilderModule_RankActivity.RankActivitySubcomponent.class)
public abstract class ActivityBuilderModule_RankActivity {

  /**
   * Bindings from RankActivityProvider exist only inside this child injector; anything else comes
   * from the parent component.
   */
  @Subcomponent(modules = RankActivityProvider.class)
  public interface RankActivitySubcomponent extends AndroidInjector<RankActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RankActivity> {}
  }

  /**
   * The private constructor stops anyone from creating an instance of this module holder.
   */
  private ActivityBuilderModule_RankActivity() {}
}
