package app.inject.fragment

import androidx.appcompat.app.AppCompatActivity
import dagger.android.HasAndroidInjector

/**
 * Activity base of the SDK screens that host injected fragments: it hands out their injector.
 */
abstract class InjectableFragment : AppCompatActivity(), HasAndroidInjector
