/*
 * Feeds a ViewPager2 with banner images, one banner_cdo_home page per list entry, each loaded by
 * Glide from that Banner's URL and center-cropped. Binding the second-to-last page posts
 * loopRunnable to the pager. That runnable appends the list to its own end and refreshes, so the
 * pager keeps finding further pages. The list passed in is held as is and grows in place.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calnovik.cdo.model.home.Banner;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Banner> banners;
    public ViewPager2 viewPager;

    public BannerAdapter(Context context, ViewPager2 viewPager, List<Banner> banners) {
        this.context = context;
        this.banners = banners;
        this.viewPager = viewPager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_cdo_home, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        com.bumptech.glide.Glide.with(context).load(
                banners.get(position).getURL_BANNER()).centerCrop()
                .into(bannerViewHolder.bannerImage);

        // Example: with 3 banners, binding position 1 grows the list to 6; later, binding position
        // 4 grows it to 12.
        if (position == banners.size() - 2) {
            // Posted rather than run here because RecyclerView rejects a data-set change while it
            // is binding or laying out; the post runs it afterwards.
            viewPager.post(loopRunnable);
        }
    }

    public Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            banners.addAll(banners);
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView bannerImage;

        public BannerViewHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.imgBanner);
        }

    }

}
