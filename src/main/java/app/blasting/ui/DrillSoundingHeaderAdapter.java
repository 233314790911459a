package app.blasting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.blastmob.tbl_drill_sounding_reff;

import java.util.List;

/**
 * The blasting headers of DrillSoundingHeaderActivity, under its column titles site, pit and
 * location code: one row a header; a tap hands the row to the callback (position, 0, header pid,
 * location code).
 */
public class DrillSoundingHeaderAdapter extends RecyclerView.Adapter<DrillSoundingHeaderAdapter.HeaderViewHolder> {

    public final List<tbl_drill_sounding_reff> items;
    public final ItemActionListener callback;

    public DrillSoundingHeaderAdapter(List<tbl_drill_sounding_reff> items, ItemActionListener callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_drill_sounding_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        tbl_drill_sounding_reff item = items.get(position);
        holder.siteText.setText(item.getDstrct_code());
        holder.pitText.setText(item.getMppitketerangan());
        holder.locationText.setText(item.getLocation_id_galrito());
        holder.rootLayout.setOnClickListener(view -> callback.onItemAction(holder.getAdapterPosition(), 0, item.getBheader_pid(), item.getLocation_id_galrito()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout rootLayout;
        public final TextView siteText, pitText, locationText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.lnr_master);
            siteText = itemView.findViewById(R.id.txv_site);
            pitText = itemView.findViewById(R.id.txv_pit);
            locationText = itemView.findViewById(R.id.txv_kodelokasiewacs);
        }
    }
}
