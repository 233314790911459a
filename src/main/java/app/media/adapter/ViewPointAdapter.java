/*
 * Binds a list of ClsViewPoint items to a RecyclerView grid. For each row, Glide loads the
 * getSampul image with a cross-fade and the getHeader text is set as the title. Taps go to a
 * ViewPointClickListener. The context and list are public because that listener reads them at tap
 * time, so whatever list this adapter holds is the one both shown and clicked.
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
import com.calnovik.onepama.jiep.pama_media.model.ClsViewPoint;

import com.bumptech.glide.RequestBuilder;

import app.text.ViewUtils;

import java.util.List;

public class ViewPointAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsViewPoint> viewPoints;

    public ViewPointAdapter(Context context, List<ClsViewPoint> viewPoints) {
        this.context = context;
        this.viewPoints = viewPoints;
    }

    @Override
    public int getItemCount() {
        return viewPoints.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only ever creates ViewPointViewHolder instances.
        ViewPointViewHolder viewHolder = (ViewPointViewHolder) holder;

        // Animasi Transition dan Print imageURL ke bitmap viewHolder image.
        RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(context).load(viewPoints.get(position).getSampul());
        request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        request.into(viewHolder.image);
        // The listener set below stores the holder instead of this position, and resolves the item
        // from the holder only when tapped.
        viewHolder.title.setText(viewPoints.get(position).getHeader());

        // Append viewHolder dan ViewHolder.getAdapter position ke Onclick sisialisasi events
        viewHolder.container.setOnClickListener(new ViewPointClickListener(
                ViewPointAdapter.this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // The row layout is shared with BuletinAdapter.
        View view = ViewUtils.inflateLayout(container, R.layout.rv_pama_media_viewpoint, container, false);
        return new ViewPointViewHolder(view);
    }

    public class ViewPointViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;
        public TextView title;

        /**
         * Apart from caching the row views, this overwrites the outer adapter's context with the
         * item view's context, and onBindViewHolder later passes that context to Glide.
         */
        public ViewPointViewHolder(View itemView) {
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
