package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.friendlist.FriendsListActivity;

/**
 * This module holds only the subcomponent that injects FriendsListActivity. No provider module is
 * added, so only parent bindings are available.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_FriendsListActivity {
		private ActivityBuilderModule_FriendsListActivity() {
		}

		@dagger.Subcomponent
		public interface FriendsListActivitySubcomponent
						extends AndroidInjector<FriendsListActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<FriendsListActivity> {
				}
		}
}
