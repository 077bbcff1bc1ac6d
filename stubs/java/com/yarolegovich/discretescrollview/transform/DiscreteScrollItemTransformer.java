// Stand-in for com.yarolegovich:discrete-scrollview (not served): the item transformer type.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: the item's distance from the centre, in item widths (0 = centred). */
    void transformItem(View item, float position);
}
