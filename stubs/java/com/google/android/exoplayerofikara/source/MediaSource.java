// Stand-in for the app's private ExoPlayer 2.x fork "exoplayerofikara" (no published version has its
// beat/vocal methods): called members only.
package com.google.android.exoplayerofikara.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
