/*
 * Shows ClsEvnetraRecom records in a RecyclerView. Each row gives the NRP_GL and name, the
 * percentage with a percent sign, the date text and an icon for the STATUS_OJI value. items is
 * what is displayed and allItems keeps the full list; both start as the same list, and TaskAdapter
 * reassigns items when filtering. The layout and view ids come from the evnetra resource class,
 * while the two icons come from the other R class.
 */
package evnetra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.evnetra.model.ClsEvnetraRecom;
import com.calnovik.onepama.R;

import java.util.List;

public class RecomAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsEvnetraRecom> items;
    public List<ClsEvnetraRecom> allItems;

    public RecomAdapter(Context context, List<ClsEvnetraRecom> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public int getItemCount() {
        // The count follows items, so after a filter run only the matching records are counted.
        return items.size();
    }

    public class RecomViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView nrpText;
        public TextView percentText;
        public TextView statusText;
        public TextView dateText;
        public ImageView syncImage;

        public RecomViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            container = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.lnr_master);

            nrpText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_gl);
            percentText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_pdty);
            statusText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_status);
            dateText = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.tv_tgl);

            syncImage = itemView.findViewById(com.calnovik.onepama.evnetra.R.id.img_sync);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RecomViewHolder)holder).nrpText.setText(ViewUtils.newBuilder("")
                .append(items.get(position).getNRP_GL())
                .append(" - ")
                .append(items.get(position).getNAME())
                .toString());

        ((RecomViewHolder)holder).percentText.setText(ViewUtils.newBuilder("")
                .append(items.get(position).getPERCENTAGE())
                .append("%")
                .toString());

        ((RecomViewHolder)holder).dateText.setText(items.get(position).getTANGGAL_VARCHAR());
        // Only the exact value 1 gets the approve icon and an AlreadyDoneClickListener; 0, 2 or
        // any other value gets the reject icon and a CreateClickListener for this position. Each
        // branch sets the status text, icon and listener, so a reused row never keeps values from
        // its previous item.
        if(items.get(position).getSTATUS_OJI() == 1){


            ((RecomViewHolder)holder).statusText.setText("");

            ((RecomViewHolder) holder).syncImage.setImageResource(R.drawable.back_btn_approve);
            ((RecomViewHolder) holder).container.setOnClickListener(new AlreadyDoneClickListener(this));

        }else {

            ((RecomViewHolder)holder).statusText.setText("");

            ((RecomViewHolder) holder).syncImage.setImageResource(R.drawable.back_btn_reject);
            ((RecomViewHolder) holder).container.setOnClickListener(new CreateClickListener(this, position));

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row views use the evnetra layout rv_evnetra_recom, which must hold every id the holder
        // looks up.
        View itemView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.evnetra.R.layout.rv_evnetra_recom, parent, false);
        return new RecomViewHolder(itemView);
    }


}
