/*
 * Shows banner images in a RecyclerView, loading each url in urls into the row's image with Glide.
 * Tapping a banner hands that row's url to a BannerClickListener, which opens the image full
 * screen using this adapter's stored context.
 */
package app.garlefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.general.R;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> urls;

    public BannerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created for it.
        return this.urls != null ? this.urls.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvHolder, final int position) {
        BannerHolder holder = (BannerHolder) rvHolder;

        // Returns before any Glide call when there is nothing to show.
        if (urls == null || urls.isEmpty())
            return;

        // Wrap the position so the banner list can repeat
        int p = position % urls.size();
        String url = urls.get(p);

        ImageView view = holder.bannerImage;

        // Loading into the same recycled ImageView cancels any earlier Glide request made on that
        // view.
        Glide.with(context)
                .load(url)
                .into(view);

        // The listener keeps the url rather than the position, so it opens the image this row was
        // bound with.
        view.setOnClickListener(new BannerClickListener(this, url));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_garlefen_banner, parent, false);
        return new BannerHolder(v);
    }

    public class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;

        public BannerHolder(View itemView) {
            super(itemView);

            bannerImage = itemView.findViewById(R.id.image);
        }
    }
}
