/*
 * RecyclerView adapter for draratix summary rows, showing the loader, cluster name, date, totals
 * and averages, each with a fixed label. Its full and visible lists are one list, since nothing
 * replaces either. Each bind attaches a click listener to the row's master layout and hides the
 * body view on the last row only.
 */
package app.galvibex.hauler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratixSum;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

/**
 * Adapter for draratix summary rows; it has no filter, so both lists always stay the same.
 */
public class DraratixSumAdapter extends RecyclerView.Adapter{
    /**
     * Full list; its size decides which row counts as the last.
     */
    public List<ClsGalvibexDraratixSum> allItems;
    /**
     * Rows bound and counted; a null list gives zero rows.
     */
    public List<ClsGalvibexDraratixSum> visibleItems;


    public DraratixSumAdapter(Context context, List<ClsGalvibexDraratixSum> clusterList) {
        this.allItems = clusterList;
        this.visibleItems = clusterList;

    }



    public class DraratixSumViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView loaderText,dateText, clusterText,draratixText, payloadText ,avgPayloadText,distanceText;
        /**
         * View hidden on the last row and shown on every other row.
         */
        public View bodyView;

        public DraratixSumViewHolder(View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            loaderText = itemView.findViewById(R.id.tv_loader);
            clusterText = itemView.findViewById(R.id.tv_cluster);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            draratixText = itemView.findViewById(R.id.tv_draratix);
            payloadText = itemView.findViewById(R.id.tv_payload);
            avgPayloadText = itemView.findViewById(R.id.tv_avg_payload);
            distanceText = itemView.findViewById(R.id.tv_distance);
            bodyView = itemView.findViewById(R.id.v_body);
        }
    }

    @Override
    public int getItemCount() {
        if (visibleItems != null) {
            return visibleItems.size();
        }

        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type.
        View  v = ViewUtils.inflateLayout(parent,R.layout.temp_rv_cas_vhms_draratix_sumary, parent,false);
        return new DraratixSumViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DraratixSumViewHolder seViewHolder = (DraratixSumViewHolder) holder;
        seViewHolder.loaderText.setText(visibleItems.get(position).getLoader());
        seViewHolder.clusterText.setText(visibleItems.get(position).getCh_name());
        seViewHolder.dateText.setText(visibleItems.get(position).getTanggal_prod());
        // Totals and averages are joined to fixed labels; for example, a total payload of 12.5
        // reads Tot Payload : 12.5 Ton.
        seViewHolder.draratixText.setText(ViewUtils.newBuilder("Tot Draratix : ")
                .append(String.valueOf(visibleItems.get(position).getTot_draratix()))
                .toString());
        seViewHolder.payloadText.setText(ViewUtils.newBuilder("Tot Payload : ")
                .append(String.valueOf(visibleItems.get(position).getTot_payload()))
                .append(" Ton")
                .toString());
        seViewHolder.avgPayloadText.setText(ViewUtils.newBuilder("Avg Payload : ")
                .append(String.valueOf(visibleItems.get(position).getAvg_payload()))
                .append(" Ton")
                .toString());

        // The distance view is given the average speed, suffixed Km/Jam.
        seViewHolder.distanceText.setText(ViewUtils.newBuilder("Avg Speed : ")
                .append(String.valueOf(visibleItems.get(position).getAvg_speed()))
                .append(" Km/Jam")
                .toString());

        // A new listener object is created on every bind and replaces the one set for the holder's
        // previous row.
        seViewHolder.masterLayout.setOnClickListener(new DraratixSumClickListener(this));

        // Position is compared with the full list's size, so with 5 items only position 4 hides
        // the view. The else branch must set it back to visible, because a recycled holder may
        // still carry GONE from binding the last row.
        if(position == allItems.size()-1){
            seViewHolder.bodyView.setVisibility(View.GONE);
        }
        else{
            seViewHolder.bodyView.setVisibility(View.VISIBLE);
        }

    }

}
