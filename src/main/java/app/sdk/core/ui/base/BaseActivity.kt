package app.sdk.core.ui.base

import app.inject.fragment.InjectingFragment

/**
 * Base of the SDK's chat room screen: an activity whose fragment injector the SDK component fills.
 */
abstract class BaseActivity : InjectingFragment()
