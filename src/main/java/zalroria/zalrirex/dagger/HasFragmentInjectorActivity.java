package zalroria.zalrirex.dagger;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseActivity;

/**
 * A BaseActivity that hosts injected fragments: its subcomponent fills both dispatchers, and the
 * fragments (support and framework) find them here through AndroidSupportInjection/AndroidInjection.
 */
public abstract class HasFragmentInjectorActivity extends BaseActivity
    implements HasSupportFragmentInjector, HasFragmentInjector {
  @Inject
  DispatchingAndroidInjector<Fragment> supportFragmentInjector;

  @Inject
  DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }

  @Override
  public AndroidInjector<android.app.Fragment> fragmentInjector() {
    return frameworkFragmentInjector;
  }
}
