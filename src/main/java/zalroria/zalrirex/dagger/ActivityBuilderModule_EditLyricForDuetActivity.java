/*
 * Declares a Dagger subcomponent that injects EditLyricForDuetActivity and installs no modules.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivity;

@dagger.Module(
				subcomponents = ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_EditLyricForDuetActivity {
		private ActivityBuilderModule_EditLyricForDuetActivity() {
		}

		/**
		 * The sibling subcomponent for EditLyricForDuetActivityOfZalrirex is declared the same
		 * way, so the two share only the parent component's bindings.
		 */
		@dagger.Subcomponent
		public interface EditLyricForDuetActivitySubcomponent
						extends AndroidInjector<EditLyricForDuetActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<EditLyricForDuetActivity> {
				}
		}
}
