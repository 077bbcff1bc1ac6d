/*
 * Declares a Dagger subcomponent that injects EditInfoUserActivity. Its dependencies come from the
 * parent component because no modules are installed.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.editinforuser.EditInfoUserActivity;

@dagger.Module(
				subcomponents = ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_EditInfoUserActivity {
		/**
		 * The constructor is private because only the annotations are used.
		 */
		private ActivityBuilderModule_EditInfoUserActivity() {
		}

		@dagger.Subcomponent
		public interface EditInfoUserActivitySubcomponent
						extends AndroidInjector<EditInfoUserActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<EditInfoUserActivity> {
				}
		}
}
