/*
 * Lists spare parts as recycled rv_sparepart_yang_diambil rows showing each part's name, quantity
 * and photo. onCreateViewHolder inflates a row and caches its views in a TakenSparepartViewHolder.
 * onBindViewHolder fills those views from the element at the given position, hides the cancel
 * button and loads the photo with Picasso. No click handling is set up, so the rows only display
 * data.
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

public class TakenSparepartAdapter extends RecyclerView.Adapter {

    //..Initialization..//
    public List<ClsZaldaraGetTakenSparepart> spareparts;

    //..Context from Activity..//
    public Context context;

    //..View Objek untuk di populate..//
    public View rowView;

    public class TakenSparepartViewHolder extends RecyclerView.ViewHolder
    {

        //..Initialization Objek item view yang menjadi acuan..//
        public TextView nameView;
        public TextView quantityView;
        /**
         * Part of the row layout but hidden on every bind.
         */
        public ImageView cancelButton;
        public ImageView photoView;

        public TakenSparepartViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_part);
            quantityView = itemView.findViewById(R.id.tv_quantity);
            cancelButton = itemView.findViewById(R.id.btn_cancel);
            photoView = itemView.findViewById(R.id.iv_image_sparepart);
        }
    }

    public TakenSparepartAdapter(Context context, List<ClsZaldaraGetTakenSparepart> spareparts, int mode) {
        this.context = context;
        this.spareparts = spareparts;
    }

    //..Cari Jumlah Data Yang Dipopulate..//
    @Override
    public int getItemCount()
    {
        // The row count follows the list's current size; items added to the list appear only after
        // the adapter is notified.
        return spareparts.size();
    }

    //..Populate View dengan data change..//
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        TakenSparepartViewHolder sparepartViewHolder = (TakenSparepartViewHolder) holder;

        sparepartViewHolder.nameView.setText(spareparts.get(position).getSparepart_name());
        // The quantity is shown as a bare number, so 4 renders as "4" with no unit.
        sparepartViewHolder.quantityView.setText(String.valueOf(spareparts.get(position).getQuantity()));

        // Hidden on every bind, so a recycled row never shows the button.
        sparepartViewHolder.cancelButton.setVisibility(View.GONE);

        // Unlike PartAdapter, no fit or centerCrop is applied, so Picasso decodes the image at its
        // own size and the ImageView's scale type decides how it is drawn. The avatar drawable
        // covers both loading and failure.
        RequestCreator imageRequest = Picasso.with(context).load(this.spareparts.get(position).getPhoto_path());
        imageRequest.placeholder(R.drawable.avatar);
        imageRequest.error(R.drawable.avatar);
        imageRequest.into(sparepartViewHolder.photoView, null);
        // The photo view is made visible after the request is issued, so it shows even if the row
        // layout starts it hidden.
        sparepartViewHolder.photoView.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        //..Setting base View..//

        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_sparepart_yang_diambil, parent, false);
        // rowView is overwritten on each call and refers only to the last row inflated.
        TakenSparepartViewHolder cartViewHolder = new TakenSparepartViewHolder(rowView);

        return cartViewHolder;
    }
}
