package app.inject.fragment

import androidx.lifecycle.ViewModel
import app.di.AppComponentHolder
import app.di.source.Repository

/**
 * Common supertype for view models; adds nothing beyond ViewModel.
 */
open class BaseViewModel() : ViewModel() {
    /** The SDK component's one repository. */
    // Its own JVM name: the room view models also hold a `repository` property (getRepository()).
    @JvmName("sdkRepository")
    fun getRepository(): Repository = AppComponentHolder.appComponent.getRepository()
}
