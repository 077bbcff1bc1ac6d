/*
 * Registers with the parent a child injector for RecordActivity; it declares no modules of its
 * own.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.record.RecordActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_RecordActivity.RecordActivitySubcomponent.class)
public abstract class ActivityBuilderModule_RecordActivity {

  /**
   * Having no modules, this subcomponent takes every dependency it injects from the parent
   * component.
   */
  @Subcomponent()
  public interface RecordActivitySubcomponent extends AndroidInjector<RecordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RecordActivity> {}
  }

  /**
   * The private constructor prevents instantiation.
   */
  private ActivityBuilderModule_RecordActivity() {}
}
