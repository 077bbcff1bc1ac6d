/* Stand-in for com.github.sahasbhop:apng-view (served by no registry reachable here): playback events
 * of an ApngDrawable shown by ApngImageLoader. */
package com.github.sahasbhop.apngview.assist;

import com.github.sahasbhop.apngview.ApngDrawable;

public class ApngListener {
    public void onAnimationStart(ApngDrawable drawable) {
    }

    public void onAnimationRepeat(ApngDrawable drawable) {
    }

    public void onAnimationEnd(ApngDrawable drawable) {
    }
}
