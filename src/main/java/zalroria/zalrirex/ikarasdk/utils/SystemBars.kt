/*
 * Extension functions that pass status and navigation bar heights and soft keyboard showing and
 * hiding on to SystemBarUtils for their receiver.
 */
package zalroria.zalrirex.ikarasdk.utils

import android.app.Activity
import android.view.View
import app.common.animation.SystemBarUtils

fun Activity.getNavBarHeight(): Int = SystemBarUtils.getNavBarHeight(this)

fun android.content.Context.getStatusBarHeight(): Int = SystemBarUtils.getStatusBarHeight(this)

fun View.showSoftInput() = SystemBarUtils.showSoftInput(this)

fun View.hideSoftInput() = SystemBarUtils.hideSoftInput(this)
