/* Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, served by no registry reachable
 * here): the playback callbacks of SVGAImageView. */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
