/*
 * RecyclerView adapter that shows exercise records as rows and supports text filtering. Two lists
 * are kept: allItems is the source that every filter pass searches, and items is what the rows
 * display and what row clicks read. Filter results replace items and trigger a full refresh, and
 * an empty query puts allItems back. Each bound row gets a SegarBugarItemClickListener that opens
 * the review screen for the record at that position in items.
 */
package app.melvarix.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.OpaMtbuFormListPengembalianOpa;
import com.calnovik.melvarix.model.ClsSegarBugarOlahraga;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class SegarBugarAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Holds the most recent row view inflated by onCreateViewHolder; each new row overwrites it.
     */
    public View view;
    public Context context;
    /**
     * These are the rows shown now. They are read by getItemCount, onBindViewHolder and
     * SegarBugarItemClickListener, and replaced by publishResults.
     */
    public List<ClsSegarBugarOlahraga> items;
    /**
     * This is the unfiltered source for filtering. It starts as the same list object as items, so
     * changes to the caller's list show in both until a filter pass replaces items.
     */
    public List<ClsSegarBugarOlahraga> allItems;

    public SegarBugarAdapter(@NonNull Context context, List<ClsSegarBugarOlahraga> data, String flag, FilterHost olgaActivity) {
        new OpaMtbuFormListPengembalianOpa();
        items = data;
        allItems = data;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call. Android's Filter runs performFiltering on a worker
        // thread and publishResults on the main thread.
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring test. For example, the query "07" keeps
                // a record whose jam_start is "07:30" even when its nrp does not contain "07".
                String charString = charSequence.toString();
                List<ClsSegarBugarOlahraga> result;
                if (charString.isEmpty()) {
                    result = allItems;
                } else {
                    List<ClsSegarBugarOlahraga> filteredList = new ArrayList<>();
                    for (ClsSegarBugarOlahraga tag : allItems) {
                        // When nrp is empty, only the start time is tested.
                        if (!TextUtils.isEmpty(tag.getNrp())) {
                            if (tag.getNrp().toLowerCase().contains(charString.toLowerCase()) ||
                                    tag.getJam_start().toLowerCase().contains(charString.toLowerCase()))
                                filteredList.add(tag);
                        } else {
                            if (tag.getJam_start().toLowerCase().contains(charString.toLowerCase()))
                                filteredList.add(tag);

                        }
                    }

                    // The filtered list is handed to publishResults, which replaces items.
                    result = filteredList;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                items = (ArrayList<ClsSegarBugarOlahraga>) filterResults.values;
                // A full refresh rebinds every row, so each row's click listener is rebuilt with
                // its position in the new items.
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Marker interface with no methods, used as the type of the constructor's last parameter.
     */
    public interface FilterHost {

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // ini ngisi view lah pokonya
        SegarBugarViewHolder vh = (SegarBugarViewHolder) holder;
        vh.nrpView.setText(items.get(position).getNrp());
        vh.namaView.setText(items.get(position).getNama());
        vh.deptView.setText(items.get(position).getDepartemen());
        vh.tanggalView.setText(items.get(position).getTanggal());
        vh.awalView.setText(items.get(position).getJam_start());
        vh.akhirView.setText(items.get(position).getJam_stop());
        vh.durasiView.setText(items.get(position).getDurasi());
        // Each bind replaces the row's click listener, so a recycled view opens the record now at
        // its position.
        vh.masterLayout.setOnClickListener(new SegarBugarItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each call inflates the rv_list_segar_bugar_saturow layout for one row.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_segar_bugar_saturow, parent, false);

        return new SegarBugarViewHolder(view);
    }

    /**
     * Looks up the row's seven text views and its clickable master layout once, so that binding
     * only sets text.
     */
    public class SegarBugarViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView nrpView;
        public TextView namaView;
        public TextView deptView;
        public TextView tanggalView;
        public TextView awalView;
        public TextView akhirView;
        public TextView durasiView;

        public SegarBugarViewHolder(@NonNull View itemView) {

            super(itemView);
            itemView.getContext();
            masterLayout = itemView.findViewById(R.id.rv_master);
            nrpView = itemView.findViewById(R.id.txt_nrp);
            namaView = itemView.findViewById(R.id.txt_nama);
            deptView = itemView.findViewById(R.id.txt_dept);
            tanggalView = itemView.findViewById(R.id.txt_tanggal);
            awalView = itemView.findViewById(R.id.txt_awal);
            akhirView = itemView.findViewById(R.id.txt_akhir);
            durasiView = itemView.findViewById(R.id.txt_durasi);

        }
    }
}
