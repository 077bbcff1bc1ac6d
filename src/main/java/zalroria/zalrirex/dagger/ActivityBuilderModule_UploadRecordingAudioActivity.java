/*
 * Registers with the parent component a child injector that injects UploadRecordingAudioActivity.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingAudioActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_UploadRecordingAudioActivity.UploadRecordingAudioActivitySubcomponent.class)
public abstract class ActivityBuilderModule_UploadRecordingAudioActivity {

  /**
   * Having an empty module list, the child injector adds nothing and relies entirely on parent
   * bindings.
   */
  @Subcomponent()
  public interface UploadRecordingAudioActivitySubcomponent extends AndroidInjector<UploadRecordingAudioActivity> {
    /**
     * The Builder seeds the subcomponent with the activity instance, which makes that instance
     * bindable inside it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UploadRecordingAudioActivity> {}
  }

  private ActivityBuilderModule_UploadRecordingAudioActivity() {}
}
