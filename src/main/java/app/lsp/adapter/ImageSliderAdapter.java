/*
 * Feeds an image slider from a list of drawable resource names. Each bind turns the name at the
 * row's position into a resource id in the app package and has Glide load it with a cross-fade
 * into the row's ImageView. A null list yields zero rows, and binding also returns early on a null
 * or empty list.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ImageSliderViewHolder> {

    public Context context;
    public List<String> images;

    public ImageSliderAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return images != null ? images.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSliderViewHolder holder,
                                 final int position) {
        if (images == null || images.isEmpty()) return;
        // Wraps the position into the list: with 3 images, position 5 maps to index 2, while any
        // position below the size stays unchanged.
        int index = position % images.size();
        String imageName = images.get(index);
        Glide.with(context)
                .asDrawable()
                .load((Integer) context.getResources().getIdentifier(imageName, "drawable", context.getPackageName()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView);
    }

    @NonNull
    @Override
    public ImageSliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_image, parent, false);
        return new ImageSliderViewHolder(view);
    }

    public class ImageSliderViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageSliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
