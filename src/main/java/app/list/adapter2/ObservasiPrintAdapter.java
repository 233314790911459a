/*
 * RecyclerView adapter that shows transaction headers in rv_list_observasi rows and opens each
 * one's document page. items is the visible list and itemsFull is the unfiltered source.
 * ObservasiPrintFilter searches itemsFull and replaces items. Binding fills four text views from
 * the header and gives the root view an ObservasiHeaderClickListener, whose click does nothing. It
 * gives masterLayout an OpenDocsClickListener that opens the row's report in WebViewActivity.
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

public class ObservasiPrintAdapter extends RecyclerView.Adapter implements Filterable {
    // Provided a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ObservasiPrintViewHolder extends RecyclerView.ViewHolder {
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
         * Inner layout whose click opens the document page.
         */
        public RelativeLayout masterLayout;

        // Constructor for Adapter
        public ObservasiPrintViewHolder(View v) {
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
     * The list on screen. getItemCount, binding and OpenDocsClickListener all read it.
     */
    public List<ClsDocsTransHeader> items;
    /**
     * Source for filtering. The filter never reassigns it.
     */
    public List<ClsDocsTransHeader> itemsFull;
    /**
     * OpenDocsClickListener uses it both to build the Intent and to call startActivity.
     */
    public Context context;
    /**
     * Only passed on to ObservasiHeaderClickListener, because its interface declares no methods.
     */
    public OnPrintHeaderSelectedListener listener;

    // Constructor
    public ObservasiPrintAdapter(Context context, List<ClsDocsTransHeader> objects, String keyword,
                                 OnPrintHeaderSelectedListener listener) {

        ViewUtils.createDates();

        this.context = context;
        this.items = objects;
        this.itemsFull = objects;
        this.listener = listener;
    }

    /**
     * Leaves listener null. Behaviour does not change, because the root-view handler ignores
     * clicks either way.
     */
    public ObservasiPrintAdapter(Context context, List<ClsDocsTransHeader> objects) {

        ViewUtils.createDates();

        this.context = context;
        this.items = objects;
        this.itemsFull = objects;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter bound to this adapter.
        return new ObservasiPrintFilter(this);
    }

    @Override
    public int getItemCount() {
        // Size of the current list, which after filtering can be smaller than itemsFull.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ObservasiPrintViewHolder.
        ObservasiPrintViewHolder v = (ObservasiPrintViewHolder) holder;
        // Rows show "number - name" for both PIC and target. For example, number 1001 and name X
        // give "1001 - X".
        v.jenisTools.setText(items.get(position).getPic_nrp() + " - " +
                items.get(position).getPic_nama());
        v.brand.setText(items.get(position).getTarget_nrp() + " - " +
                items.get(position).getTarget_nama());
        // The district and date are shown as returned, without formatting.
        v.brands.setText(items.get(position).getDistrict());
        v.brandExtra.setText(items.get(position).getTanggal());

        // Handle item click and set the selection
        final ClsDocsTransHeader sbo = items.get(position);
        // The click listener is set on this holder's root view; its click handler does nothing.
        v.itemView.setOnClickListener(
                new ObservasiHeaderClickListener(this, listener, sbo));

        // Stores the position, so the pid is taken from whatever items holds at tap time.
        v.masterLayout.setOnClickListener(
                new OpenDocsClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_observasi,
                parent, false);

        // The view field is replaced on every inflation and holds only the latest row.
        return new ObservasiPrintViewHolder(view);
    }

    /**
     * Marker interface with no methods, so no selection callback can be made through it.
     */
    public interface OnPrintHeaderSelectedListener {
    }
}
