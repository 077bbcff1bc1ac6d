package zalroria.zalrirex.ikarasdk.base.activity

import app.inject.fragment.InjectingFragment

/**
 * Base of the SDK's edit screen: an activity whose fragment injector the SDK component fills.
 */
abstract class BaseActivity : InjectingFragment()
