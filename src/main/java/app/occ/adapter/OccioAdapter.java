/*
 * Binds tbl_occio rows to cards in a RecyclerView list and makes them searchable. items is the
 * list the rows are drawn from, and allItems is the full set from the constructor. An OccioFilter
 * built by getFilter searches allItems and swaps its result into items before a full refresh. Each
 * bind shows the period split into day, month and year, the operator, the fuel and productivity
 * figures, a status badge and a sync icon. It also sets a click listener carrying this adapter and
 * the row position.
 */
package app.occ.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.occ.tbl_occio;
import com.calnovik.onepama.table.occ.tbl_operator;

import java.util.List;

public class OccioAdapter extends RecyclerView.Adapter<OccioAdapter.OccioViewHolder> implements Filterable {

    public Context context;
    public List<tbl_occio> items;
    /**
     * Same list object as items at construction; filters read it and never modify it.
     */
    public List<tbl_occio> allItems;
    public List<tbl_operator> operators;

    /**
     * items and allItems start as one shared list; a published filter result may later point items
     * elsewhere.
     */
    public OccioAdapter(Context context, List<tbl_occio> items){
        this.context = context;
        this.items = items;
        allItems = items;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Each call builds a new filter bound to this adapter.
        return new OccioFilter(this);
    }

    @NonNull
    @Override
    public OccioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.occ.R.layout.rv_occio, parent, false);
        return new OccioViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the visible list, which after a search holds only the matches.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final OccioViewHolder holder, final int i) {
        // hiveperiod is parsed as yyyyMMdd and reformatted three times to fill the day, month
        // abbreviation and year boxes.
        holder.tgl.setText(DateFormatter.reformat("yyyyMMdd","dd", items.get(i).getHiveperiod()));
        holder.bln.setText(DateFormatter.reformat("yyyyMMdd","MMM", items.get(i).getHiveperiod()));
        holder.thn.setText(DateFormatter.reformat("yyyyMMdd","yyyy", items.get(i).getHiveperiod()));
        holder.nama.setText(items.get(i).getOperatorname());
        holder.info.setText(items.get(i).getOprnrp());
        // The ratio is scaled by 100 before the percent sign is added, so a stored 0.25 shows as
        // IO Fuel : 25.0%.
        holder.ioFuel.setText(ViewUtils.newBuilder("IO Fuel : ").append(String.valueOf((items.get(i).getIo_fuel_rate_per_payload_trim_mean() * 100.0))).append("%").toString());
        // This value and the next two are printed raw with String.valueOf, with no rounding or
        // unit.
        holder.fuelConsumption.setText(ViewUtils.newBuilder("Fuel Consumption : ").append(String.valueOf(items.get(i).getFuel_rate_mean())).append("").toString());
        holder.optimumFuel.setText(ViewUtils.newBuilder("Optimum Fuel : ").append(String.valueOf(items.get(i).getFuel_rate_baseline_mean())).append("").toString());
        holder.emptyStopTime.setText(ViewUtils.newBuilder("Empty Stop Time : ").append(String.valueOf(items.get(i).getEmpty_stop_time_mean())).append("").toString());
        // Scaled by 100 as for IO Fuel, so 0.5 becomes Productivity : 50.0%.
        holder.productivity.setText(ViewUtils.newBuilder("Productivity : ").append(String.valueOf((items.get(i).getProductivity_achievement() * 100.0))).append("%").toString());
        // A null or empty cnunit shows a spaced dash.
        holder.dt.setText(TextUtils.isEmpty(items.get(i).getCnunit()) ? " - " : items.get(i).getCnunit());

        // Done needs a non-empty picnrp, taskstatus 2 and statuscuti not 1. statuscuti 1 always
        // shows Cuti. Every other row, including taskstatus 2 with an empty picnrp, shows Not Yet.
        if(!TextUtils.isEmpty(items.get(i).getPicnrp()) && items.get(i).getTaskstatus() == 2 && items.get(i).getStatuscuti() != 1) {
            holder.status.setText("Done");
            ViewUtils.setTextViewColor(context, R.color.hijau, holder.status);
            holder.lnrStatus.setBackgroundResource(R.drawable.bg_status_hijau);
        } else if (items.get(i).getStatuscuti() == 1) {
            holder.status.setText("Cuti");
            ViewUtils.setTextViewColor(context, R.color.kuning, holder.status);
            holder.lnrStatus.setBackgroundResource(R.drawable.bg_status_kuning);
        } else {
            holder.status.setText("Not Yet");
            ViewUtils.setTextViewColor(context, R.color.merah, holder.status);
            holder.lnrStatus.setBackgroundResource(R.drawable.bg_status_merah);
        }

        // Only issubmitted 2 shows the upload icon; any other value shows the done icon.
        if(items.get(i).getIssubmitted() == 2){
            holder.imgSync.setImageResource(R.drawable.ic_cloud_upload2);
        } else {
            holder.imgSync.setImageResource(R.drawable.ic_cloud_done2);
        }

        // Set again on every bind so that a recycled holder's listener carries the current row
        // position rather than an earlier one.
        holder.cvMaster.setOnClickListener(new OperatorIoClickListener(this,i));
    }

    /**
     * Caches each child view once at creation, so binding works only on the stored references.
     */
    public class OccioViewHolder extends RecyclerView.ViewHolder  {
        public CardView cvMaster;
        public LinearLayout lnrStatus;
        public TextView status ;
        public ImageView imgSync;
        public TextView tgl, bln, thn, nama, info, ioFuel, fuelConsumption, optimumFuel, emptyStopTime, productivity, dt;

        public OccioViewHolder(View itemView) {
            super(itemView);
            cvMaster = itemView.findViewById(com.calnovik.onepama.occ.R.id.cv_master);
            lnrStatus = itemView.findViewById(com.calnovik.onepama.occ.R.id.lnr_status);
            status = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_status);
            tgl = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_tgl);
            bln = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_bln);
            thn = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_thn);
            nama = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_nama);
            info = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_info);
            ioFuel = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_io_fuel);
            fuelConsumption = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_fuel_consumption);
            optimumFuel = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_optimum_fuel);
            emptyStopTime = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_empty_stop_time);
            productivity = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_productivity);
            dt = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_dt);
            imgSync = itemView.findViewById(com.calnovik.onepama.occ.R.id.img_sync);
        }
    }

}
