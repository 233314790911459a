/*
 * Binds a list of ClsBuletin items to a RecyclerView grid. Each row shows the item's getSampul
 * image, loaded by Glide with a cross-fade, and its getHeader text. Tapping a row is handled by a
 * BuletinClickListener. The context and list are public fields because that listener reads them
 * when the row is tapped, so the list held here is the one both shown and clicked.
 */
package app.media.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.pama_media.model.ClsBuletin;

import com.bumptech.glide.RequestBuilder;

import app.text.ViewUtils;

import java.util.List;

public class BuletinAdapter extends RecyclerView.Adapter{
    public Context context;
    public List<ClsBuletin> buletins;

    public BuletinAdapter(Context context, List<ClsBuletin> buletins) {
        this.context = context;
        this.buletins = buletins;
    }

    @Override
    public int getItemCount() {
        return buletins.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a BuletinViewHolder for every view
        // type.
        BuletinViewHolder viewHolder = (BuletinViewHolder) holder;

        // Animasi Transition dan Print imageURL ke bitmap viewHolder image.
        RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(context).load(buletins.get(position).getSampul());
        request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        request.into(viewHolder.image);
        // The listener set below keeps the holder rather than this position, so the item it opens
        // is looked up from the holder when tapped.
        viewHolder.title.setText(buletins.get(position).getHeader());

        // Append viewHolder dan ViewHolder.getAdapter position ke Onclick sisialisasi events
        viewHolder.container.setOnClickListener(new BuletinClickListener(
                BuletinAdapter.this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // The row layout is the same one ViewPointAdapter inflates.
        View view = ViewUtils.inflateLayout(container, R.layout.rv_pama_media_viewpoint, container, false);
        return new BuletinViewHolder(view);
    }

    public class BuletinViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;
        public TextView title;

        /**
         * Besides caching the row views, this replaces the enclosing adapter's context with the
         * item view's context, which Glide.with then uses in onBindViewHolder.
         */
        public BuletinViewHolder(View itemView) {
            super(itemView);

            // Context adapter diambil dari itemView
            context = itemView.getContext();

            // Isi view recyclerView yang sudah diinflate
            container = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            image = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

}
