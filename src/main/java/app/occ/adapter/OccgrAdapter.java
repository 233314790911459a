/*
 * Shows tbl_occgr rows as cards in a RecyclerView with search support. As in OccexAdapter2,
 * originalItems holds the full list from the constructor and items holds what is shown. The
 * top-level OccgrFilter searches originalItems and assigns its result to items. Binding fills the
 * date, operator, category, speed, surface index, location, unit and loader text, a coloured
 * status badge and a sync icon. It also attaches an OccgrClickListener for the card's position,
 * which starts OccInsert and writes the operators field.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.occ.tbl_occgr;
import com.calnovik.onepama.table.occ.tbl_operator;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.List;

public class OccgrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    /**
     * Rows currently shown; OccgrFilter.publishResults replaces this reference.
     */
    public List<tbl_occgr> items;
    /**
     * Full list that each search reads from. The constructor makes it the same reference as items.
     */
    public List<tbl_occgr> originalItems;
    /**
     * Filled by OccgrClickListener with the tbl_operator rows whose nrp matches the tapped row's
     * operator; this class does not read it.
     */
    public List<tbl_operator> operators;

    public OccgrAdapter(Context context, List<tbl_occgr> items) {
        this.context = context;
        this.items = items;
        this.originalItems = items;
    }

    @Override
    public Filter getFilter() {
        // Returns the separate OccgrFilter class, which writes items and calls
        // notifyDataSetChanged on this adapter.
        return new OccgrFilter(this);
    }

    @Override
    public int getItemCount() {
        // Size of the currently shown list, so it follows the last published search.
        return items.size();
    }

    /**
     * Caches every child view once per holder, so binds only set values.
     */
    public class OccgrViewHolder extends RecyclerView.ViewHolder {

        public CardView cardMaster;
        public TextView statusText, dayText, monthText, yearText,
                operatorNameText, nrpText,
                categoryText,  speedText, surfaceIndexText, locationText,
                unitText, loaderText;
        public ImageView syncIcon;
        public LinearLayout statusLayout;

        public OccgrViewHolder(View v) {
            super(v);
            cardMaster = v.findViewById(com.calnovik.onepama.occ.R.id.cv_master);
            statusLayout = v.findViewById(com.calnovik.onepama.occ.R.id.lnr_status);

            statusText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_status);
            dayText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_tgl);
            monthText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_bln);
            yearText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_thn);

            operatorNameText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_nama);
            nrpText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_info);
            categoryText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_category);
            speedText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_speed_ba);
            surfaceIndexText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_surface_index_ba);

            locationText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_location);
            unitText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_dt);
            loaderText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_ex);

            syncIcon = v.findViewById(com.calnovik.onepama.occ.R.id.img_sync);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {

        // The cast holds because onCreateViewHolder only ever returns OccgrViewHolder.
        OccgrViewHolder holder = (OccgrViewHolder) _holder;

        // The period is read with input pattern yyyyMMdd and written three ways: day, short month
        // name and year.
        holder.dayText.setText(DateFormatter.format("yyyyMMdd", "dd", items.get(position).getHiveperiod()));
        holder.monthText.setText(DateFormatter.format("yyyyMMdd", "MMM", items.get(position).getHiveperiod()));
        holder.yearText.setText(DateFormatter.format("yyyyMMdd", "yyyy", items.get(position).getHiveperiod()));
        holder.operatorNameText.setText(items.get(position).getOperatorname());
        holder.nrpText.setText(items.get(position).getOprnrp());
        holder.categoryText.setText(ViewUtils.newBuilder("Category : ").append(String.valueOf(items.get(position).getCategory())).append("").toString());
        // Before and after values share one line, separated by "  |  ". Values whose
        // String.valueOf are 20 and 25 give "Speed Before : 20  |  Speed After : 25". The surface
        // index line below uses the same form.
        holder.speedText.setText(ViewUtils.newBuilder("Speed Before : ").append(String.valueOf(items.get(position).getSpeed_before())).append("  |  Speed After : ").append(String.valueOf(items.get(position).getSpeed_after())).toString());
        holder.surfaceIndexText.setText(ViewUtils.newBuilder("Surface Index Before : ").append(String.valueOf(items.get(position).getSurface_index_before())).append("  |  Surface Index After : ").append(String.valueOf(items.get(position).getSurface_index_after())).toString());
        // Null and empty locations both show "Location : -".
        holder.locationText.setText(TextUtils.isEmpty(items.get(position).getLocation()) ? "Location : -" : ViewUtils.newBuilder("Location : ").append(items.get(position).getLocation()).toString());
        holder.unitText.setText(TextUtils.isEmpty(items.get(position).getCnunit()) ? " - " : items.get(position).getCnunit());
        // The check is written the other way round from the unit check but has the same outcome: a
        // null or empty loader shows " - ".
        holder.loaderText.setText(!TextUtils.isEmpty(items.get(position).getLoader()) ? items.get(position).getLoader() : " - ");

        // Same order as in OccexAdapter2. Done requires a non-empty picnrp, taskstatus 2 and
        // statuscuti not 1. Otherwise statuscuti 1 gives Cuti, and anything else gives Not Yet.
        if (!TextUtils.isEmpty(items.get(position).getPicnrp()) && items.get(position).getTaskstatus() == 2 && items.get(position).getStatuscuti() != 1) {
            holder.statusText.setText("Done");
            // Colour and background are set in every branch, so recycled cards do not keep stale
            // colours.
            ViewUtils.setTextViewColor(context, R.color.hijau, holder.statusText);
            holder.statusLayout.setBackgroundResource(R.drawable.bg_status_hijau);
        } else if (items.get(position).getStatuscuti() == 1) {
            holder.statusText.setText("Cuti");
            ViewUtils.setTextViewColor(context, R.color.kuning, holder.statusText);
            holder.statusLayout.setBackgroundResource(R.drawable.bg_status_kuning);
        } else {
            holder.statusText.setText("Not Yet");
            ViewUtils.setTextViewColor(context, R.color.merah, holder.statusText);
            holder.statusLayout.setBackgroundResource(R.drawable.bg_status_merah);
        }

        // issubmitted 2 selects the upload icon; every other value selects the done icon.
        if (items.get(position).getIssubmitted() == 2) {
            holder.syncIcon.setImageResource(R.drawable.ic_cloud_upload2);
        } else {
            holder.syncIcon.setImageResource(R.drawable.ic_cloud_done2);
        }

        // Replaced on each bind, carrying the position at bind time.
        holder.cardMaster.setOnClickListener(new OccgrClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses rv_occgr.
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.occ.R.layout.rv_occgr, parent, false);
        return new OccgrViewHolder(v);
    }

}
