/*
 * Lets a screen block the back press: it proceeds unless a set handler's allowBack returns false.
 */
package app.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    var backPressHandler: BackPressHandler? = null

    override fun onBackPressed() {
        if (backPressHandler?.allowBack() != false) super.onBackPressed()
    }

    interface BackPressHandler {
        fun allowBack(): Boolean
    }
}
