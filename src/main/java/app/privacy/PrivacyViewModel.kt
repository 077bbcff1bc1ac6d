/*
 * Empty view model that the privacy layout binds as its itemModel.
 */
package app.privacy

import android.app.Application
import app.base.BaseViewModel

class PrivacyViewModel(app: Application) : BaseViewModel(app)
