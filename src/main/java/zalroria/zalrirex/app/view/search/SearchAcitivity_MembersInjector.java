/*
 * Fills the injected fields of a SearchAcitivity: the base presenter, the support and framework
 * fragment injectors, and the search presenter. The constructor and create only store the
 * providers. injectMembers pulls one value from each provider. It first calls the parent classes'
 * injectors for the inherited fields, then sets searchPresenter last, so base-class fields are in
 * place before the activity's own field. A new value is fetched from every provider on each
 * injectMembers call.
 */
package zalroria.zalrirex.app.view.search;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity_MembersInjector;

public final class SearchAcitivity_MembersInjector implements MembersInjector<SearchAcitivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Injector for the framework android.app.Fragment type, kept apart from the androidx Fragment
   * injector above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SearchPresenter> searchPresenterProvider;

  public SearchAcitivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchPresenter> searchPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<SearchAcitivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchPresenter> searchPresenterProvider) {
    return new SearchAcitivity_MembersInjector(
        basePresenterProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        searchPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAcitivity instance) {
    // Inherited fields are set before the activity's own field, in the same order as the providers
    // were given.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectSearchPresenter(instance, searchPresenterProvider.get());
  }

  /**
   * The field has package access, so it can be written directly from this class in the same
   * package.
   */
  public static void injectSearchPresenter(
      SearchAcitivity instance, SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
