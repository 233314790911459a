/*
 * Shows vaccination records in a RecyclerView and supports filtering through VaccineFilter. Each
 * row shows nrp, name, remarks, department, location and company. allItems and displayedItems
 * begin as the same list; the filter replaces displayedItems and rows are rebound from it. Rows
 * get no click handling.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.onepama.general.R;

import java.util.List;

public class VaccineListAdapter extends RecyclerView.Adapter<VaccineListAdapter.VaccineViewHolder> implements Filterable {

    /**
     * Source list the filter searches; filtering never replaces it.
     */
    public List<ClsVaksin> allItems;
    /**
     * Rows shown and indexed by position; getDisplayedItems exposes it so callers can read the
     * currently filtered set.
     */
    public List<ClsVaksin> displayedItems;
    public View currentView;


    public class VaccineViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpText;
        public TextView namaText;
        public TextView lokasiText;
        public TextView deptText;
        public TextView companyText;
        public TextView keteranganText;

        /**
         * Finds the six text views once per holder, for reuse across binds.
         */
        public VaccineViewHolder(View itemView) {

            super(itemView);

            Context context = itemView.getContext();
            LinearLayout master = itemView.findViewById(R.id.lnr_warna);
            LinearLayout master2 = itemView.findViewById(R.id.lnr_utama);
            nrpText = itemView.findViewById(R.id.nrp);
            namaText = itemView.findViewById(R.id.nama);
            companyText = itemView.findViewById(R.id.company);
            deptText = itemView.findViewById(R.id.dept);
            lokasiText = itemView.findViewById(R.id.lokasi);
            keteranganText = itemView.findViewById(R.id.keterangan);
        }
    }

    public VaccineListAdapter(Context context, List<ClsVaksin> allItems) {
        ViewUtils.createDates();
        this.displayedItems = allItems;
        this.allItems = allItems;
    }

    public VaccineListAdapter(Context context, List<ClsVaksin> allItems, String user, VaccineCallback callback) {
        ViewUtils.createDates();
        this.displayedItems = allItems;
        this.allItems = allItems;
    }

    /**
     * Returns the live list, so after filtering it holds only the matching rows.
     */
    public List<ClsVaksin> getDisplayedItems() {
        return displayedItems;
    }

    public interface VaccineCallback {
    }

    @Override
    public VaccineViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        this.currentView = ViewUtils.inflateLayout(view, R.layout.rv_vaksin_review_utama, view, false);
        return new VaccineViewHolder(this.currentView);
    }

    @Override
    public void onBindViewHolder (VaccineViewHolder viewHolder, int position) {
        // Every field is set on each bind, so a recycled holder keeps none of its previous row's
        // text.
        viewHolder.nrpText.setText(displayedItems.get(position).getNrp());
        viewHolder.namaText.setText(displayedItems.get(position).getNama());
        viewHolder.keteranganText.setText(displayedItems.get(position).getKeterangan());
        viewHolder.deptText.setText(displayedItems.get(position).getDepartemen());
        viewHolder.lokasiText.setText(displayedItems.get(position).getLokasi());
        viewHolder.companyText.setText(displayedItems.get(position).getCompany());

    }

    @Override
    public int getItemCount() {
        // Requires displayedItems to be non-null; a null list passed to a constructor throws here.
        return displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new VaccineFilter bound to this adapter.
        return new VaccineFilter(this);
    }
}
