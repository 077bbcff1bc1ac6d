package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivity;

/**
 * This module holds only the subcomponent that injects InformationAccounkitActivity. No provider module is
 * added, so only parent bindings are available.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_InformationAccounkitActivity.InformationAccounkitActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_InformationAccounkitActivity {
		private ActivityBuilderModule_InformationAccounkitActivity() {
		}

		@dagger.Subcomponent
		public interface InformationAccounkitActivitySubcomponent
						extends AndroidInjector<InformationAccounkitActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<InformationAccounkitActivity> {
				}
		}
}
