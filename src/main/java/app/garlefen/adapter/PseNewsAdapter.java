/*
 * Renders news items as rows with a label and one card chosen by the item's file type: video,
 * image, book, or a PDF card for any other type. The image and book cards load a picture through
 * Glide from an ImageRequest built on a hex-encoded URL. A tap on any card calls openNews on the
 * hosting PseHome, so the context given to the constructor must be that activity.
 */
package app.garlefen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ServerConfig.ApiUrls;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.jiep.garlefen.activity.PseHome;
import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PseNewsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsPse.ClsNews> newsList;

    public PseNewsAdapter(Context context, List<ClsPse.ClsNews> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_pse_news, parent, false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;

        // eventName stays empty when NAME_FILE is null or empty. In that case the label is the key
        // alone; for example, the key "Annual" with no name gives "Annual".
        String eventName = "";
        if (!TextUtils.isEmpty(newsList.get(position).getNAME_FILE()))
            eventName = ViewUtils.newBuilder("").append(newsList.get(position).getNAME_FILE()).toString();

        // The name is appended straight after the key, with no separator added here.
        String label = newsList.get(position).getKEY_MASTER_SEARCH_FILE()+eventName;

        viewHolder.label.setText(label);

        // Matching is case-insensitive, so "video" and "Video" both pick the video card. Every
        // branch sets all four cards because holders are reused across rows. Skipping one could
        // leave a card still visible from an earlier row.
        if (newsList.get(position).getTYPE_FILE().equalsIgnoreCase("VIDEO")) {
            viewHolder.videoCard.setVisibility(View.VISIBLE);
            viewHolder.bookCard.setVisibility(View.GONE);
            viewHolder.imageCard.setVisibility(View.GONE);
            viewHolder.pdfCard.setVisibility(View.GONE);
        } else if (newsList.get(position).getTYPE_FILE().equalsIgnoreCase("IMAGE")) {
            viewHolder.videoCard.setVisibility(View.GONE);
            viewHolder.bookCard.setVisibility(View.GONE);
            viewHolder.imageCard.setVisibility(View.VISIBLE);
            viewHolder.pdfCard.setVisibility(View.GONE);

            // Image items load the file URL itself.
            app.auth.account.ImageRequest imageRequest = new app.auth.account.ImageRequest(ApiUrls.sapFileCryptUrl, "", ApiContainer.toHexString(newsList.get(position).getURL_FILE()));
            com.bumptech.glide.Glide.with(context).load(imageRequest).into(viewHolder.imageView);
        } else if (newsList.get(position).getTYPE_FILE().equalsIgnoreCase("BOOK")) {
            viewHolder.videoCard.setVisibility(View.GONE);
            viewHolder.bookCard.setVisibility(View.VISIBLE);
            viewHolder.imageCard.setVisibility(View.GONE);
            viewHolder.pdfCard.setVisibility(View.GONE);

            // Book items load the thumbnail URL instead of the file.
            app.auth.account.ImageRequest imageRequest = new app.auth.account.ImageRequest(ApiUrls.sapFileCryptUrl, "", ApiContainer.toHexString(newsList.get(position).getURL_FILE_THUMBNAIL()));
            com.bumptech.glide.Glide.with(context).load(imageRequest).into(viewHolder.bookImage);
        } else {
            viewHolder.videoCard.setVisibility(View.GONE);
            viewHolder.bookCard.setVisibility(View.GONE);
            viewHolder.imageCard.setVisibility(View.GONE);
            viewHolder.pdfCard.setVisibility(View.VISIBLE);
        }

        // Listeners are attached to all four cards, but only the visible one can receive the tap.
        // Each listener looks up the item by the position captured at bind time.
        viewHolder.pdfCard.setOnClickListener(view -> {
            ((PseHome)context).openNews(newsList.get(position));
        });
        viewHolder.videoCard.setOnClickListener(view -> {
            ((PseHome)context).openNews(newsList.get(position));
        });
        viewHolder.imageCard.setOnClickListener(view -> {
            ((PseHome)context).openNews(newsList.get(position));
        });
        viewHolder.bookCard.setOnClickListener(view -> {
            ((PseHome)context).openNews(newsList.get(position));
        });
    }

    /**
     * Holds the label, the four alternative cards, and the two image views that Glide fills.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public CardView pdfCard, videoCard, imageCard, bookCard;

        public ImageView bookImage;
        public ImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            pdfCard = itemView.findViewById(R.id.cv_file_pdf);
            videoCard = itemView.findViewById(R.id.cv_file_video);
            imageCard = itemView.findViewById(R.id.cv_file_image);
            bookCard = itemView.findViewById(R.id.cv_file_book);
            label = (TextView) itemView.findViewById(R.id.tv_label);

            bookImage = itemView.findViewById(R.id.img_book);
            imageView = itemView.findViewById(R.id.img_image);
        }
    }
}
