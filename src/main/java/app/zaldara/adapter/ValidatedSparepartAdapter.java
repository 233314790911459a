/*
 * Lists validated spare parts as recycled rv_zaldara_sparepart_validated rows with each part's
 * name, quantity and photo. onCreateViewHolder inflates a row and caches its three views in a
 * ValidatedSparepartViewHolder. onBindViewHolder fills them from the element at the given position
 * and loads the photo with Picasso, using the sparepart icon as placeholder and error image. The
 * rows have no click handling.
 */
package app.zaldara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetTakenSparepart;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ValidatedSparepartAdapter extends RecyclerView.Adapter {

    //..Initialization..//
    public List<ClsZaldaraGetTakenSparepart> spareparts;

    //..Context from Activity..//
    public Context context;

    //..View Objek untuk di populate..//
    public View rowView;

    /**
     * Looks up the name, quantity and photo views once per created row, so binding does no
     * searches.
     */
    public class ValidatedSparepartViewHolder extends RecyclerView.ViewHolder
    {

        //..Initialization Objek item view yang menjadi acuan..//
        public TextView nameView;
        public TextView quantityView;
        public ImageView photoView;

        public ValidatedSparepartViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_part);
            quantityView = itemView.findViewById(R.id.tv_quantity);
            photoView = itemView.findViewById(R.id.iv_image_sparepart);
        }
    }

    public ValidatedSparepartAdapter(Context context, List<ClsZaldaraGetTakenSparepart> spareparts) {
        this.context = context;
        this.spareparts = spareparts;
    }

    //..Cari Jumlah Data Yang Dipopulate..//
    @Override
    public int getItemCount()
    {
        // An empty list shows no rows and a null list throws here. Changes to the list appear only
        // after the adapter is notified.
        return spareparts.size();
    }

    //..Populate View dengan data change..//
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ValidatedSparepartViewHolder sparepartViewHolder = (ValidatedSparepartViewHolder) holder;

        sparepartViewHolder.nameView.setText(spareparts.get(position).getSparepart_name());
        // The quantity is printed as a bare number, so 2 renders as "2".
        sparepartViewHolder.quantityView.setText(String.valueOf(spareparts.get(position).getQuantity()));

        // No fit or centerCrop is applied, so the image is decoded at its own size and drawn by
        // the ImageView's scale type. ic_zaldara_sparepart shows while loading and on failure.
        RequestCreator imageRequest = Picasso.with(context).load(this.spareparts.get(position).getPhoto_path());
        imageRequest.placeholder(R.drawable.ic_zaldara_sparepart);
        imageRequest.error(R.drawable.ic_zaldara_sparepart);
        imageRequest.into(sparepartViewHolder.photoView, null);
        // Made visible after the request, so the photo shows even if the layout starts it hidden.
        sparepartViewHolder.photoView.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        //..Setting base View..//

        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_sparepart_validated, parent, false);
        // rowView is overwritten on each call and so holds only the last row inflated.
        ValidatedSparepartViewHolder cartViewHolder = new ValidatedSparepartViewHolder(rowView);

        return cartViewHolder;
    }
}
