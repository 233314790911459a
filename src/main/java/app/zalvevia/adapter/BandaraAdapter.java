/*
 * Lists airports in a RecyclerView and narrows them by a text query. The adapter keeps two lists:
 * bandaras is what getItemCount and onBindViewHolder read, and allBandaras is the source that
 * BandaraFilter searches. The filter builds a new list on a worker thread, and publishResults
 * swaps it into bandaras before redrawing, so row positions always refer to the list currently
 * shown. Each bound row gets a BandaraPickListener that holds its position.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.surat_tugas.model.ClsBandara;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class BandaraAdapter extends RecyclerView.Adapter<BandaraAdapter.BandaraViewHolder> implements Filterable {

    public List<ClsBandara> bandaras;
    public List<ClsBandara> allBandaras;

    public BandaraAdapter(Context context, List<ClsBandara> bandaras) {
        this.bandaras = bandaras;
        // Both fields start as the same list. Filter results replace only bandaras, so allBandaras
        // keeps the full set for the next query.
        this.allBandaras = bandaras;
    }

    @Override
    public BandaraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = app.text.ViewUtils.inflateLayout(parent, R.layout.rv_bandara, parent, false);
        return new BandaraViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BandaraViewHolder holder, int position) {
        // The title joins the airport id and city with " - ", so id "ABC" and city "XYZ" give "ABC
        // - XYZ". The country goes on the second line.
        holder.tujuanText.setText(bandaras.get(position).getBANDARA_ID() + " - " + bandaras.get(position).getKOTA_BANDARA());
        holder.infoText.setText(bandaras.get(position).getNEGARA());
        // The listener keeps only the position, which indexes bandaras as it stands when the row
        // is clicked.
        holder.masterLayout.setOnClickListener(new BandaraPickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return bandaras.size();
    }

    @Override
    public Filter getFilter() {
        return new BandaraFilter(this);
    }

    public class BandaraViewHolder extends RecyclerView.ViewHolder {
        public TextView tujuanText;
        public TextView infoText;
        public RelativeLayout masterLayout;

        public BandaraViewHolder(View itemView) {
            super(itemView);
            tujuanText = itemView.findViewById(R.id.tv_tujuan);
            infoText = itemView.findViewById(R.id.tv_info);
            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }

    public class BandaraFilter extends Filter {

        private final BandaraAdapter adapter;

        public BandaraFilter(BandaraAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsBandara> result;
            if (charString.isEmpty()) {
                // The full list is handed to publishResults, which assigns the adapter field on
                // the UI thread.
                result = adapter.allBandaras;
            } else {
                ArrayList<ClsBandara> filteredList = new ArrayList<>();
                for (ClsBandara bandara : adapter.allBandaras) {
                    // The match is a case-insensitive substring test on id, city and country. The
                    // query "ab" keeps a row whose country is "ABC" even when its id and city do
                    // not match.
                    if (bandara.getBANDARA_ID().toLowerCase().contains(charString.toLowerCase()) ||
                            bandara.getKOTA_BANDARA().toLowerCase().contains(charString.toLowerCase()) ||
                            bandara.getNEGARA().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(bandara);
                    }
                }
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the UI thread, so the list swap and the redraw happen together with
            // drawing.
            adapter.bandaras = (ArrayList<ClsBandara>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
