/*
 * Lists high-risk plan records as numbered cards and narrows them with a text search. highRisks is
 * the list shown and allHighRisks is the full list; both start as the same list passed to the
 * constructor. SearchFilter builds a new list from allHighRisks and puts it in highRisks, leaving
 * allHighRisks unchanged. Binding fills each text field, turning nulls into blanks and dates into
 * dd/MM/yyyy, and shows bodyView only on the last row. The context argument is not kept.
 */
package app.sap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsHighrisk;

import java.util.ArrayList;
import java.util.List;

public class HighRiskAdapter extends RecyclerView.Adapter<HighRiskAdapter.HighRiskViewHolder> implements Filterable {

    /**
     * This is the list being shown, and publishResults replaces it, so a reference taken earlier
     * may no longer be the shown list.
     */
    public List<ClsHighrisk> highRisks;
    /**
     * Every filter run searches this list, and an empty query puts this same list back on screen.
     */
    public List<ClsHighrisk> allHighRisks;

    public HighRiskAdapter(Context context, List<ClsHighrisk> highRisks) {
        this.highRisks = highRisks;
        this.allHighRisks = highRisks;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is returned on each call.
        return new SearchFilter(this);
    }

    @Override
    public int getItemCount() {
        return highRisks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HighRiskViewHolder holder, int position) {
        // The number is position + 1 in the shown list, so after filtering the matching rows are
        // numbered from 1 again.
        holder.tvNo.setText(String.valueOf(position + 1));

        holder.tvDistrik.setText(ApiContainer.nullToBlank(highRisks.get(position).getDistrik()));
        holder.tvPlanningHighRisk.setText(ApiContainer.nullToBlank(highRisks.get(position).getLokasi_hr()));
        holder.tvActivity.setText(ApiContainer.nullToBlank(highRisks.get(position).getActivity()));
        holder.tvLocation.setText(ApiContainer.nullToBlank(highRisks.get(position).getLokasi_pelaksanaan()));
        // A null date shows as empty text. Otherwise the stored timestamp is reformatted to
        // dd/MM/yyyy, and the same is done for the stop date below.
        holder.tvStartDate.setText(highRisks.get(position).getStart_date() != null ? DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", highRisks.get(position).getStart_date()) : "");
        holder.tvStopDate.setText(highRisks.get(position).getStop_date() != null ? DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", highRisks.get(position).getStop_date()) : "");
        holder.tvDeptInCharge.setText(ApiContainer.nullToBlank(highRisks.get(position).getDept_in_charge()));
        holder.tvNrpGl1.setText(ApiContainer.nullToBlank(highRisks.get(position).getNrp_gl_1()));
        holder.tvNrpGl2.setText(ApiContainer.nullToBlank(highRisks.get(position).getNrp_gl_2()));
        holder.tvNrpGl3.setText(ApiContainer.nullToBlank(highRisks.get(position).getNrp_gl_3()));
        holder.tvNrpMic.setText(ApiContainer.nullToBlank(highRisks.get(position).getNrp_mic_1()));
        holder.tvNrpSh1.setText(ApiContainer.nullToBlank(highRisks.get(position).getNrp_sh_1()));
        holder.tvNrpSh2.setText(ApiContainer.nullToBlank(highRisks.get(position).getNrp_sh_2()));
        holder.tvNrpDh.setText(ApiContainer.nullToBlank(highRisks.get(position).getNrp_dh()));
        holder.tvApprovedBy.setText(ApiContainer.nullToBlank(highRisks.get(position).getApproved_by()));

        // The listener gets the bind-time position, which indexes the currently shown (possibly
        // filtered) list.
        holder.itemLayout.setOnClickListener(new HighriskClickListener(this, position));
        // Only the last row shows bodyView. For example, with 4 rows only position 3 matches,
        // since 4 == 3 + 1.
        if (highRisks.size() == position + 1) {
            holder.bodyView.setVisibility(View.VISIBLE);
        } else {
            holder.bodyView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public HighRiskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_list_highrisk, parent, false);
        return new HighRiskViewHolder(v);
    }

    public class HighRiskViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDistrik, tvPlanningHighRisk, tvActivity, tvLocation, tvStartDate, tvStopDate, tvDeptInCharge, tvNrpGl1, tvNrpGl2, tvNrpGl3, tvNrpMic, tvNrpSh1, tvNrpSh2, tvNrpDh, tvApprovedBy, tvNo;
        public LinearLayout itemLayout;
        public View bodyView;

        public HighRiskViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNo = itemView.findViewById(R.id.tv_no);
            tvDistrik = itemView.findViewById(R.id.tv_distrik);
            tvPlanningHighRisk = itemView.findViewById(R.id.tv_planning_high_risk);
            tvActivity = itemView.findViewById(R.id.tv_detail_aktivitas);
            tvLocation = itemView.findViewById(R.id.tv_lokasi_pelaksanaan);
            tvStartDate = itemView.findViewById(R.id.tv_mulai);
            tvStopDate = itemView.findViewById(R.id.tv_selesai);
            tvDeptInCharge = itemView.findViewById(R.id.tv_dept_in_charge);
            tvNrpGl1 = itemView.findViewById(R.id.tv_nrp_gl_1);
            tvNrpGl2 = itemView.findViewById(R.id.tv_nrp_gl_2);
            tvNrpGl3 = itemView.findViewById(R.id.tv_nrp_gl_3);
            tvNrpMic = itemView.findViewById(R.id.tv_nrp_mic);
            tvNrpSh1 = itemView.findViewById(R.id.tv_nrp_sh_1);
            tvNrpSh2 = itemView.findViewById(R.id.tv_nrp_sh_2);
            tvNrpDh = itemView.findViewById(R.id.tv_nrp_dh);
            tvApprovedBy = itemView.findViewById(R.id.tv_nrp_approved_by);
            itemLayout = itemView.findViewById(R.id.item_hr);
            bodyView = itemView.findViewById(R.id.v_body);
        }
    }

    public class SearchFilter extends Filter {
        public final HighRiskAdapter adapter;

        public SearchFilter(HighRiskAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * Android's Filter runs this method on a worker thread, so it only builds a result and
         * leaves the adapter's shown list unchanged.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The constraint must not be null because toString is called on it.
            String charString = constraint.toString();
            FilterResults filterResults = new FilterResults();
            // An empty query returns the full list object itself, not a copy.
            if (charString.isEmpty()) {
                filterResults.values = adapter.allHighRisks;
            } else {
                ArrayList<ClsHighrisk> highRiskFiltered = new ArrayList<ClsHighrisk>();
                for (ClsHighrisk highRisk : adapter.allHighRisks) {
                    // Case-insensitive substring match over eleven fields, with null fields
                    // skipped. For example, the query "abc" matches a distrik of "XABCY". The SH,
                    // DH and approved-by fields are shown but not searched, and dates are matched
                    // against their raw stored text, not the dd/MM/yyyy display.
                    if ((highRisk.getDistrik() != null && highRisk.getDistrik().toLowerCase().contains(charString.toLowerCase()))
                            || (highRisk.getLokasi_hr() != null && highRisk.getLokasi_hr().toLowerCase().contains(charString.toLowerCase()))
                            || (highRisk.getActivity() != null && highRisk.getActivity().toLowerCase().contains(charString.toLowerCase()))
                            || (highRisk.getLokasi_pelaksanaan() != null && highRisk.getLokasi_pelaksanaan().toLowerCase().contains(charString.toLowerCase()))
                            || (highRisk.getStart_date() != null && highRisk.getStart_date().toLowerCase().contains(charString.toLowerCase()))
                            || (highRisk.getStop_date() != null && highRisk.getStop_date().toLowerCase().contains(charString.toLowerCase()))
                            || (highRisk.getDept_in_charge() != null && highRisk.getDept_in_charge().toLowerCase().contains(charString.toLowerCase()))
                            || (highRisk.getNrp_gl_1() != null && highRisk.getNrp_gl_1().toLowerCase().contains(charString.toLowerCase()))
                            || (highRisk.getNrp_gl_2() != null && highRisk.getNrp_gl_2().toLowerCase().contains(charString.toLowerCase()))
                            || (highRisk.getNrp_gl_3() != null && highRisk.getNrp_gl_3().toLowerCase().contains(charString.toLowerCase()))
                            || (highRisk.getNrp_mic_1() != null && highRisk.getNrp_mic_1().toLowerCase().contains(charString.toLowerCase()))) {
                        highRiskFiltered.add(highRisk);
                    }
                }

                filterResults.values = highRiskFiltered;
            }

            return filterResults;
        }

        /**
         * Android's Filter calls this on the main thread, so swapping the list and notifying here
         * is done on the UI thread.
         */
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds for the filtered ArrayList. For an empty query the value is the
            // constructor's list, so that list must also be an ArrayList.
            adapter.highRisks = (ArrayList<ClsHighrisk>) results.values;
            // A full refresh is used because the whole list object has been replaced.
            adapter.notifyDataSetChanged();
        }
    }
}
