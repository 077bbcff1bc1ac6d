/*
 * Declares a Dagger subcomponent that injects BlockUsersActivity and installs no modules of its
 * own.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.blockuser.BlockUsersActivity;

@dagger.Module(
				subcomponents = ActivityBuilderModule_BlockUsersActivity.BlockUsersActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_BlockUsersActivity {
		private ActivityBuilderModule_BlockUsersActivity() {
		}

		@dagger.Subcomponent
		public interface BlockUsersActivitySubcomponent
						extends AndroidInjector<BlockUsersActivity> {
				/**
				 * Dagger generates this builder, which seeds the activity instance before the
				 * subcomponent is built.
				 */
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<BlockUsersActivity> {
				}
		}
}
