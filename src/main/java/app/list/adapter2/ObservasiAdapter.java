/*
 * RecyclerView adapter that shows transaction headers in rv_list_observasi rows and opens a review
 * screen for a tapped row. items is the list on screen and itemsFull is the source that
 * ObservasiFilter searches. Both start as the same list reference, and the filter's publishResults
 * later replaces only items. Each bind writes the PIC and target number and name, the district and
 * the date into the row. It then attaches two handlers: the whole row gets a HeaderClickListener
 * that passes the header to the listener, and masterLayout gets a TransItemClickListener that
 * opens the review form for the position.
 */
package app.list.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ObservasiAdapter extends RecyclerView.Adapter implements Filterable {
    // Provided a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ObservasiViewHolder extends RecyclerView.ViewHolder {
        // reference to object in rv_list_observasi.xml
        public TextView jenisTools;
        /**
         * Shows the target number and name.
         */
        public TextView brand;
        /**
         * Shows the district.
         */
        public TextView brands;
        /**
         * Shows the header's date text.
         */
        public TextView brandExtra;
        /**
         * Inner layout with its own click handler, separate from the one on the root view.
         */
        public RelativeLayout masterLayout;

        // Constructor for Adapter
        public ObservasiViewHolder(View v) {
            super(v);

            Context context = itemView.getContext();

            // This variable get from rv_list_observasi.xml
            jenisTools = v.findViewById(R.id.txt_jenistools);
            brand = v.findViewById(R.id.txt_brand);
            brands = v.findViewById(R.id.txt_brands);
            brandExtra = v.findViewById(R.id.txt_brandss);
            TextView overdue = v.findViewById(R.id.txt_overdue);
            TextView sn = v.findViewById(R.id.txt_sn);
            masterLayout = v.findViewById(R.id.rv_master);
            TextView posisi = v.findViewById(R.id.txt_posisi);
            RelativeLayout status = (RelativeLayout) ViewUtils.findViewsChain(v, R.id.v_indicatorhijau,
                    R.id.v_indicatormerah, R.id.lnr_status);
            RelativeLayout status2 = v.findViewById(R.id.lnr_status2);
            TextView approvedBy = v.findViewById(R.id.txt_approved);
            TextView tanggal = v.findViewById(R.id.tv_tgl);
            TextView bulan = v.findViewById(R.id.tv_bln);
            TextView tahun = v.findViewById(R.id.tv_thn);
            TextView tglKalibrasi = v.findViewById(R.id.txt_tgl_kalibrasi);
            TextView tglNextKalibrasi = v.findViewById(R.id.txt_next_kalibrasi);
            TextView status_sertifikatsi = v.findViewById(R.id.txt_statussertifikatsi);
        }
    }

    // Define member
    public View view;
    /**
     * The list on screen. getItemCount and onBindViewHolder read it, and TransItemClickListener
     * reads it at click time.
     */
    public List<ClsDocsTransHeader> items;
    /**
     * Unfiltered source list that the filter searches. Filtering never reassigns it, so each new
     * query starts from the full set.
     */
    public List<ClsDocsTransHeader> itemsFull;
    public Context context;
    /**
     * Receives a tapped row's header through HeaderClickListener. The two-argument constructor
     * leaves it null, and then root-view taps do nothing.
     */
    public OnHeaderSelectedListener listener;

    // Constructor
    public ObservasiAdapter(Context context, List<ClsDocsTransHeader> objects, String keyword,
                            OnHeaderSelectedListener listener) {

        ViewUtils.createDates();

        this.context = context;
        this.items = objects;
        this.itemsFull = objects;
        this.listener = listener;
    }

    /**
     * Leaves listener null. Taps on masterLayout still open the review screen.
     */
    public ObservasiAdapter(Context context, List<ClsDocsTransHeader> objects) {

        ViewUtils.createDates();

        this.context = context;
        this.items = objects;
        this.itemsFull = objects;
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter that reads this adapter's itemsFull and writes its items.
        return new ObservasiFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered list, not itemsFull.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds ObservasiViewHolder.
        ObservasiViewHolder v = (ObservasiViewHolder) holder;
        // Shows "number - name". For example, PIC number 1001 and name X give "1001 - X", and
        // string concatenation prints a null part as "null".
        v.jenisTools.setText(items.get(position).getPic_nrp() + " - " +
                items.get(position).getPic_nama());
        v.brand.setText(items.get(position).getTarget_nrp() + " - " +
                items.get(position).getTarget_nama());
        v.brands.setText(items.get(position).getDistrict());
        v.brandExtra.setText(items.get(position).getTanggal());

        // Handle item click and set the selection
        final ClsDocsTransHeader sbo = items.get(position);
        // The click listener is set on this holder's root view.
        v.itemView.setOnClickListener(
                new HeaderClickListener(this, listener, sbo));

        // The handler stores the position, not the header, so it resolves the row from items when
        // tapped.
        v.masterLayout.setOnClickListener(
                new TransItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_observasi,
                parent, false);

        // The view field is overwritten on each inflation, so it holds only the most recently
        // created row.
        return new ObservasiViewHolder(view);
    }

    /**
     * Callback through which HeaderClickListener hands over the header of a tapped row.
     */
    public interface OnHeaderSelectedListener {
        void onItemSelected(ClsDocsTransHeader sbo);
    }
}
