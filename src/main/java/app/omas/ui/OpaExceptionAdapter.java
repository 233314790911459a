package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.model.ClsListOPAOmas;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The OPA exceptions of OPAExceptionActionOmas (ReadDataOPAException): one row per worker's exception, its NRP and
 * name, its day and its note; the screen's search narrows them on any of these. items is what is shown, allItems the
 * list the screen gave.
 */
public class OpaExceptionAdapter extends RecyclerView.Adapter<OpaExceptionAdapter.OpaExceptionViewHolder> implements Filterable {
    public Context context;
    public List<ClsListOPAOmas> items;
    public List<ClsListOPAOmas> allItems;
    public Listener listener;

    public interface Listener {
    }

    public OpaExceptionAdapter(Context context, List<ClsListOPAOmas> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    public OpaExceptionAdapter(Context context, List<ClsListOPAOmas> items, Listener listener) {
        this(context, items);
        this.listener = listener;
    }

    @NonNull
    @Override
    public OpaExceptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OpaExceptionViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_opa_exception_omas, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OpaExceptionViewHolder holder, int position) {
        ClsListOPAOmas item = items.get(position);
        holder.namaText.setText(item.getNrp() + " - " + item.getNama());
        holder.tanggalText.setText(item.getTanggal());
        holder.keteranganText.setText(item.getKeterangan());
        holder.itemView.setOnClickListener(new OpaExceptionClickListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        if (filter != null) return filter;
        return filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString().toLowerCase();
                List<ClsListOPAOmas> found = new ArrayList<>();
                for (ClsListOPAOmas item : allItems) {
                    String text = (item.getNrp() + " " + item.getNama() + " " + item.getTanggal() + " " + item.getKeterangan()).toLowerCase();
                    if (text.contains(query)) found.add(item);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<ClsListOPAOmas>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class OpaExceptionViewHolder extends RecyclerView.ViewHolder {
        public TextView namaText, tanggalText, keteranganText;

        public OpaExceptionViewHolder(@NonNull View itemView) {
            super(itemView);
            namaText = itemView.findViewById(R.id.txt_nama);
            tanggalText = itemView.findViewById(R.id.txt_tanggal);
            keteranganText = itemView.findViewById(R.id.txt_keterangan);
        }
    }
}
