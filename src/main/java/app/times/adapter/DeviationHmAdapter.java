/*
 * Shows ClsTimesVwProduksiHeader rows as hour-meter deviation cards and filters them by production
 * code. Both constructors point items and allItems at the same list and call ViewUtils.createDates
 * first. getFilter returns an ItemFilter that searches allItems and, on the UI thread, replaces
 * items and refreshes, so getItemCount and onBindViewHolder read the filtered list. Each bound row
 * fills its fields one by one, using "-" for any value that fails, then colours the total
 * deviation.
 */
package app.times.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable list of hour-meter deviations, comparing each row's manual values with its galrito
 * values.
 */
public class DeviationHmAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently shown; each published filter result replaces the list rather than editing it.
     */
    public List<ClsTimesVwProduksiHeader> items;
    /**
     * Source list that every filter pass searches, so a new query starts from all rows rather than
     * from the last matches.
     */
    public List<ClsTimesVwProduksiHeader> allItems;
    public View inflatedView;

    public DeviationHmAdapter(Context context, List<ClsTimesVwProduksiHeader> items) {
        ViewUtils.createDates();
        this.items = items;
        this.allItems = items;
    }

    /**
     * Sets the same state as the first constructor.
     */
    public DeviationHmAdapter(Context context, List<ClsTimesVwProduksiHeader> items, String tipe, DeviationCallback callback) {
        ViewUtils.createDates();

        this.items = items;
        this.allItems = items;
    }

    public interface DeviationCallback {
        void onEdit(ClsTimesVwProduksiHeader clsTimesVwProduksiHeader);
    }

    @Override
    public Filter getFilter(){
        return new ItemFilter(this);
    }

    /**
     * Keeps an explicit reference to its adapter and works only on that adapter's allItems and
     * items.
     */
    public class ItemFilter extends Filter {
        public final DeviationHmAdapter adapter;

        public ItemFilter(DeviationHmAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint throws NullPointerException at toString, so an empty string is the
            // way to clear.
            String param = constraint.toString();
            List<ClsTimesVwProduksiHeader> result;
            // An empty query publishes allItems itself, restoring every row.
            if (param.isEmpty()) {
                result = adapter.allItems;
            }else{
                ArrayList<ClsTimesVwProduksiHeader> data = new ArrayList<>();
                for (ClsTimesVwProduksiHeader row : adapter.allItems) {
                    // Case-insensitive substring match on the code; the query "p0" keeps a row
                    // coded "P01".
                    if(!TextUtils.isEmpty(row.getProduksiKode())){
                        if(row.getProduksiKode().toLowerCase().contains(param.toLowerCase())){
                            data.add(row);
                        }
                    }else{
                        // Null codes become "", and an empty code never contains a non-empty query
                        // (the empty query returned earlier), so rows without a code never match.
                        String kode = row.getProduksiKode() == null ? "" : row.getProduksiKode();
                        if(kode.toLowerCase().contains(param.toLowerCase()) ||
                                kode.toLowerCase().contains(param.toLowerCase())){
                            data.add(row);
                        }
                    }
                }
                result = data;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the new list is drawn after notifyDataSetChanged.
            adapter.items = (ArrayList<ClsTimesVwProduksiHeader>) results.values;
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // A null list throws here, because unlike ApprovalTimesheetAdapter there is no null guard.
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_list_deviasihmolvsmanual, parent, false);
        return new DeviationViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DeviationViewHolder h = (DeviationViewHolder) holder;

        // These fields come from the row at this position of the filtered items.
        h.shift.setText(items.get(position).getShift());
        h.unit.setText(items.get(position).getUnit());
        h.operator.setText(items.get(position).getNrp());
        h.dept.setText(items.get(position).getDept());
        h.nama.setText(items.get(position).getNama());

        // Each value has its own try, so a missing value, where toString on null throws, shows "-"
        // for that field only and the rest still bind.
        try {
                h.hmAwal.setText(items.get(position).getHm_awal().toString());
        } catch (Exception e) {
            h.hmAwal.setText("-");
        }
        try {
                h.hmAkhir.setText(items.get(position).getHm_akhir().toString());
        } catch (Exception e) {
            h.hmAkhir.setText("-");
        }
        try {
            h.hmAwalGalrito.setText(items.get(position).getHm_awal_galrito().toString());
        } catch (Exception e) {
            h.hmAwalGalrito.setText("-");
        }
        try {
            h.hmAkhirGalrito.setText(items.get(position).getHm_akhir_galrito().toString());
        } catch (Exception e) {
            h.hmAkhirGalrito.setText("-");
        }
        try {
            h.devHmAwal.setText(items.get(position).getDev_hm_awal().toString());
        } catch (Exception e) {
            h.devHmAwal.setText("-");
        }
        try {
            h.devHmAkhir.setText(items.get(position).getDev_hm_akhir().toString());
        } catch (Exception e) {
            h.devHmAkhir.setText("-");
        }
        try {
            h.totalDev.setText(items.get(position).getTotal_dev().toString());
        } catch (Exception e) {
            h.totalDev.setText("-");
        }

        // The background turns green only when ViewUtils.textEquals accepts the shown total
        // against "0.0", and red otherwise. It is set on every bind, so a recycled holder never
        // keeps an old colour.
        if(!ViewUtils.textEquals(h.totalDev,"0.0")){
            h.totalDev.setBackgroundColor(Color.RED);
        }else{
            h.totalDev.setBackgroundColor(Color.GREEN);
        }
    }

    /**
     * Caches the row's text views; the layout ids hmawalewacs and hmakhirewacs feed the galrito
     * fields.
     */
    public class DeviationViewHolder extends RecyclerView.ViewHolder {

        public TextView
                unit,
                shift,
                nama,
                operator,
                dept,

                hmAwal,
                hmAkhir,
                hmAwalGalrito,
                hmAkhirGalrito,
                devHmAwal,
                devHmAkhir,
                totalDev;

        public DeviationViewHolder(View itemView) {
            super(itemView);
            Context ctx = itemView.getContext();
            TextView tanggal = itemView.findViewById(R.id.tanggal);
            unit = itemView.findViewById(R.id.unit);
            hmAwal = itemView.findViewById(R.id.hmawal);
            hmAkhir = itemView.findViewById(R.id.hmakhir);
            shift = itemView.findViewById(R.id.shift);
            TextView no = itemView.findViewById(R.id.no);
            nama = itemView.findViewById(R.id.nama);
            operator = itemView.findViewById(R.id.operator);
            dept = itemView.findViewById(R.id.dept);
            hmAwalGalrito = itemView.findViewById(R.id.hmawalewacs);
            hmAkhirGalrito = itemView.findViewById(R.id.hmakhirewacs);
            devHmAwal = itemView.findViewById(R.id.devhmawal);
            devHmAkhir = itemView.findViewById(R.id.devhmakhir);
            totalDev = itemView.findViewById(R.id.totaldev);
        }
    }
}
