package app.blasting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.blastmob.tbl_drills_header;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The drill soundings kept on the device, in DrillSoundingActivity: one row a sounding (site and pit,
 * location code, date, holes, volume in BCM, status: "Pending" until sent, then the ANFO unit it went to);
 * a tap hands the row to the callback (position, 0, header pid, location code), which opens the screen's
 * edit / send sheet.
 */
public class WaybillActivity extends RecyclerView.Adapter<WaybillActivity.SoundingViewHolder> {

    public final Context context;
    public final List<tbl_drills_header> items;
    public final ItemActionListener callback;

    public WaybillActivity(Context context, List<tbl_drills_header> items, ItemActionListener callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public SoundingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SoundingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_drill_sounding, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SoundingViewHolder holder, int position) {
        tbl_drills_header item = items.get(position);
        holder.pitText.setText(item.getSite() + " - " + item.getPit());
        holder.locationText.setText(item.getKodelokasiewacs());
        holder.dateText.setText(item.getTanggal());
        holder.holesText.setText(item.getTotallubang() + " lubang");
        holder.volumeText.setText(new DecimalFormat("###,###,##0.0").format(item.getTotalVolumeBCM()) + " BCM");
        holder.statusText.setText(item.getStatus());
        holder.rootLayout.setOnClickListener(view -> callback.onItemAction(holder.getAdapterPosition(), 0, item.getPidheader(), item.getKodelokasiewacs()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SoundingViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout rootLayout;
        public final TextView pitText, locationText, dateText, holesText, volumeText, statusText;

        public SoundingViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.lnr_master);
            pitText = itemView.findViewById(R.id.txv_pit);
            locationText = itemView.findViewById(R.id.txv_kodelokasiewacs);
            dateText = itemView.findViewById(R.id.tv_tgl);
            holesText = itemView.findViewById(R.id.txv_totallubang);
            volumeText = itemView.findViewById(R.id.txv_volume);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
