package app.inject.fragment

import androidx.lifecycle.ViewModel

/**
 * Common supertype for view models; adds nothing beyond ViewModel.
 */
open class BaseViewModel() : ViewModel()
