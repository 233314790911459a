package app.lanrenex.listener.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lanrenex.listener.KontaminasiLoaderListener;
import com.calnovik.general.jiep.three_ci.model.ClsKontaminasiLoader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The units of a contamination list (unit, location, date and shift, inspector, status); items are the
 * rows shown, which ItemFilter narrows to those whose unit, location, inspector, type or status holds the
 * search text. A tapped row goes to the listener.
 */
public class ContaminationAdapter extends RecyclerView.Adapter<ContaminationAdapter.Holder> {

    public final Context context;
    public final List<ClsKontaminasiLoader.ClsKontaminasiLoaderList> allItems;
    public List<ClsKontaminasiLoader.ClsKontaminasiLoaderList> items;
    public final KontaminasiLoaderListener listener;

    public ContaminationAdapter(Context context, List<ClsKontaminasiLoader.ClsKontaminasiLoaderList> items, KontaminasiLoaderListener listener) {
        this.context = context;
        this.allItems = items;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_kontaminasi, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ClsKontaminasiLoader.ClsKontaminasiLoaderList item = items.get(position);
        holder.cn.setText(item.getCn());
        holder.lokasi.setText(item.getLokasi());
        holder.tanggal.setText(item.getTanggal() + " / Shift " + item.getShift());
        holder.empName.setText(item.getEmp_name());
        holder.status.setText(item.getStatus_kontaminasi());
        holder.itemView.setOnClickListener(view -> listener.onLoaderList(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
            List<ClsKontaminasiLoader.ClsKontaminasiLoaderList> found = new ArrayList<>();
            for (ClsKontaminasiLoader.ClsKontaminasiLoaderList item : allItems) {
                String text = (item.getCn() + " " + item.getLokasi() + " " + item.getEmp_name() + " " + item.getTypes() + " "
                        + item.getStatus_kontaminasi()).toLowerCase(Locale.ROOT);
                if (query.isEmpty() || text.contains(query)) found.add(item);
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items = (List<ClsKontaminasiLoader.ClsKontaminasiLoaderList>) results.values;
            notifyDataSetChanged();
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView cn, lokasi, tanggal, empName, status;

        public Holder(View itemView) {
            super(itemView);
            cn = itemView.findViewById(R.id.tv_kontaminasi_cn);
            lokasi = itemView.findViewById(R.id.tv_kontaminasi_lokasi);
            tanggal = itemView.findViewById(R.id.tv_kontaminasi_tanggal);
            empName = itemView.findViewById(R.id.tv_kontaminasi_emp);
            status = itemView.findViewById(R.id.tv_kontaminasi_status);
        }
    }
}
