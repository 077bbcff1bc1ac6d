/*
 * Declares a Dagger subcomponent that injects EditRecordingActivity, built from
 * EditRecordingProvider plus the parent component's bindings.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider;

@dagger.Module(
				subcomponents = ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_EditRecordingActivity {
		/**
		 * The constructor is private so the module is used only through its annotation.
		 */
		private ActivityBuilderModule_EditRecordingActivity() {
		}

		/**
		 * The OfZalrirex subcomponent installs this same EditRecordingProvider, so a change to its
		 * bindings affects both activities.
		 */
		@dagger.Subcomponent(
						modules = EditRecordingProvider.class
		)
		public interface EditRecordingActivitySubcomponent
						extends AndroidInjector<EditRecordingActivity> {
				/**
				 * The seed binds the EditRecordingActivity instance, which EditRecordingProvider
				 * methods can take as a parameter in this subcomponent.
				 */
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<EditRecordingActivity> {
				}
		}
}
