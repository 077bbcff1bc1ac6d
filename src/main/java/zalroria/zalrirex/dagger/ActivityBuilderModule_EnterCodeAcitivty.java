package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.entercode.EnterCodeAcitivty;

/**
 * This module holds only the subcomponent that injects EnterCodeAcitivty. No provider module is
 * added, so only parent bindings are available.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_EnterCodeAcitivty.EnterCodeAcitivtySubcomponent.class
)
public abstract class ActivityBuilderModule_EnterCodeAcitivty {
		private ActivityBuilderModule_EnterCodeAcitivty() {
		}

		@dagger.Subcomponent
		public interface EnterCodeAcitivtySubcomponent
						extends AndroidInjector<EnterCodeAcitivty> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<EnterCodeAcitivty> {
				}
		}
}
