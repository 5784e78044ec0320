/*
 * Supplies ViewPager pages, one centre-cropped ImageView per banner, filled by Picasso from the
 * banner uploads path plus the banner's image name. Each page object is the view itself, which
 * makes the identity check in isViewFromObject and the cast in destroyItem hold.
 */
package app.home2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alsavia.rankershome.Model.HomeBanner;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pages of banner images for the course screen. CourseLoader replaces banners and then calls
 * notifyDataSetChanged.
 */
public class BannerSlider extends PagerAdapter {
    public final Context context;
    public List<HomeBanner> banners;
    public String bannerPath;

    public BannerSlider(Context context, List<HomeBanner> banners, String bannerPath) {
        this.context = context;
        this.banners = banners;
        this.bannerPath = bannerPath;
    }

    @Override
    public int getCount() {
        // Reads the list live, so a replaced banners list is counted on the next call.
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the same ImageView it added to the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(image);
        Picasso.get().load("https://files.example/my/uploads/banner/" + banners.get(position).getImage()).into(image, null);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast is valid because each object passed here came from instantiateItem.
        container.removeView((View) object);
    }
}
