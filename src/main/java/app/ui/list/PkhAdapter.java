package app.ui.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsListPKH;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.util.DateFormatter;

/**
 * The PKH (work permits) of FormListPKH: one row per PKH with its unit, work order, location, date, status and the
 * three shifts' GL instructions; the search keeps the rows whose unit, work order or location holds the text.
 */
public class PkhAdapter extends RecyclerView.Adapter<PkhAdapter.PkhViewHolder> implements Filterable {

    public interface PkhListener {
    }

    /** The rows shown (the filtered ones). */
    public List<ClsListPKH> items;
    public List<ClsListPKH> allItems;
    public PkhListener listener;

    public PkhAdapter(List<ClsListPKH> items, PkhListener listener) {
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PkhViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PkhViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_pkh, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PkhViewHolder holder, int position) {
        ClsListPKH pkh = items.get(position);
        holder.fleetText.setText(pkh.getEquip_no());
        holder.woText.setText("WO : " + pkh.getWo_number());
        holder.lokasiText.setText(pkh.getLokasi());
        holder.tanggalText.setText(DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy", pkh.getTanggal()));
        holder.statusText.setText(pkh.getStatus());
        holder.instruksiText.setText(instruction("S1", pkh.getS1_gl(), pkh.getS1_instruksi())
                + instruction("\nS2", pkh.getS2_gl(), pkh.getS2_instruksi())
                + instruction("\nS3", pkh.getS3_gl(), pkh.getS3_instruksi()));
        // a row opens the PKH's create form (CreatePkhClickListener, through the screen's PkhClickListener)
        holder.itemView.setOnClickListener(new CreatePkhClickListener(this, holder, pkh));
    }

    private static String instruction(String shift, String gl, String text) {
        return TextUtils.isEmpty(text) ? "" : shift + " (" + gl + ") : " + text;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString().toLowerCase();
                List<ClsListPKH> found = new ArrayList<>();
                for (ClsListPKH pkh : allItems) {
                    if (query.isEmpty() || contains(pkh.getEquip_no(), query) || contains(pkh.getWo_number(), query)
                            || contains(pkh.getLokasi(), query)) {
                        found.add(pkh);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<ClsListPKH>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase().contains(query);
    }

    public class PkhViewHolder extends RecyclerView.ViewHolder {
        public TextView fleetText, woText, lokasiText, tanggalText, statusText, instruksiText;

        public PkhViewHolder(View itemView) {
            super(itemView);
            fleetText = itemView.findViewById(R.id.txt_fleet);
            woText = itemView.findViewById(R.id.txt_wo);
            lokasiText = itemView.findViewById(R.id.txt_lokasi);
            tanggalText = itemView.findViewById(R.id.txt_tanggal);
            statusText = itemView.findViewById(R.id.txt_status);
            instruksiText = itemView.findViewById(R.id.txt_instruksi);
        }
    }
}
