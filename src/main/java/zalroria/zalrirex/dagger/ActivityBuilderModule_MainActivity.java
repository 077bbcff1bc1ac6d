package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.MainProvider;

/**
 * Lets the parent build MainActivity's injector, which adds the MainProvider fragment bindings to the parent ones.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_MainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_MainActivity {

  @Subcomponent(modules = MainProvider.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }

  private ActivityBuilderModule_MainActivity() {}
}
