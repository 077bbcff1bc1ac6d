package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex;

/**
 * Lets the parent build the RecordActivityOfZalrirex injector; it has no modules, so every binding
 * comes from the parent.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_RecordActivityOfZalrirex.RecordActivityOfZalrirexSubcomponent.class)
public abstract class ActivityBuilderModule_RecordActivityOfZalrirex {

  @Subcomponent()
  public interface RecordActivityOfZalrirexSubcomponent extends AndroidInjector<RecordActivityOfZalrirex> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RecordActivityOfZalrirex> {}
  }

  private ActivityBuilderModule_RecordActivityOfZalrirex() {}
}
