package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.invitefriend.InviteFriendAcitivty;

/**
 * This module holds only the subcomponent that injects InviteFriendAcitivty. No provider module is
 * added, so only parent bindings are available.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_InviteFriendAcitivty.InviteFriendAcitivtySubcomponent.class
)
public abstract class ActivityBuilderModule_InviteFriendAcitivty {
		private ActivityBuilderModule_InviteFriendAcitivty() {
		}

		@dagger.Subcomponent
		public interface InviteFriendAcitivtySubcomponent
						extends AndroidInjector<InviteFriendAcitivty> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<InviteFriendAcitivty> {
				}
		}
}
