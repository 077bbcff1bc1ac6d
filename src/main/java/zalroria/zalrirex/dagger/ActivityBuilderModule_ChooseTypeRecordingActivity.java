/*
 * Declares a Dagger subcomponent that injects ChooseTypeRecordingActivity, built from
 * ChooseTypeRecordingActivityProvider plus the parent graph. The module class only points Dagger
 * at that subcomponent.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityProvider;

@dagger.Module(
				subcomponents = ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ChooseTypeRecordingActivity {
		private ActivityBuilderModule_ChooseTypeRecordingActivity() {
		}

		/**
		 * The OfZalrirex subcomponent installs this same provider module, so a change to its bindings
		 * affects both activities.
		 */
		@dagger.Subcomponent(
						modules = ChooseTypeRecordingActivityProvider.class
		)
		public interface ChooseTypeRecordingActivitySubcomponent
						extends AndroidInjector<ChooseTypeRecordingActivity> {
				/**
				 * The seeded instance has the concrete activity type, so provider methods that ask
				 * for ChooseTypeRecordingActivity receive the one being injected.
				 */
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<ChooseTypeRecordingActivity> {
				}
		}
}
