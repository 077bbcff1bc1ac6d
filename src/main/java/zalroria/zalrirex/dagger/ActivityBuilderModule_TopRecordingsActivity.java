/*
 * Declares for the parent component a child injector that fills TopRecordingsActivity's injected
 * fields.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.topRecording.TopRecordingsActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_TopRecordingsActivity.TopRecordingsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_TopRecordingsActivity {

  /**
   * With no modules, this subcomponent only reuses bindings that are already in the parent graph.
   */
  @Subcomponent()
  public interface TopRecordingsActivitySubcomponent extends AndroidInjector<TopRecordingsActivity> {
    /**
     * The Builder takes the activity as its seed instance before building.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopRecordingsActivity> {}
  }

  private ActivityBuilderModule_TopRecordingsActivity() {}
}
