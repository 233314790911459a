/*
 * Shows a list of parts as recycled rv_zaldara_part rows, each with the part's name, its quantity
 * in pieces and a photo loaded by Picasso. onCreateViewHolder inflates a row and caches its views
 * in a PartViewHolder. onBindViewHolder then fills those views from the element at the given
 * position of the caller's list.
 */
package app.zaldara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZALDARAPart;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class PartAdapter extends RecyclerView.Adapter {

    //..Initialization..//
    public List<ClsZALDARAPart> parts;

    //..Context from Activity..//
    public Context context;

    //..View Objek untuk di populate..//
    public View rowView;

    /**
     * Holds the row's views, found once at creation so binding does no view lookups.
     */
    public class PartViewHolder extends RecyclerView.ViewHolder {

        //..Initialization Objek item view yang menjadi acuan..//
        public ImageView photoView;
        public TextView nameView;
        public TextView quantityView;

        public PartViewHolder(View itemView) {
            super(itemView);

            CardView itemCard = itemView.findViewById(R.id.crv_item);
            photoView = itemView.findViewById(R.id.imv_image_part);
            nameView = itemView.findViewById(R.id.tv_nama_part);
            quantityView = itemView.findViewById(R.id.txv_qty);
        }
    }

    public PartAdapter(Context context, List<ClsZALDARAPart> parts) {
        this.context = context;
        this.parts = parts;
    }

    //..Cari Jumlah Data Yang Dipopulate..//
    @Override
    public int getItemCount() {
        // The row count follows the list's current size; a null list throws here.
        return parts.size();
    }

    //..Populate View dengan data change..//
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PartViewHolder breakdownViewHolder = (PartViewHolder) holder;

        breakdownViewHolder.nameView.setText(parts.get(position).getName());

        // Example: a quantity of 3 renders as "3 pcs".
        breakdownViewHolder.quantityView.setText(String.valueOf(parts.get(position).getQuantity()) + " pcs");

        String icon = parts.get(position).getPhoto_path();

        // The avatar drawable stands in both while the photo loads and when loading fails.
        RequestCreator imageRequest = Picasso.with(context).load(icon);

        imageRequest.placeholder(R.drawable.avatar);
        imageRequest.error(R.drawable.avatar);
        // fit waits until the ImageView has been measured and resizes the image to its bounds.
        // centerCrop needs that target size, and Picasso rejects centerCrop without fit or resize.
        imageRequest.fit();
        imageRequest.centerCrop();
        // No callback is passed, so this adapter is not told whether the load succeeded or failed.
        imageRequest.into(breakdownViewHolder.photoView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //..Setting base View..//

        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_part, parent, false);
        // rowView is replaced on every call and so points only at the most recently created row.
        PartViewHolder cartViewHolder = new PartViewHolder(rowView);

        return cartViewHolder;
    }
}
