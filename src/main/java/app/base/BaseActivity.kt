package app.base

import f.b.k.e_2

abstract class BaseActivity : e_2() {

    var backPressHandler: BackPressHandler? = null

    override fun onBackPressed() {
        // Back proceeds unless a handler returns false; no handler allows it.
        if (backPressHandler?.allowBack() != false) super.onBackPressed()
    }

    interface BackPressHandler {
        fun allowBack(): Boolean
    }
}
