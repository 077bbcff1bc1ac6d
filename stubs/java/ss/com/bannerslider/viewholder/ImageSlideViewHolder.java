/* Stand-in for com.ss.bannerslider:bannerslider (served by no registry reachable here): the image of
 * one slide; a URL is loaded with Glide, a resource id is set directly. */
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageSlideViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(String imageUrl) {
        if (imageUrl != null) Glide.with(imageView).load(imageUrl).into(imageView);
    }

    public void bindImageSlide(int imageResourceId) {
        imageView.setImageResource(imageResourceId);
    }
}
