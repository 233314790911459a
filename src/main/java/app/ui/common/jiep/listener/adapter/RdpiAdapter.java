package app.ui.common.jiep.listener.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.three_ci.activity.Rdpi;
import com.calnovik.general.jiep.three_ci.activity.RdpiInput;
import com.calnovik.general.jiep.three_ci.model.ClsRdpi;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The roads of the RDPI list: date, road, inspector and the daily and monthly status of each. The
 * search box filters on the road's code and name, the inspector and the status; a tapped road opens
 * RdpiInput for that road and date in the district of the list.
 */
public class RdpiAdapter extends RecyclerView.Adapter<RdpiAdapter.Holder> implements Filterable {

    public final Context context;
    public final List<ClsRdpi.ClsRdpiList> items;
    public List<ClsRdpi.ClsRdpiList> filteredItems;

    public RdpiAdapter(Context context, List<ClsRdpi.ClsRdpiList> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_rdpi, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ClsRdpi.ClsRdpiList item = filteredItems.get(position);
        holder.tanggalText.setText(item.getTanggal());
        holder.jalanText.setText(item.getKode_jalan() + " - " + item.getNama_jalan());
        holder.empText.setText(item.getEmp_name());
        holder.dailyText.setText(item.getStatus_daily());
        holder.monthlyText.setText(item.getStatus_monthly());
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, RdpiInput.class);
            intent.putExtra("header", "RDPI " + item.getNama_jalan());
            intent.putExtra("tanggal", item.getTanggal());
            intent.putExtra("dstrct_code", context instanceof Rdpi ? ((Rdpi) context).district : "");
            intent.putExtra("kode_jalan", item.getKode_jalan());
            intent.putExtra("status_daily", item.getStatus_daily());
            intent.putExtra("status_monthly", item.getStatus_monthly());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
                List<ClsRdpi.ClsRdpiList> found = new ArrayList<>();
                for (ClsRdpi.ClsRdpiList item : items) {
                    String text = (item.getKode_jalan() + " " + item.getNama_jalan() + " " + item.getEmp_name() + " "
                            + item.getStatus_daily() + " " + item.getStatus_monthly()).toLowerCase(Locale.ROOT);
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
                filteredItems = (List<ClsRdpi.ClsRdpiList>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView tanggalText, jalanText, empText, dailyText, monthlyText;

        public Holder(View itemView) {
            super(itemView);
            tanggalText = itemView.findViewById(R.id.tv_rdpi_tanggal);
            jalanText = itemView.findViewById(R.id.tv_rdpi_jalan);
            empText = itemView.findViewById(R.id.tv_rdpi_emp);
            dailyText = itemView.findViewById(R.id.tv_rdpi_status_daily);
            monthlyText = itemView.findViewById(R.id.tv_rdpi_status_monthly);
        }
    }
}
