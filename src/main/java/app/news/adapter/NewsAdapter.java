/*
 * Shows a list of news rows in a RecyclerView. onCreateViewHolder inflates one row, and
 * NewsViewHolder looks up its title, info, image and container views. onBindViewHolder fills these
 * from the item at the position, loads the image with Glide using a cross-fade, and attaches a
 * NewsClickListener for that position. The click listener reads items and context back from this
 * adapter.
 */
package app.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_news_mtbu;

import java.util.List;

import app.text.ViewUtils;
import app.util.DateFormatter;

public class NewsAdapter extends RecyclerView.Adapter {

    public List<tbl_news_mtbu> items;
    public Context context;

    public NewsAdapter(Context context, List<tbl_news_mtbu> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        newsViewHolder.title.setText(items.get(position).getJudul());
        // The info line is the name, then " | ", then the created date. The date is parsed with
        // the pattern "yyyy-MM-dd'T'HH:mm:ss" and shown as "dd MMMM yyyy HH:mm".
        newsViewHolder.info.setText(items.get(position).getNama() + " | " + DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm", items.get(position).getCreated_date()));

        com.bumptech.glide.RequestBuilder req = com.bumptech.glide.Glide.with(context)
                .load(items.get(position).getFile_img())
                .fitCenter()
                .centerCrop();

        // The cross-fade is set on the builder before into starts the load, so the image fades in
        // when it arrives.
        req.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        req.into(newsViewHolder.image);
        // A new listener is made on every bind and replaces the old one, so a recycled row opens
        // the item it now shows, not the one it showed before.
        newsViewHolder.container.setOnClickListener(new NewsClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View rowView = ViewUtils.inflateLayout(parent, R.layout.rv_news_serikat_kerja, parent, false);
        return new NewsAdapter.NewsViewHolder(rowView);
    }

    /**
     * Looks up the four row views once per inflated row, so later binds reuse them instead of
     * searching the view tree.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public TextView title, info;
        public ImageView image;
        public LinearLayout container;

        public NewsViewHolder(final View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.linear);
            title = itemView.findViewById(R.id.title_news);
            info = itemView.findViewById(R.id.info_news);
            image = itemView.findViewById(R.id.image_news);
        }
    }
}
