/*
 * RecyclerView adapter that shows productivity rows and narrows them by a region search. It keeps
 * a full list and a filtered list that start as the same object; the Filter from getFilter
 * computes a new filtered list, publishResults stores it and refreshes, and getItemCount and
 * onBindViewHolder read only the filtered list. Each bound row gets a click listener that hands
 * its row object to the ProductivityItemListener supplied at construction.
 */
package app.fleet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ProductivityAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Receives the tapped row; passed on to each ProductivityClickListener created in
     * onBindViewHolder.
     */
    public ProductivityItemListener listener;
    /**
     * Full, unfiltered rows; every filter pass reads from this list.
     */
    public List<ClsProductivity30Menit> productivity;
    /**
     * Rows currently displayed; the same object as productivity until a filter result is
     * published, and again whenever the pattern is empty.
     */
    public List<ClsProductivity30Menit> filteredProductivity;
    public View itemView;

    /**
     * Both list fields start as the same list object, so all rows show before any filtering; the
     * context argument is not kept.
     */
    public ProductivityAdapter(Context context, List<ClsProductivity30Menit> productivity, ProductivityItemListener bindProductivity) {
        this.filteredProductivity = productivity;
        this.productivity = productivity;
        this.listener = bindProductivity;
    }

    public class ProductivityViewHolder extends RecyclerView.ViewHolder {
        public TextView detailJamText;
        public TextView loaderIdText;
        public TextView draratixText;
        public TextView volumeText;
        public TextView pdtyText;
        public TextView keteranganText;

        public View merahIndicator;

        public LinearLayout keteranganFlagLayout;
        public LinearLayout masterLayout;

        /**
         * Looks up the row's child views once per holder, so each later bind only sets text,
         * backgrounds and listeners on the stored references.
         */
        public ProductivityViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            LinearLayout draftButtonLayout = itemView.findViewById(R.id.lnr_status_drafted);
            LinearLayout sendToServerLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            LinearLayout submitButtonLayout = itemView.findViewById(R.id.lnr_status_submitted);
            loaderIdText = itemView.findViewById(R.id.txt_act_loaderid);
            draratixText = itemView.findViewById(R.id.txt_draratix);
            volumeText = itemView.findViewById(R.id.txt_volume);
            pdtyText = itemView.findViewById(R.id.txt_pdty);


            keteranganFlagLayout = itemView.findViewById(R.id.keteranganflag);

            TextView hmAkhirText = itemView.findViewById(R.id.txt_hm_akhir);
            TextView durasiHmText = itemView.findViewById(R.id.txt_durasi_hm);

            itemView.findViewById(R.id.v_indicatorhijau);
            merahIndicator = itemView.findViewById(R.id.v_indicatormerah);
            detailJamText = itemView.findViewById(R.id.txt_produksidetiljam);
            keteranganText = itemView.findViewById(R.id.txt_keterangan);
            masterLayout = itemView.findViewById(R.id.rv_master);
        }
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread, so
        // the displayed list is only swapped on the UI thread.
        Filter filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                // An empty pattern returns the full list itself; any other pattern keeps rows
                // whose region contains it ignoring case, e.g. pattern "pit" keeps region "North
                // PIT 2" because "north pit 2" contains "pit".
                String patern = charSequence.toString();
                List<ClsProductivity30Menit> result;
                if (patern.isEmpty()) {
                    result = productivity;
                } else {
                    List<ClsProductivity30Menit> filteredList = new ArrayList<>();
                    for (ClsProductivity30Menit tmt : productivity) {
                        // An empty or null region can only match an empty pattern.
                        if (TextUtils.isEmpty(tmt.getRegion())) {
                            if (patern.isEmpty()) {
                                filteredList.add(tmt);
                            }
                        } else {
                            if (tmt.getRegion().toLowerCase().contains(patern.toLowerCase())) {
                                filteredList.add(tmt);
                            }
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list with the result and redraws all rows; for an empty
                // pattern the displayed list becomes the full list object again.
                filteredProductivity = (ArrayList<ClsProductivity30Menit>) filterResults.values;
                notifyDataSetChanged();
            }
        };

        return filter;
    }

    @Override
    public int getItemCount() {
        // A null filtered list counts as zero rows.
        return (filteredProductivity == null) ? 0 : filteredProductivity.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductivityViewHolder productivityVH = (ProductivityViewHolder) holder;


        String origin = "yyyy-MM-dd'T'hh:mm:ss";
        String target = "HH:mm";
        String datenya = filteredProductivity.get(position).getWaktu();
        String datenyha = ApiContainer.reformatDate(origin, target, datenya);

        // Each value comes from the filtered list at this position, so positions refer to
        // displayed rows, not to the full list.
        productivityVH.detailJamText.setText(filteredProductivity.get(position).getJam());
        productivityVH.loaderIdText.setText(filteredProductivity.get(position).getAct_loaderid());
        // Numbers are shown with Double.toString, e.g. 1200.0 appears as "1200.0" and 12.5 as
        // "12.5".
        productivityVH.draratixText.setText(Double.toString(filteredProductivity.get(position).getDraratix_epro()));
        productivityVH.volumeText.setText(Double.toString(filteredProductivity.get(position).getVolume_epro()));
        productivityVH.pdtyText.setText(Double.toString(filteredProductivity.get(position).getPdty()));
        productivityVH.keteranganText.setText(filteredProductivity.get(position).getStatus());
        // The status match ignores case, so "Tercapai" and "TERCAPAI" both take background6; any
        // other status takes background7 from a different R class.
        if (filteredProductivity.get(position).getStatus().toLowerCase().equals("tercapai")) {
            productivityVH.keteranganFlagLayout.setBackgroundResource(R.drawable.background6);
            // The red indicator is hidden for a met status and shown otherwise.
            productivityVH.merahIndicator.setVisibility(View.GONE);
        } else {
            productivityVH.merahIndicator.setVisibility(View.VISIBLE);
            productivityVH.keteranganFlagLayout.setBackgroundResource(com.calnovik.onepama.R.drawable.background7);
        }


        // A new listener is created on every bind and replaces the one a recycled view had for its
        // previous row.
        productivityVH.masterLayout.setOnClickListener(new DetailClickListener(this));

        // The row object is captured at bind time, so a click reports the row bound here until the
        // view is rebound.
        final ClsProductivity30Menit productivityItem = filteredProductivity.get(position);
        productivityVH.itemView.setOnClickListener(new ProductivityClickListener(this, listener, productivityItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ProductivityViewHolder productivityVH;
        // Every holder inflates the same row layout; the viewType argument i is not used.
        itemView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_list_pdty30menit, viewGroup, false);
        productivityVH = new ProductivityViewHolder(itemView);
        return productivityVH;
    }

    // interface
    public interface ProductivityItemListener {
        void onProductivitySelected(ClsProductivity30Menit datang);
    }
}
