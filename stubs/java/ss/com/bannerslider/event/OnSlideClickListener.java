/* Stand-in for com.ss.bannerslider:bannerslider (served by no registry reachable here): told which
 * slide of a Slider was tapped. */
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
