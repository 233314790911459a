/*
 * Shows taken spare parts in a RecyclerView, each row holding the part name, quantity, a photo and
 * a cancel button. onCreateViewHolder inflates the row, and TakenPartViewHolder looks up its views
 * once. onBindViewHolder fills them from the record at the given position, attaches a
 * TakenPartRemoveListener built from this adapter and the holder, and asks Picasso to load the
 * record's photo path into the row's image view. The Context passed to the constructor is kept for
 * Picasso.
 */
package app.zaldara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetRequestedSparepart;
import com.calnovik.onepama.general.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class TakenPartAdapter extends RecyclerView.Adapter {
    public List<ClsZaldaraGetRequestedSparepart> parts;
    public Context context;

    public static class TakenPartViewHolder extends RecyclerView.ViewHolder {

        public ImageView cancelButton, photoImage;
        public TextView partNameText, quantityText;

        public TakenPartViewHolder(@NonNull View itemView) {
            super(itemView);
            partNameText = itemView.findViewById(R.id.tv_part);
            quantityText = itemView.findViewById(R.id.tv_quantity);
            cancelButton = itemView.findViewById(R.id.btn_cancel);
            photoImage = itemView.findViewById(R.id.iv_image_sparepart);
        }
    }

    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    public View itemLayout;
    public TakenPartAdapter(Context context, List<ClsZaldaraGetRequestedSparepart> parts) {
        this.context = context;
        this.parts = parts;
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TakenPartViewHolder tHolder = (TakenPartViewHolder) holder;
        tHolder.partNameText.setText(parts.get(position).getSparepart_name());
        // The empty-string concatenation turns the quantity into text; an int passed to setText
        // would be treated as a resource id.
        tHolder.quantityText.setText(parts.get(position).getQuantity() + "");

        tHolder.cancelButton.setOnClickListener(new TakenPartCancelListener(this, tHolder));
        // the second listener replaces the first one
        tHolder.cancelButton.setOnClickListener(new TakenPartRemoveListener(this, tHolder));
        // Picasso.with hands back a shared instance, so calling it on every bind does not build a
        // new loader each time.
        Picasso mImageLoader = Picasso.with(context);
        RequestCreator imageRequest = mImageLoader.load(parts.get(position).getPhoto_path());
        // The avatar drawable shows while loading and replaces the photo if loading fails. Because
        // into cancels any pending request for the same ImageView, a recycled row does not end up
        // with the earlier record's photo.
        imageRequest.placeholder(R.drawable.avatar);
        imageRequest.error(R.drawable.avatar);
        // Passing a null callback means nothing runs here when the load succeeds or fails.
        imageRequest.into(tHolder.photoImage, null);
        // The image view is made visible on every bind, whatever the load outcome.
        tHolder.photoImage.setVisibility(View.VISIBLE);
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_sparepart_yang_diambil, parent, false);
        TakenPartViewHolder tHolder = new TakenPartViewHolder(itemLayout);

        return tHolder;
    }


}
