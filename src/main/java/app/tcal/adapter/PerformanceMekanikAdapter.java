/*
 * Shows mechanic performance records in a RecyclerView and narrows them with a text filter. Both
 * constructors point fullList and filteredList at the same caller-supplied list. getItemCount and
 * onBindViewHolder read only filteredList. PerformanceMekanikFilter searches fullList on a worker
 * thread, and its publishResults swaps filteredList and refreshes the view. Each bound row gets
 * two click listeners: one on the row view built from the record, and one on its root layout built
 * from the position.
 */
package app.tcal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.tcal.model.ClsRetListPerformanceMekanik;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class PerformanceMekanikAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Declares no methods; an instance is only handed through to MekanikClickListener for each
     * row.
     */
    public interface OnMekanikClickListener {}

    /**
     * Looks up the row's views once, when the holder is created. onBindViewHolder writes only to
     * the views kept in fields; the rest are looked up into locals that go out of scope when the
     * constructor returns.
     */
    public class MekanikViewHolder extends RecyclerView.ViewHolder {
        public TextView brandText;
        public TextView districtText;
        public TextView jenisToolsText;
        public TextView nextKalibrasiText;
        public TextView overdueText;
        public RelativeLayout rootLayout;
        public TextView signatureText;
        public TextView snText;
        public TextView tglKalibrasiText;
        public TextView posisiText;


        public MekanikViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            this.signatureText = itemView.findViewById(R.id.txt_signature);
            this.districtText = itemView.findViewById(R.id.txt_district);
            this.jenisToolsText = itemView.findViewById(R.id.txt_jenistools);
            this.brandText = itemView.findViewById(R.id.txt_brand);
            this.overdueText = itemView.findViewById(R.id.txt_overdue);
            this.snText = itemView.findViewById(R.id.txt_sn);
            this.rootLayout = itemView.findViewById(R.id.rv_master);
            this.posisiText = itemView.findViewById(R.id.txt_posisi);

            RelativeLayout relativeLayout = (RelativeLayout) ViewUtils.findViewsChain(itemView, R.id.v_indicatorhijau, R.id.v_indicatormerah, R.id.lnr_status);
            RelativeLayout status2 = itemView.findViewById(R.id.lnr_status2);
            TextView approvedText = itemView.findViewById(R.id.txt_approved);

            TextView textView = itemView.findViewById(R.id.tv_tgl);
            TextView textView2 = itemView.findViewById(R.id.tv_bln);
            TextView textView3 = itemView.findViewById(R.id.tv_thn);

            this.tglKalibrasiText = itemView.findViewById(R.id.txt_tgl_kalibrasi);
            this.nextKalibrasiText = itemView.findViewById(R.id.txt_next_kalibrasi);
            TextView statusWelnezaText = itemView.findViewById(R.id.txt_statussertifikatsi);

        }
    }

    public Context context;
    /**
     * The unfiltered source that the filter searches. It is the same list object the caller passed
     * in, not a copy, so changes to that list show up here.
     */
    public List<ClsRetListPerformanceMekanik> fullList;
    /**
     * What the RecyclerView actually shows. It starts as the same object as fullList and is
     * replaced by the filter's result in publishResults.
     */
    public List<ClsRetListPerformanceMekanik> filteredList;
    public OnMekanikClickListener listener;
    public View rowView;

    public Filter getFilter() {
        return new PerformanceMekanikFilter();
    }

    /**
     * Reads filteredList, so the count changes only after publishResults has replaced it.
     */
    public int getItemCount() {
        return this.filteredList.size();
    }

    /**
     * Binds the record at position in filteredList, so position must be below getItemCount. The
     * listeners capture the record or the index at bind time, so they stay tied to that binding
     * until the row is bound again.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PerformanceMekanikAdapter.MekanikViewHolder mekanikViewHolder = (PerformanceMekanikAdapter.MekanikViewHolder) holder;

        mekanikViewHolder.signatureText.setText(filteredList.get(position).getNrp_mechanic());
        mekanikViewHolder.districtText.setText(filteredList.get(position).getNrp_mechanic());
        mekanikViewHolder.jenisToolsText.setText(filteredList.get(position).getName());
        mekanikViewHolder.brandText.setText(filteredList.get(position).getDistrik());
        mekanikViewHolder.snText.setText(filteredList.get(position).getTotal_eksekusi_inseconds());
        mekanikViewHolder.posisiText.setText(filteredList.get(position).getPerformance());
        mekanikViewHolder.overdueText.setText(filteredList.get(position).getNrp_mechanic());
        mekanikViewHolder.tglKalibrasiText.setText(ViewUtils.newBuilder("Create By: ").append(filteredList.get(position).getDistrik()).toString());
        mekanikViewHolder.nextKalibrasiText.setText(ViewUtils.newBuilder("Status: ").append(filteredList.get(position).getDistrik()).toString());

        // The listener is set on the bound holder's own row view.
        mekanikViewHolder.itemView.setOnClickListener(new MekanikClickListener(this, this.listener, filteredList.get(position)));
        // Unlike the row listener, this one captures the position index rather than the record
        // itself.
        mekanikViewHolder.rootLayout.setOnClickListener(new app.tcal.adapter.RetStatusClickListener(this, position));


    }

    /**
     * Keeps the inflated row in rowView as a side effect.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on each call, so rowView refers only to the most recently created row.
        this.rowView = ViewUtils.inflateLayout(parent, R.layout.rv_ret_listalattiga, parent, false);
        return new PerformanceMekanikAdapter.MekanikViewHolder(this.rowView);
    }

    /**
     * Keeps the listener that every row's MekanikClickListener receives. The pageTitle argument is
     * not stored, and the list is shared with the caller rather than copied.
     */
    public PerformanceMekanikAdapter(Context context, List<ClsRetListPerformanceMekanik> mekaniks,String pageTitle, OnMekanikClickListener listener) {
        ViewUtils.createDates();
        this.context = context;
        filteredList = mekaniks;
        fullList = mekaniks;
        this.listener = listener;

    }

    /**
     * This constructor leaves listener null, and that null is what each row's MekanikClickListener
     * receives.
     */
    public PerformanceMekanikAdapter(Context context, List<ClsRetListPerformanceMekanik> mekaniks) {
        ViewUtils.createDates();
        this.context = context;
        filteredList = mekaniks;
        fullList = mekaniks;

    }

    public class PerformanceMekanikFilter extends Filter {
        /**
         * Matches the query as a case-insensitive substring, and an empty query returns fullList
         * itself rather than a copy. Example: the query "ab" keeps a record named "Abdul" or one
         * whose NRP contains "ab". When a record's district is set, the query also keeps one whose
         * district is "KABU".
         */
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            // charSequence must be non-null, since toString is called on it.
            String charString = charSequence.toString();

            // The adapter's shown list is only replaced when results are published
            List<ClsRetListPerformanceMekanik> results;
            if (charString.isEmpty()) {
                results = fullList;
            } else {
                // This local list hides the adapter's filteredList field, which stays untouched
                // until publishResults.
                ArrayList<ClsRetListPerformanceMekanik> filteredList = new ArrayList<>();
                for (ClsRetListPerformanceMekanik mekanik : fullList) {

                    // Without a district, only the name and NRP are matched
                    if (TextUtils.isEmpty(mekanik.getDistrik())) {
                        // getName and getNrp_mechanic are dereferenced here, so both must be
                        // non-null for every record in fullList.
                        if (mekanik.getName().toLowerCase().contains(charString.toLowerCase()) || mekanik.getNrp_mechanic().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(mekanik);
                        }
                    } else {
                        if (mekanik.getNrp_mechanic().toLowerCase().contains(charString.toLowerCase()) ||
                                mekanik.getName().toLowerCase().contains(charString.toLowerCase()) ||
                                mekanik.getDistrik().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(mekanik);
                        }

                    }
                }

                results = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = results;
            return filterResults;
        }

        /**
         * The raw ArrayList cast holds for the filtered branch. For an empty query the result is
         * fullList, so the list given to the constructor must itself be an ArrayList.
         */
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filteredList = (ArrayList) filterResults.values;
            // notifyDataSetChanged rebinds every visible row, which also replaces their click
            // listeners with ones built for the new contents.
            notifyDataSetChanged();
        }
    }
}
