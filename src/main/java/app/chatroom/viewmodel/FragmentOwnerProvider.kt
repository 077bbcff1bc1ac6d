/*
 * Returns the same fragment it was built with on every call, as a producer function.
 */
package app.chatroom.viewmodel

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
