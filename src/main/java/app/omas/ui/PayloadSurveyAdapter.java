/*
 * RecyclerView adapter for joint survey payload rows, with a text filter. Binding reads from items
 * and fills each row's payload, joint survey, lokasi, period and percentage texts. In approval
 * mode it also sets an approve click handler on rows that are not yet approved. Filtering searches
 * filteredItems and publishes its result by replacing items and notifying the adapter.
 * getItemCount and binding then follow the filtered list, and an empty query restores the full
 * list.
 */
package app.omas.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.model.ClsPayloadJointSurvey;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PayloadSurveyAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * List that binding and getItemCount read; it starts as the constructor's list and is replaced
     * by each published filter result.
     */
    public List<ClsPayloadJointSurvey> items;
    /**
     * Set in both constructors to the same list object as items; the filter always searches this
     * one, so an empty query republishes it as the full list.
     */
    public List<ClsPayloadJointSurvey> filteredItems;

    /**
     * Handed to each row's SurveyRowNoOpListener on bind; the two-argument constructor leaves it
     * null.
     */
    public PayloadSurveyAdapter.OnSurveyItemListener listener;
    public View itemView;
    /**
     * Compared with "approval" on every bind, so it must be non-null by then; only the
     * four-argument constructor sets it.
     */
    public String mode;


    /**
     * The context argument is not kept; ViewUtils.createDates runs before the lists are assigned.
     */
    public PayloadSurveyAdapter(Context context, List<ClsPayloadJointSurvey> items, String mode, OnSurveyItemListener listener) {
        ViewUtils.createDates();
        this.items = items;
        this.filteredItems = items;

        this.listener = listener;
        this.mode = mode;
    }

    public PayloadSurveyAdapter(Context context, List<ClsPayloadJointSurvey> items) {
        ViewUtils.createDates();
        this.items = items;
        this.filteredItems = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last inflated view is kept in a field; binding attaches its click listener to the
        // holder's own view.
        itemView = ViewUtils.inflateLayout(parent, R.layout.rv_list_payload_joint_survey_period, parent, false);
        return new SurveyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayloadSurveyAdapter.SurveyViewHolder itemHolder = (PayloadSurveyAdapter.SurveyViewHolder) holder;

        // Each row text is a fixed label followed by the row's value, built through
        // ViewUtils.newBuilder and append.
        itemHolder.tvPayload.setText(ViewUtils.newBuilder("Payload : ").append(items.get(position).getPayload()).toString());

        itemHolder.tvJointSurvey.setText(ViewUtils.newBuilder("Joint Survey : ").append(items.get(position).getJoint_survey()).toString());

        itemHolder.tvLokasi.setText(ViewUtils.newBuilder("Lokasi : ").append(items.get(position).getLokasi()).toString());

        itemHolder.tvPeriod.setText(items.get(position).getPeriod());

        itemHolder.tvPercentage.setText(items.get(position).getPersentase());

        // A new listener is attached on every bind, so a recycled holder always carries the item
        // now bound to it.
        itemHolder.itemView.setOnClickListener(new SurveyRowNoOpListener(this,listener,items.get(position)));
        // In approval mode, rows that are not "Approved" also get a layout click handler; other
        // rows have it cleared.
        if(mode.equals("approval")){
            // The status must equal "Approved" exactly, case included; a null status throws here.
            if(!items.get(position).getStatus().equals("Approved")){
                // The position is captured at bind time; each filter publish calls
                // notifyDataSetChanged, which rebinds rows and refreshes it.
                itemHolder.layoutItem.setOnClickListener(new PayloadSurveyApproveClickListener(this,position));
            } else {
                // Clearing is needed because holders are recycled: without it an approved row
                // could keep a handler set earlier for an unapproved row.
                itemHolder.layoutItem.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts items, so after a filter publish it reports the filtered size.
        return items.size();
    }

    public class SurveyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPercentage,tvPeriod,tvPayload,tvJointSurvey,tv_status,tv_status2, tvLokasi;
        public RelativeLayout layout_status,layout_indicator;
        public LinearLayout layoutItem;


        public SurveyViewHolder(View itemView) {
            super(itemView);
            tvPercentage = itemView.findViewById(R.id.txt_persentase);
            tvPeriod = itemView.findViewById(R.id.txt_period);
            tvPayload = itemView.findViewById(R.id.txt_payload);
            tvJointSurvey= itemView.findViewById(R.id.txt_joint_survey);
            tv_status= itemView.findViewById(R.id.tv_status);
            tv_status2= itemView.findViewById(R.id.tv_status2);
            tvLokasi= itemView.findViewById(R.id.txt_lokasi);
            // Resolved by ViewUtils.findViewsChain from three ids and cast to RelativeLayout, so
            // the view it returns must be one.
            layout_indicator = (RelativeLayout) ViewUtils.findViewsChain(itemView, R.id.v_indicatormerah, R.id.v_indicatorhijau, R.id.rlt_hijau);
            layout_status = itemView.findViewById(R.id.rlt_merah);
            layoutItem = itemView.findViewById(R.id.lnr);
        }
    }

    /**
     * Created lazily by getFilter and reused afterwards, so each filter request goes through one
     * SurveyFilter.
     */
    private Filter filter;

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new PayloadSurveyAdapter.SurveyFilter(this);
        return filter;
    }

    /**
     * Filters on a background thread; adapter.items is assigned only when publishing.
     */
    public class SurveyFilter extends Filter{

        public final PayloadSurveyAdapter adapter;

        public SurveyFilter(PayloadSurveyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String charString = charSequence.toString();
            List<ClsPayloadJointSurvey> result;
            // An empty query returns the source list object itself, not a copy.
            if (charString.isEmpty()) {
                result = adapter.filteredItems;
            } else {
                ArrayList<ClsPayloadJointSurvey> filteredList = new ArrayList<>();
                // Matching is a case-insensitive substring test on payload, joint survey, lokasi
                // and period, e.g. query "pit" matches a lokasi of "Pit 3".
                for (ClsPayloadJointSurvey row : adapter.filteredItems) {
                    // Any exception for a row, such as a null field, drops that row from the
                    // result without stopping the loop.
                    try {
                        // rows without a payload are matched by date only
                        if (TextUtils.isEmpty(row.getPayload())) {
                            if (row.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else if (row.getPayload().toLowerCase().contains(charString.toLowerCase()) == true ||
                                row.getJoint_survey().toLowerCase().contains(charString.toLowerCase()) == true ||
                                row.getLokasi().toLowerCase().contains(charString.toLowerCase()) == true ||
                                row.getPeriod().toLowerCase().contains(charString.toLowerCase()) == true) {
                            filteredList.add(row);
                        }
                    } catch (Exception ignored){}
                }
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The cast requires an ArrayList: the filtered path always builds one, and the
            // empty-query path returns filteredItems, so the list given to the constructor must be
            // an ArrayList too.
            adapter.items = (ArrayList<ClsPayloadJointSurvey>) filterResults.values;
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Marker type with no methods; in this adapter it is stored and passed on to each row's
     * SurveyRowNoOpListener.
     */
    public interface OnSurveyItemListener{
    }


}
