/*
 * Binds tbl_occex rows to cards in a RecyclerView list and makes them searchable. The adapter
 * keeps two lists: allItems, the full set given to the constructor, and items, the list the rows
 * are drawn from. getFilter hands out an OccexFilter. Its result replaces items and triggers a
 * redraw, while allItems stays as the base that every search starts from. Each bind formats the
 * row's period, operator, loading and payload figures, picks a status badge and sync icon, and
 * attaches a click listener that carries this adapter and the row position.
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
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_operator;

import java.util.List;

public class OccexAdapter extends RecyclerView.Adapter<OccexAdapter.OccexViewHolder> implements Filterable {

    /**
     * Used to resolve the status text colours while binding.
     */
    public Context context;
    public List<tbl_occex> items;
    /**
     * Starts as the same list object as items; filtering reads from it and never changes it.
     */
    public List<tbl_occex> allItems;
    public List<tbl_operator> operators;

    /**
     * items and allItems share one list until the first filter result is published; after that,
     * items may point to a new filtered list.
     */
    public OccexAdapter(Context context, List<tbl_occex> items){
        this.context = context;
        this.items = items;
        allItems = items;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // A new filter is made on every call; it holds nothing of its own beyond this adapter.
        return new OccexFilter(this);
    }

    @NonNull
    @Override
    public OccexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.occ.R.layout.rv_occex, parent, false);
        return new OccexViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the visible list, so after a search only the matching rows are laid out.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final OccexViewHolder holder, final int i) {
        // hiveperiod is read as yyyyMMdd, as the other OCC lists read it. The
        // result is split into day, month abbreviation and year.
        holder.tgl.setText(DateFormatter.reformat("yyyyMMdd","dd", items.get(i).getHiveperiod()));
        holder.bln.setText(DateFormatter.reformat("yyyyMMdd","MMM", items.get(i).getHiveperiod()));
        holder.thn.setText(DateFormatter.reformat("yyyyMMdd","yyyy", items.get(i).getHiveperiod()));
        holder.nama.setText(items.get(i).getOperatorname());
        holder.info.setText(items.get(i).getOprnrp());
        // String.valueOf prints the raw stored value with no rounding or units, so the card shows
        // exactly what the record holds.
        holder.loadingTime.setText(ViewUtils.newBuilder("Loading Time : ").append(String.valueOf(items.get(i).getAct_loadingtime())).append("").toString());
        holder.optimumLoadingTime.setText(ViewUtils.newBuilder("Optimum Loading Time: ").append(String.valueOf(items.get(i).getLoading_time_optimum())).append("").toString());
        holder.payload.setText(ViewUtils.newBuilder("Payload : ").append(String.valueOf(items.get(i).getPayload())).append("").toString());
        holder.optimumPayload.setText(ViewUtils.newBuilder("Optimum Payload : ").append(String.valueOf(items.get(i).getPayload_optimum())).append("").toString());
        // TextUtils.isEmpty treats null and an empty string alike, so both show a dash instead of
        // a blank location.
        holder.location.setText(TextUtils.isEmpty(items.get(i).getLocation()) ? "Location : -" : ViewUtils.newBuilder("Location : ").append(items.get(i).getLocation()).toString());
        // A null or empty unit falls back to a spaced dash.
        holder.dt.setText(TextUtils.isEmpty(items.get(i).getCnunit()) ? " - " : items.get(i).getCnunit());

        // Done needs a non-empty picnrp, taskstatus 2 and statuscuti not 1. statuscuti 1 always
        // shows Cuti. Any other case, including taskstatus 2 with an empty picnrp, shows Not Yet.
        if(!TextUtils.isEmpty(items.get(i).getPicnrp()) && items.get(i).getTaskstatus() == 2 && items.get(i).getStatuscuti() != 1){
            holder.status.setText("Done");
            ViewUtils.setTextViewColor(context, R.color.hijau, holder.status);
            holder.lnrStatus.setBackgroundResource(R.drawable.bg_status_hijau);
        }else if(items.get(i).getStatuscuti() == 1){
            holder.status.setText("Cuti");
            ViewUtils.setTextViewColor(context, R.color.kuning, holder.status);
            holder.lnrStatus.setBackgroundResource(R.drawable.bg_status_kuning);
        }else{
            holder.status.setText("Not Yet");
            ViewUtils.setTextViewColor(context, R.color.merah, holder.status);
            holder.lnrStatus.setBackgroundResource(R.drawable.bg_status_merah);
        }
        // Only issubmitted 2 shows the upload icon; every other value, including 0, shows the done
        // icon.
        if(items.get(i).getIssubmitted() == 2){
            holder.imgSync.setImageResource(R.drawable.ic_cloud_upload2);
        }else{
            holder.imgSync.setImageResource(R.drawable.ic_cloud_done2);
        }

        // A fresh listener is set on every bind so it carries this row's position; without this, a
        // recycled holder would keep the listener and position of the row it showed before.
        holder.cvMaster.setOnClickListener(new OccexOpenListener(this,i));
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets text,
     * colours and images on the cached references.
     */
    public class OccexViewHolder extends RecyclerView.ViewHolder  {
        public CardView cvMaster;
        public LinearLayout lnrStatus;
        public TextView status ;
        public ImageView imgSync;
        public TextView tgl, bln, thn, nama, info, loadingTime, optimumLoadingTime, payload, optimumPayload, location, dt;

        public OccexViewHolder(View itemView) {
            super(itemView);
            cvMaster = itemView.findViewById(com.calnovik.onepama.occ.R.id.cv_master);
            lnrStatus = itemView.findViewById(com.calnovik.onepama.occ.R.id.lnr_status);
            status = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_status);
            tgl = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_tgl);
            bln = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_bln);
            thn = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_thn);
            nama = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_nama);
            info = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_info);
            loadingTime = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_loading_time);
            optimumLoadingTime = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_optimum_loading_time);
            payload = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_payload);
            optimumPayload = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_optimum_payload);
            location = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_location);
            dt = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_dt);
            imgSync = itemView.findViewById(com.calnovik.onepama.occ.R.id.img_sync);
        }
    }

}
