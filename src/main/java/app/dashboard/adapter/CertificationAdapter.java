/*
 * Backs a RecyclerView of mechanic certification rows and lets a text filter narrow them. Two list
 * fields are kept: allItems, the full list given to the constructor, and filteredItems, the list
 * currently shown. Both start as the same reference. CertificationFilter builds a list of matching
 * rows, and publishResults swaps it into filteredItems and calls notifyDataSetChanged, so
 * getItemCount and onBindViewHolder always read the last published list. onCreateViewHolder
 * inflates one row layout, and CertificationViewHolder caches its views for binding.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixListCertificationMekanik;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class CertificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Full, unfiltered source list; the filter reads it and never modifies it.
     */
    public List<ClsQuarotixListCertificationMekanik> allItems;
    /**
     * List the RecyclerView shows; publishResults replaces it rather than changing it in place.
     */
    public List<ClsQuarotixListCertificationMekanik> filteredItems;
    @Override
    public Filter getFilter() {
        // A new filter is made on each call, holding only a reference to this adapter.
        return new CertificationFilter(this);
    }

    /**
     * Only data is kept; context and text are not stored. data must be non-null because
     * getItemCount calls size() on it. It must also be an ArrayList: for an empty pattern
     * publishResults casts this same list to ArrayList.
     */
    public CertificationAdapter(Context context, List<ClsQuarotixListCertificationMekanik> data, String text) {
        this.filteredItems = data;
        this.allItems = data;

    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    private static class CertificationFilter extends Filter {

        private final CertificationAdapter adapter;

        private CertificationFilter(CertificationAdapter adapter) {
            super();
            this.adapter = adapter;

        }


        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String filterPattern = charSequence.toString();
            List<ClsQuarotixListCertificationMekanik> result;
            // The empty pattern restores the full list itself, without copying it.
            if (filterPattern.isEmpty())  {
                result = adapter.allItems;
            } else {
                ArrayList<ClsQuarotixListCertificationMekanik> filteredList = new ArrayList<>();
                for (ClsQuarotixListCertificationMekanik row : adapter.allItems) {
                    if (TextUtils.isEmpty(row.getNama())) {
                        if (row.getNama() != null && row.getNama().toLowerCase().contains(filterPattern.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }else{
                        // A row is kept when any checked field contains the pattern, ignoring
                        // case; for pattern "ok", a row whose status is "OK" matches through
                        // getStatus alone. Every getter reached must return non-null, or
                        // toLowerCase throws and the filter fails. The && chain stops at the first
                        // field that does contain the pattern.
                        if (!row.getNama().toLowerCase().contains(filterPattern.toLowerCase()) &&
                                !row.getCompetency().toLowerCase().contains(filterPattern.toLowerCase()) &&
                                !row.getStatus().toLowerCase().contains(filterPattern.toLowerCase()) &&
                                !row.getAsesor().toLowerCase().contains(filterPattern.toLowerCase()) &&
                                !row.getTahun().toLowerCase().contains(filterPattern.toLowerCase()) &&
                                !row.getPnc().toLowerCase().contains(filterPattern.toLowerCase()) &&
                                !row.getNrp().toLowerCase().contains(filterPattern.toLowerCase()) &&
                                !row.getSect().toLowerCase().contains(filterPattern.toLowerCase()) &&
                                !row.getTahun().toLowerCase().contains(filterPattern.toLowerCase()) &&
                                !row.getQuartal().toLowerCase().contains(filterPattern.toLowerCase()) &&
                                !row.getEgi().toLowerCase().contains(filterPattern.toLowerCase())){
                            continue;
                        }else {
                            filteredList.add(row);
                        }
                    }
                }
                // The filtered list is returned here and assigned to the adapter in
                // publishResults.
                result = filteredList;  //here we filtered
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread, so swapping the list and notifying here keeps getItemCount
            // and onBindViewHolder consistent with each other.
            adapter.filteredItems = (ArrayList<ClsQuarotixListCertificationMekanik>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CertificationViewHolder holder2 = (CertificationViewHolder) holder;
        // Each field is read from filteredItems at the bound position, so the row shows whatever
        // list the last filter published; for nrp N and name X the first line reads "Mekanik : N -
        // X".
        holder2.kodeUnit.setText(new StringBuilder("Mekanik : ").append(filteredItems.get(position).getNrp()).append(" - ").append(filteredItems.get(position).getNama()).toString());
        holder2.data.setText(filteredItems.get(position).getCompetency());
        String updateAt = filteredItems.get(position).getUpdateat().toString();
        // Converts from the pattern with a literal T to a day, month-name, year and time pattern;
        // an empty result leaves the raw toString() text in place.
        String formatted = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm", updateAt);
        if (!formatted.isEmpty()) {
            updateAt = formatted;
        }
        // Updateat is shown reformatted, falling back to toString() as it stands, so
        // getUpdateat() must be non-null or binding throws.
        holder2.dataDesc.setText(filteredItems.get(position).getTahun() + " / " + filteredItems.get(position).getQuartal() + " - " + filteredItems.get(position).getSect() + " | Update at : " + updateAt);
        holder2.tanggal.setText(new StringBuilder("Asesor : ").append(filteredItems.get(position).getAsesor()).toString());
        holder2.statusNotif.setText(filteredItems.get(position).getStatus());
        holder2.statusPrm.setText(filteredItems.get(position).getEgi() + " | " + filteredItems.get(position).getPnc());
        // A new listener object is attached on every bind, replacing the one from the holder's
        // previous row.
        holder2.masterLayout.setOnClickListener(new NoOpClickListener(this));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout and holder type, which the cast in onBindViewHolder
        // relies on.
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_quarotix_list_certification_mekanik, parent, false);

        return new app.dashboard.adapter.CertificationAdapter.CertificationViewHolder(v);
    }

    /**
     * Looks up the row's views once per inflation so later binds reuse them; a layout missing one
     * of the bound ids leaves that field null.
     */
    public class CertificationViewHolder extends RecyclerView.ViewHolder {

        public TextView kodeUnit, data, tanggal, statusNotif, statusPrm, dataDesc;
        public LinearLayout masterLayout;

        public CertificationViewHolder(View itemView) {
            super(itemView);
            Context context = this.itemView.getContext();
            kodeUnit = itemView.findViewById(R.id.kode_unit);

            data = itemView.findViewById(R.id.data_);
            dataDesc = itemView.findViewById(R.id.data_desc);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            LinearLayout statusLayout = itemView.findViewById(R.id.lnr_status);
            View indicatorView = itemView.findViewById(R.id.v_indicator);
            TextView status = itemView.findViewById(R.id.tv_status);
            tanggal = itemView.findViewById(R.id.tv_tanggal);
            statusNotif = itemView.findViewById(R.id.tv_status_notif);
            statusPrm = itemView.findViewById(R.id.tv_status_prm);
            CheckBox select = itemView.findViewById(R.id.rdCheck);
        }
    }

}
