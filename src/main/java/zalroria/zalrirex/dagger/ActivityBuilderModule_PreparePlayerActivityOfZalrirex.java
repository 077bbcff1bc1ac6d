/*
 * Declares, through the module's subcomponents attribute, the injector subcomponent for
 * PreparePlayerActivityOfZalrirex, so that an including component can build it.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex;

/**
 * Lets the parent build PreparePlayerActivityOfZalrirex's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_PreparePlayerActivityOfZalrirex.PreparePlayerActivityOfZalrirexSubcomponent.class)
public abstract class ActivityBuilderModule_PreparePlayerActivityOfZalrirex {

  /**
   * No modules are listed here, so everything injected into the activity must come from the
   * parent's bindings or from the seeded activity itself.
   */
  @Subcomponent()
  public interface PreparePlayerActivityOfZalrirexSubcomponent extends AndroidInjector<PreparePlayerActivityOfZalrirex> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreparePlayerActivityOfZalrirex> {}
  }

  private ActivityBuilderModule_PreparePlayerActivityOfZalrirex() {}
}
