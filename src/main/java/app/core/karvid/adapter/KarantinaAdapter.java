package app.core.karvid.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.karvid.activity.KarvidCheckout;
import com.calnovik.karvid.model.ClsDashKarantina;
import com.calnovik.karvid.model.ClsLokasiKarantina;
import com.calnovik.onepama.karvid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The quarantine dashboard: one card per district (its address) listing its quarantine locations with
 * capacity, occupied and free rooms; a tapped location opens its list of quarantined employees
 * (KarvidCheckout with nama_lokasi). The search narrows it by district, address or location name.
 */
public class KarantinaAdapter extends RecyclerView.Adapter<KarantinaAdapter.Holder> implements Filterable {
    private final Context context;
    private List<ClsDashKarantina> all;
    private List<ClsDashKarantina> shown;

    public KarantinaAdapter(Context context, List<ClsDashKarantina> items) {
        this.context = context;
        all = items;
        shown = items;
    }

    /** The dashboard's new answer. */
    public void setItems(List<ClsDashKarantina> items) {
        all = items;
        shown = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_karvid_district, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ClsDashKarantina district = shown.get(position);
        holder.district.setText(district.getDistrik());
        holder.address.setText(district.getAlamat());
        holder.locations.removeAllViews();
        if (district.getData() == null) return;
        for (ClsLokasiKarantina lokasi : district.getData()) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_karvid_lokasi, holder.locations, false);
            ((TextView) row.findViewById(R.id.tv_karvid_lokasi)).setText(lokasi.getNama_lokasi());
            ((TextView) row.findViewById(R.id.tv_karvid_kapasitas)).setText("Kapasitas " + lokasi.getKapasitas()
                    + " | Terisi " + lokasi.getTERISI() + " | Kosong " + lokasi.getKosong());
            row.setOnClickListener(v -> {
                Intent list = new Intent(context, KarvidCheckout.class);
                list.putExtra("nama_lokasi", lokasi.getNama_lokasi());
                list.putExtra("header", lokasi.getNama_lokasi());
                context.startActivity(list);
            });
            holder.locations.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** One filter for the list, so that its requests run in turn and the last one's result stays. */
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            String wanted = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
            List<ClsDashKarantina> found = new ArrayList<>();
            for (ClsDashKarantina d : all) {
                boolean match = wanted.isEmpty() || String.valueOf(d.getDistrik()).toLowerCase(Locale.ROOT).contains(wanted)
                        || String.valueOf(d.getAlamat()).toLowerCase(Locale.ROOT).contains(wanted);
                if (!match && d.getData() != null) {
                    for (ClsLokasiKarantina l : d.getData()) {
                        match |= String.valueOf(l.getNama_lokasi()).toLowerCase(Locale.ROOT).contains(wanted);
                    }
                }
                if (match) found.add(d);
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence text, FilterResults results) {
            if (results.values == null) return; // a run that the list's reload broke off; the next one follows
            shown = (List<ClsDashKarantina>) results.values;
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView district, address;
        final LinearLayout locations;

        Holder(View itemView) {
            super(itemView);
            district = itemView.findViewById(R.id.tv_karvid_distrik);
            address = itemView.findViewById(R.id.tv_karvid_alamat);
            locations = itemView.findViewById(R.id.lnr_karvid_lokasi);
        }
    }
}
