/*
 * Registers with the parent component a child injector that injects UploadRecordingVideoActivity.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingVideoActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_UploadRecordingVideoActivity.UploadRecordingVideoActivitySubcomponent.class)
public abstract class ActivityBuilderModule_UploadRecordingVideoActivity {

  /**
   * With no modules of its own, this subcomponent resolves every dependency of the activity from
   * the parent.
   */
  @Subcomponent()
  public interface UploadRecordingVideoActivitySubcomponent extends AndroidInjector<UploadRecordingVideoActivity> {
    /**
     * The Builder seeds the subcomponent with the activity instance before build is called.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UploadRecordingVideoActivity> {}
  }

  private ActivityBuilderModule_UploadRecordingVideoActivity() {}
}
