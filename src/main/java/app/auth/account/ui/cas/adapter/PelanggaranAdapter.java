package app.auth.account.ui.cas.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.cas.activity.CasDetailPelanggaran;
import com.calnovik.onepama.indo.cas.model.ClsCasPelanggaran;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * CasPelanggaran's CAS violations: the unit and its EGI, the operator, the violation with its top speed, the day and
 * its period; a row opens the violation's detail on the map; the search keeps a violation whose unit, operator name or NRP contains the text, ignoring case.
 */
public class PelanggaranAdapter extends RecyclerView.Adapter<PelanggaranAdapter.PelanggaranViewHolder> implements Filterable {
    public final Context context;
    public List<ClsCasPelanggaran> pelanggaranList;
    public List<ClsCasPelanggaran> filteredList;

    public PelanggaranAdapter(Context context, List<ClsCasPelanggaran> pelanggaranList) {
        this.context = context;
        this.pelanggaranList = pelanggaranList;
        this.filteredList = pelanggaranList;
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    @Override
    public PelanggaranViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PelanggaranViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_cas_pelanggaran, parent, false));
    }

    @Override
    public void onBindViewHolder(PelanggaranViewHolder holder, int position) {
        ClsCasPelanggaran item = filteredList.get(position);
        holder.unitText.setText(item.getVehicleid() + " - " + item.getEgi());
        holder.operatorText.setText(item.getOpr_nrp() + " - " + item.getOpr_name());
        holder.pelanggaranText.setText(item.getPelanggaran() + " (" + item.getSpeedmax() + " km/h)");
        holder.dateText.setText(item.getLogdate() + " " + item.getTimestart() + " - " + item.getTimeend());
        // a row opens the violation on the map, with the extras CasDetailPelanggaran reads
        holder.itemView.setOnClickListener(view -> {
            android.content.Intent intent = new android.content.Intent(context, CasDetailPelanggaran.class);
            intent.putExtra("nrp", item.getOpr_nrp());
            intent.putExtra("nama", item.getOpr_name());
            intent.putExtra("unit", item.getVehicleid());
            intent.putExtra("dept", item.getDept_code());
            intent.putExtra("pelanggaran", item.getPelanggaran());
            intent.putExtra("latitude", item.getPos_latitude());
            intent.putExtra("longitude", item.getPos_longitude());
            intent.putExtra("start", item.getLogdate() + " " + item.getTimestart());
            intent.putExtra("end", item.getLogdate() + " " + item.getTimeend());
            intent.putExtra("speed", String.valueOf(item.getSpeedmax()));
            context.startActivity(intent);
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint.toString().toLowerCase();
                List<ClsCasPelanggaran> found = new ArrayList<>();
                for (ClsCasPelanggaran item : pelanggaranList) {
                    if (text.isEmpty() || String.valueOf(item.getVehicleid()).toLowerCase().contains(text)
                            || String.valueOf(item.getOpr_name()).toLowerCase().contains(text)
                            || String.valueOf(item.getOpr_nrp()).toLowerCase().contains(text)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredList = (List<ClsCasPelanggaran>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class PelanggaranViewHolder extends RecyclerView.ViewHolder {
        public final TextView unitText, operatorText, pelanggaranText, dateText;

        public PelanggaranViewHolder(View itemView) {
            super(itemView);
            unitText = itemView.findViewById(R.id.tv_unit);
            operatorText = itemView.findViewById(R.id.tv_operator);
            pelanggaranText = itemView.findViewById(R.id.tv_pelanggaran);
            dateText = itemView.findViewById(R.id.tv_tanggal);
        }
    }
}
