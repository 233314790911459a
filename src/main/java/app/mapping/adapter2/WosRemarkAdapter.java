/*
 * RecyclerView adapter for work-order progress cards. Each card shows the work-order number,
 * equipment, planned and actual working hours and volume, their deviations, and a validation
 * status. items is the list that is shown and counted, and filteredItems is the list RemarkFilter
 * searches. Both start as the constructor's list, and filtering replaces only items. Row taps and
 * check-box changes go to AddTahuClickListener and AddMampuClickListener, along with the bound
 * index. getItemViewType returns the position, so each row has its own view type, and a holder is
 * recycled only for the same position.
 */
package app.mapping.adapter2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.general.R;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WosRemarkAdapter extends RecyclerView.Adapter<WosRemarkAdapter.RemarkHolder> implements Filterable {

    public Context context;
    public List<ClsWosListProgg> items;
    public List<ClsWosListProgg> filteredItems;
    public String tag;
    /**
     * Every RemarkHolder constructor overwrites this field, so it points at the edit box of the
     * row created most recently.
     */
    public EditText remarkInput;
    public SharedPreferences prefs;

    public WosRemarkAdapter(Context context, List<ClsWosListProgg> response, String tag, SharedPreferences prefs) {
        this.context = context;
        this.items = response;
        this.filteredItems = response;
        this.tag = tag;
        this.prefs = prefs;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RemarkHolder holder, int index) {
        // Shows at most the first seven characters of the work-order number.
        holder.pitText.setText(ViewUtils.newBuilder("PIT : ")
                .append(items.get(index).getNowo().substring(0, Math.min(7, items.get(index).getNowo().length())))
                .append(" Prior: ")
                .append(items.get(index).getSub())
                .toString());

        holder.equipText.setText(items.get(index).getEquipno() + " " + "Plan Vol: " + items.get(index).getEstvolume() + " " + "WH: " + items.get(index).getEstwh());
        holder.descText.setText(items.get(index).getActivitydesc() + " " + "...");
        holder.dateText.setText(items.get(index).getTanggal() + " - " + items.get(index).getShift());
        holder.notifText.setText(items.get(index).getStatus());
        // Stays 0.0 when either reading is missing or not numeric: String.valueOf(null) gives
        // "null", the BigDecimal constructor throws on it, and the catch keeps the default.
        Double aktualHm = 0.0;
        try {
            // Both readings are subtracted as decimals, so 100.1 - 100.0 gives 0.1.
            aktualHm = new BigDecimal(String.valueOf(items.get(index).getHmakhir())).subtract(new BigDecimal(String.valueOf(items.get(index).getHmawal()))).doubleValue();
        } catch (Exception e) {
        }
        // Prints the double, e.g. "Total HM: 0.1".
        holder.hmText.setText("Total HM: " + aktualHm);
        holder.prmText.setText(items.get(index).getSub());

        // Example: "Aktual WH : 8 (Awal : 100.0 | Akhir : 108.0)".
        holder.actualWhText.setText(ViewUtils.newBuilder("Aktual WH : ")
                        .append(items.get(index).getActualwh())
                        .append(" (Awal : ")
                        .append(items.get(index).getHmawal())
                        .append(" | Akhir : ")
                        .append(items.get(index).getHmakhir())
                        .append(")")
                        .toString());
        holder.volumeText.setText(ViewUtils.newBuilder("Aktual Volume : ")
                        .append(items.get(index).getActualvolum())
                        .append(" (")
                        .append(items.get(index).getActualvolum())
                        .append(" | ")
                        .append(items.get(index).getActualvolum())
                        .append(")")
                        .toString());
        // Deviation is plan minus actual: a plan of 10 and an actual of 8 give 2.0, and an overrun
        // comes out negative.
        Double deviasiWh = (Double.valueOf(items.get(index).getEstwh())) - (Double.valueOf(items.get(index).getActualwh()));
        holder.deviasiWhText.setText("Deviasi Wh : "+deviasiWh);

        // Same sign rule for volume: a plan of 50 and an actual of 55 give -5.0.
        Double deviaisVol = (Double.valueOf(items.get(index).getEstvolume())) - (Double.valueOf(items.get(index).getActualvolum()));
        holder.deviasiVolText.setText("Deviasi Volume : "+deviaisVol);

        holder.closeDescText.setText(ViewUtils.newBuilder("Deskripsi : ").append(items.get(index).getClosedgl()).toString());

        // A validasi_by value of "-" marks a row that is not yet validated: it gets the
        // background17 indicator, "Waiting Validation" and a visible check box. Any other value
        // gets background16, "Completed" and a hidden box.
        if (items.get(index).getValidasi_by().equals("-")) {
            holder.indicator.setBackgroundResource(R.drawable.background17);
            holder.equipText.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusText.setText("Waiting Validation");
            // Both branches set the check box visibility, because a holder that is rebound keeps
            // the visibility from its previous bind.
            holder.checkBox.setVisibility(View.VISIBLE);
        } else if (!items.get(index).getValidasi_by().equals("-")) {
            holder.indicator.setBackgroundResource(R.drawable.background16);
            holder.equipText.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusText.setText("Completed");
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.indicator.setBackgroundResource(R.drawable.background17);
            holder.equipText.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusText.setText("Rejected");
        }
        // New listeners are created on each bind, so they carry the index given to this call.
        holder.masterLayout.setOnClickListener(new AddTahuClickListener(this, index));
        holder.checkBox.setOnCheckedChangeListener(new AddMampuClickListener(this, holder, index));
    }

    /**
     * The second parameter is the view type, which here equals the position. It is ignored because
     * every row inflates the same layout.
     */
    @Override
    public RemarkHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        View view;
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_wos_act_koord_remark, viewGroup, false);
        return new RemarkHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts items, the filtered list, not filteredItems.
        return items.size();
    }


    /**
     * Returns currentDate minus previousDate, converted from milliseconds with TimeUnit
     * truncation: 90,000 ms in MINUTES gives 1. If previousDate is later than currentDate, the
     * result is negative.
     */
    public static long elapsed(Date previousDate, Date currentDate, TimeUnit outputUnit) {
        return outputUnit.convert(currentDate.getTime() - previousDate.getTime(), TimeUnit.MILLISECONDS);
    }

    public class RemarkHolder extends RecyclerView.ViewHolder {

        public TextView pitText;
        public TextView equipText;
        public TextView descText;
        public TextView dateText;
        public TextView hmText;
        public TextView statusText;
        public TextView notifText;
        public TextView prmText;
        public TextView actualWhText;
        public TextView volumeText;
        public TextView deviasiWhText;
        public TextView deviasiVolText;
        public TextView closeDescText;
        public LinearLayout masterLayout;
        public LinearLayout statusLayout;

        public CheckBox checkBox;
        public View indicator;

        public RemarkHolder(View view) {
            super(view);
            final Context context = itemView.getContext();

            pitText = view.findViewById(R.id.kode_unit);
            equipText = view.findViewById(R.id.data_);
            descText = view.findViewById(R.id.data_desc);
            masterLayout = view.findViewById(R.id.lnr_master);
            statusLayout = view.findViewById(R.id.lnr_status);
            indicator = view.findViewById(R.id.v_indicator);
            statusText =  view.findViewById(R.id.tv_status);
            dateText =  view.findViewById(R.id.tv_tanggal);
            notifText =  view.findViewById(R.id.tv_status_notif);
            prmText =  view.findViewById(R.id.tv_status_prm);
            checkBox = view.findViewById(R.id.rdCheck);
            // Writes the adapter-level field, not a holder field, so the last row created wins.
            remarkInput = view.findViewById(R.id.edt_remark);
            actualWhText = view.findViewById(R.id.aktual_wh);
            hmText = view.findViewById(R.id.aktual_hm_mtd);
            volumeText = view.findViewById(R.id.aktual_volume);
            closeDescText = view.findViewById(R.id.close_description);
            deviasiWhText = view.findViewById(R.id.deviasi_wh);
            deviasiVolText = view.findViewById(R.id.deviasi_volume);
        }
    }

    @Override
    public long getItemId(int index) {
        // The id is the position, so it does not follow an item when filtering reorders or removes
        // rows.
        return index;
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call. The filter keeps no state of its own and reads and
        // writes this adapter's lists.
        return new RemarkFilter(this);
    }
}
