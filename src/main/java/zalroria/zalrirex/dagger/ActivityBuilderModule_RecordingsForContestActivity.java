/*
 * Gives the parent component a child injector for MyRecordingsForContestActivity, which fills that
 * activity's injected fields.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_RecordingsForContestActivity.MyRecordingsForContestActivitySubcomponent.class)
public abstract class ActivityBuilderModule_RecordingsForContestActivity {

  /**
   * The empty module list means every binding the activity needs must already exist in the parent.
   */
  @Subcomponent()
  public interface MyRecordingsForContestActivitySubcomponent extends AndroidInjector<MyRecordingsForContestActivity> {
    /**
     * The Builder takes the activity instance as its seed before build, so that instance is
     * bindable inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyRecordingsForContestActivity> {}
  }

  private ActivityBuilderModule_RecordingsForContestActivity() {}
}
