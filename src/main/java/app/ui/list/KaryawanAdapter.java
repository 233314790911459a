/*
 * Lists ClsFTWSubconListKaryawan entries, showing getNrp and getName joined by " - " and coloring
 * the name according to the text of getStatus_fatigue. allKaryawan is the full list, and
 * filteredKaryawan is what the count and binding read. KaryawanFilter rebuilds filteredKaryawan
 * from allKaryawan. Each bind attaches a KaryawanRowClickListener with the item to the row, and a
 * KaryawanPositionClickListener with the position to the master layout.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.onepama.general.R;

import java.util.List;

public class KaryawanAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The list the filter searches; the code here never replaces it.
     */
    public List<ClsFTWSubconListKaryawan> allKaryawan;
    /**
     * Starts as the same list object as allKaryawan and becomes a new ArrayList after any
     * non-empty search.
     */
    public List<ClsFTWSubconListKaryawan> filteredKaryawan;
    public KaryawanClickListener listener;
    public Context context;
    /**
     * Overwritten on every inflate, so it refers only to the newest row view.
     */
    public View rowView;

    @Override
    public Filter getFilter() {
        return new KaryawanFilter(this);
    }

    public interface KaryawanClickListener {
        void onItemClick(ClsFTWSubconListKaryawan item);
    }

    /**
     * Without a listener, rows hand null to KaryawanRowClickListener.
     */
    public KaryawanAdapter(Context context, List<ClsFTWSubconListKaryawan> karyawans) {
        super();
        this.context = context;
        this.allKaryawan = karyawans;
        this.filteredKaryawan = karyawans;
    }

    public KaryawanAdapter(Context context, List<ClsFTWSubconListKaryawan> karyawans, KaryawanClickListener listener) {
        super();
        this.filteredKaryawan = karyawans;
        this.allKaryawan = karyawans;
        this.context = context;
        this.listener = listener;
    }

    public class KaryawanViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout masterLayout;
        public TextView nameText;

        public KaryawanViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();
            nameText = itemView.findViewById(R.id.txt_nama);
            TextView pitText = itemView.findViewById(R.id.txt_pit);
            TextView fleetText = itemView.findViewById(R.id.txt_fleet);
            TextView unitText = itemView.findViewById(R.id.txt_unit);
            TextView shiftText = itemView.findViewById(R.id.txt_shift);
            masterLayout = itemView.findViewById(R.id.rv_master);
            TextView status_fatigueText = itemView.findViewById(R.id.txt_status_fatigue);
        }
    }

    @Override
    public int getItemCount() {
        return filteredKaryawan.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index in filteredKaryawan, so it does not follow an item across
        // filtering.
        return position;
    }

    /**
     * Using the position as the view type gives each index its own type, so RecyclerView reuses a
     * row view only for the same position, and onCreateViewHolder runs once for each distinct
     * position shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_report_result_ftw, parent, false);
        return new KaryawanViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KaryawanViewHolder karyawanViewHolder = (KaryawanViewHolder) holder;
        karyawanViewHolder.nameText.setText(filteredKaryawan.get(position).getNrp() + " - " + filteredKaryawan.get(position).getName());
        ClsFTWSubconListKaryawan item = filteredKaryawan.get(position);
        holder.itemView.setOnClickListener(new KaryawanRowClickListener(this, listener, item));

        // The checks run in order and use substring matching, so a status holding both "SELF
        // MONITORING" and "FATIGUE" gets the first, green branch. "FATIGUE" alone gives red,
        // "PENGAWASAN" yellow and anything else gray. Every branch sets both background and text
        // color, so a reused view never keeps another row's colors. getStatus_fatigue must not be
        // null.
        if (filteredKaryawan.get(position).getStatus_fatigue().contains("SELF MONITORING")) {
            karyawanViewHolder.nameText.setBackgroundColor(0xFF00FF00);
            karyawanViewHolder.nameText.setTextColor(0xFF000000);
        } else if (filteredKaryawan.get(position).getStatus_fatigue().contains("FATIGUE")) {
            karyawanViewHolder.nameText.setBackgroundColor(0xFFFF0000);
            karyawanViewHolder.nameText.setTextColor(0xFFFFFFFF);
        } else if (filteredKaryawan.get(position).getStatus_fatigue().contains("PENGAWASAN")) {
            karyawanViewHolder.nameText.setBackgroundColor(0xFFFFFF00);
            karyawanViewHolder.nameText.setTextColor(0xFF000000);
        } else  {
            karyawanViewHolder.nameText.setBackgroundColor(0xFF888888);
            karyawanViewHolder.nameText.setTextColor(0xFFFFFFFF);
        }
        // The position is captured at bind time and indexes filteredKaryawan, not allKaryawan.
        karyawanViewHolder.masterLayout.setOnClickListener(new KaryawanPositionClickListener(this, position));
    }
}
