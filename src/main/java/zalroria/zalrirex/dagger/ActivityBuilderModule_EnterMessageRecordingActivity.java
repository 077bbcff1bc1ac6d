package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;

/**
 * This module holds only the subcomponent that injects EnterMessageRecordingActivity. No provider module is
 * added, so only parent bindings are available.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_EnterMessageRecordingActivity {
		private ActivityBuilderModule_EnterMessageRecordingActivity() {
		}

		@dagger.Subcomponent
		public interface EnterMessageRecordingActivitySubcomponent
						extends AndroidInjector<EnterMessageRecordingActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<EnterMessageRecordingActivity> {
				}
		}
}
