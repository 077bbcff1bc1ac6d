/*
 * Declares a Dagger subcomponent for AvatarChangeAcitivty with no extra modules, so its fields
 * resolve from the parent graph and the seeded activity.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.avatar.AvatarChangeAcitivty;

@dagger.Module(
				subcomponents = ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent.class
)
public abstract class ActivityBuilderModule_AvatarChangeAcitivty {
		private ActivityBuilderModule_AvatarChangeAcitivty() {
		}

		/**
		 * Extending AndroidInjector gives the subcomponent an inject method for this activity
		 * type.
		 */
		@dagger.Subcomponent
		public interface AvatarChangeAcitivtySubcomponent
						extends AndroidInjector<AvatarChangeAcitivty> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<AvatarChangeAcitivty> {
				}
		}
}
