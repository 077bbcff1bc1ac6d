package app.inject.fragment

import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * This library assume that AndroidX is used.
 *
 * This base class is for Fragments that uses the Dagger.Android library.
 * Simply declares the @Inject'ed variable [fragmentInjector] of
 * type [DispatchingAndroidInjector] on your injectable fragments.
 */
abstract class InjectingFragment : InjectableFragment() {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the injected field; calling this before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return fragmentInjector
    }
}
