package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.followinguser.FollowingActivity;

/**
 * This module holds only the subcomponent that injects FollowingActivity. No provider module is
 * added, so only parent bindings are available.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_FollowingActivity {
		private ActivityBuilderModule_FollowingActivity() {
		}

		@dagger.Subcomponent
		public interface FollowingActivitySubcomponent
						extends AndroidInjector<FollowingActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<FollowingActivity> {
				}
		}
}
