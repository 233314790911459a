/*
 * Lists water level readings as clickable cards and opens the manual water level detail screen for
 * the tapped reading. allItems and displayedItems start as one list. WaterLevelFilter searches the
 * first and replaces the second, which getItemCount and onBindViewHolder read. The inputManual
 * flag given at construction is passed unchanged to every detail screen opened from this adapter.
 */
package app.p2h.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.digitalpump.activity.ManualWaterLevelDetailActivity;
import com.calnovik.digitalpump.model.ClsWaterLevel;
import com.calnovik.onepama.digitalpump.R;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.text.MessageFormat;
import java.util.ArrayList;

public class WaterLevelAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<ClsWaterLevel> displayedItems;
    public ArrayList<ClsWaterLevel> allItems;
    /**
     * Forwarded unchanged as blInputManualWaterLevel to each detail screen.
     */
    public Boolean inputManual;

    public WaterLevelAdapter(ArrayList<ClsWaterLevel> items, Boolean inputManual) {
        this.allItems= items;
        this.displayedItems= items;
        this.inputManual = inputManual;
    }

    @Override
    public Filter getFilter() {
        return new WaterLevelFilter(this);
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WaterLevelViewHolder mHolder = (WaterLevelViewHolder) holder;

        final ClsWaterLevel clsWaterLevel = this.displayedItems.get(position);

        // created_at is passed with the source pattern yyyy-MM-dd'T'HH:mm:ss.SSSXXX and either a
        // date or a time target. Both results are computed once per bind and reused by the card
        // and the click listener, so the two show the same text.
        String createdAtDate = DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd", clsWaterLevel.getCreated_at());
        String createdAtTime = DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "HH:mm:ss", clsWaterLevel.getCreated_at());

        mHolder.tvEquipmentId.setText(clsWaterLevel.getEquipment_id());
        // MessageFormat fills {0} with the pit and {1} with the sump; pit "PIT 3" and sump "A"
        // give "PIT 3 - SUMP A".
        mHolder.tvLokasi.setText(MessageFormat.format("{0} - SUMP {1}", clsWaterLevel.getLokasi_pit(), clsWaterLevel.getNama_sump()));
        mHolder.tvElevasi.setText(clsWaterLevel.getElevasi());
        mHolder.tvDistrict.setText(clsWaterLevel.getDistrict());
        mHolder.tvCreatedAt.setText(MessageFormat.format("{0} {1}", createdAtDate, createdAtTime));
        mHolder.tvCreatedBy.setText(clsWaterLevel.getCreated_by());

        // The listener is rebound on each bind to capture this position's reading, so a recycled
        // card opens the reading it now shows.
        mHolder.cardView.setOnClickListener((v) -> {
            Intent detail = new Intent(mHolder.itemView.getContext(), ManualWaterLevelDetailActivity.class);

            detail.putExtra("pid", clsWaterLevel.getPid());
            detail.putExtra("equipment_id", clsWaterLevel.getEquipment_id());
            detail.putExtra("district", clsWaterLevel.getDistrict());
            detail.putExtra("lokasi_pit", clsWaterLevel.getLokasi_pit());
            detail.putExtra("nama_sump", clsWaterLevel.getNama_sump());
            detail.putExtra("elevasi", clsWaterLevel.getElevasi());
            detail.putExtra("created_at", MessageFormat.format("{0} {1}", createdAtDate, createdAtTime));
            detail.putExtra("created_by", clsWaterLevel.getCreated_by());

            // this refers to the adapter here, since a lambda does not bind its own this.
            detail.putExtra("blInputManualWaterLevel", this.inputManual);

            mHolder.itemView.getContext().startActivity(detail);
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one layout, so viewType is ignored; onBindViewHolder relies on receiving a
        // WaterLevelViewHolder.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_water_level, parent, false);
        return new WaterLevelViewHolder(view);
    }

    /**
     * Static, so holders keep no reference to the adapter; the views are looked up once per row.
     */
    public static class WaterLevelViewHolder extends RecyclerView.ViewHolder {

        public TextView tvEquipmentId;
        public TextView tvLokasi;
        public TextView tvElevasi;
        public TextView tvDistrict;
        public TextView tvCreatedAt;
        public TextView tvCreatedBy;
        public CardView cardView;

        public WaterLevelViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view);
            tvEquipmentId = itemView.findViewById(R.id.tv_equipment_id);
            tvLokasi = itemView.findViewById(R.id.tv_lokasi);
            tvElevasi = itemView.findViewById(R.id.tv_elevasi);
            tvDistrict = itemView.findViewById(R.id.tv_district);
            tvCreatedAt = itemView.findViewById(R.id.tv_created_at);
            tvCreatedBy = itemView.findViewById(R.id.tv_created_by);
        }
    }
}
