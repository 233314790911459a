/*
 * Lists ClsTimesP2H records for approval in a RecyclerView and lets the user narrow them by NRP.
 * The list passed in becomes both allItems and visibleItems. The filter searches allItems and
 * swaps in a new visibleItems, and onBindViewHolder reads only visibleItems, so every position
 * refers to the filtered list. Each row shows unit, date, shift and approver details, plus a
 * percentage, a status layout and an indicator colour chosen from the approval flag and the
 * status. Row clicks go to listener objects built from this adapter together with either the
 * position or the item.
 */
package app.times.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class TimesP2hApprovalAdapter extends RecyclerView.Adapter implements Filterable {

    public View view;
    public Context context;
    /**
     * The list the rows show; it stays the same object as allItems until a non-empty query is
     * published.
     */
    public List<ClsTimesP2H> visibleItems;
    public List<ClsTimesP2H> allItems;
    /**
     * Passed on to a P2hClickListener2 for each bound row.
     */
    public ApprovalClickListener listener;

    public TimesP2hApprovalAdapter(Context context, List<ClsTimesP2H> items, ApprovalClickListener listener) {
        this.context = context;
        this.visibleItems = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // As with any Android Filter, performFiltering runs off the main thread and publishResults
        // runs on it; only publishResults changes visibleItems.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsTimesP2H> results;

                // An empty query returns allItems itself, not a copy, which restores the full
                // list. Otherwise a case-insensitive substring test on NRP decides: query "12"
                // keeps NRP "A123" and drops "B456".
                if(charString.isEmpty()) {
                    results = allItems;
                }
                else {
                    List<ClsTimesP2H> filteredList = new ArrayList<>();
                    for(ClsTimesP2H itemslist : allItems) {
                        if(TextUtils.isEmpty(itemslist.getNrp())) {
                            // no NRP to match against
                            continue;
                        }
                        if (itemslist.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(itemslist);
                        }
                    }

                    // visibleItems is assigned only in publishResults on the main thread.
                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result is cast to ArrayList, so allItems must be an ArrayList for an empty
                // query to publish.
                visibleItems = (ArrayList<ClsTimesP2H>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null visibleItems counts as zero rows.
        return visibleItems == null ? 0 : visibleItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ApprovalViewHolder approvalViewHolder = (ApprovalViewHolder) holder;

        // Hidden on every bind, so approval rows never show the delete control.
        approvalViewHolder.deleteLayout.setVisibility(View.GONE);
        // The stored tanggal is parsed as yyyyMMdd and shown as dd-MMM-yyyy.
        String date = ApiContainer.convertDateFormat("yyyyMMdd","dd-MMM-yyyy",visibleItems.get(position).getTanggal());
        approvalViewHolder.unitText.setText(visibleItems.get(position).getEquipno());
        approvalViewHolder.dateText.setText(date);
        approvalViewHolder.shiftText.setText(visibleItems.get(position).getOprShift());
        approvalViewHolder.approveByText.setText(visibleItems.get(position).getApprove_by());
        approvalViewHolder.approveRemarkText.setText(visibleItems.get(position).getApprove_remark());

        // The approval flag is compared with the string "true" and takes priority over status.
        // getIsapprove, and getStatus for rows not approved, must be non-null because equals is
        // called on them.
        if (visibleItems.get(position).getIsapprove().equals("true")){
            approvalViewHolder.statusText.setText("100.00%");

            // Every branch sets all three layouts and all three indicators, so a recycled row
            // keeps nothing from its previous binding.
            approvalViewHolder.draftedLayout.setVisibility(View.GONE);
            approvalViewHolder.submittedLayout.setVisibility(View.VISIBLE);
            approvalViewHolder.sentToServerLayout.setVisibility(View.GONE);

            approvalViewHolder.greenIndicator.setVisibility(View.VISIBLE);
            approvalViewHolder.redIndicator.setVisibility(View.GONE);
            approvalViewHolder.yellowIndicator.setVisibility(View.GONE);
        }
        else{
            // For rows not approved, "awal" shows 33.33% and "istirahat" shows 66.66%, both with
            // the drafted layout and red indicator. Any other status shows "100%" with the
            // sent-to-server layout and yellow indicator. For example, isapprove "false" with
            // status "istirahat" gives 66.66%, drafted, red.
            if (visibleItems.get(position).getStatus().equals("awal")){
                approvalViewHolder.statusText.setText("33.33%");

                approvalViewHolder.draftedLayout.setVisibility(View.VISIBLE);
                approvalViewHolder.submittedLayout.setVisibility(View.GONE);
                approvalViewHolder.sentToServerLayout.setVisibility(View.GONE);

                approvalViewHolder.greenIndicator.setVisibility(View.GONE);
                approvalViewHolder.redIndicator.setVisibility(View.VISIBLE);
                approvalViewHolder.yellowIndicator.setVisibility(View.GONE);
            }
            else if (visibleItems.get(position).getStatus().equals("istirahat")){
                approvalViewHolder.statusText.setText("66.66%");

                approvalViewHolder.draftedLayout.setVisibility(View.VISIBLE);
                approvalViewHolder.submittedLayout.setVisibility(View.GONE);
                approvalViewHolder.sentToServerLayout.setVisibility(View.GONE);

                approvalViewHolder.greenIndicator.setVisibility(View.GONE);
                approvalViewHolder.redIndicator.setVisibility(View.VISIBLE);
                approvalViewHolder.yellowIndicator.setVisibility(View.GONE);
            }
            else{
                approvalViewHolder.statusText.setText("100%");

                approvalViewHolder.draftedLayout.setVisibility(View.GONE);
                approvalViewHolder.submittedLayout.setVisibility(View.GONE);
                approvalViewHolder.sentToServerLayout.setVisibility(View.VISIBLE);

                approvalViewHolder.greenIndicator.setVisibility(View.GONE);
                approvalViewHolder.redIndicator.setVisibility(View.GONE);
                approvalViewHolder.yellowIndicator.setVisibility(View.VISIBLE);
            }
        }

        // masterLayout listeners get the position captured at bind time, while itemView listeners
        // get the item object itself.
        approvalViewHolder.masterLayout.setOnClickListener(new P2hApprovalClickListener(this, position));

        approvalViewHolder.deleteLayout.setOnClickListener(new P2hApprovalDeleteListener(this, position));

        ClsTimesP2H item = visibleItems.get(position);

        ApprovalClickListener mClickListener = this.listener;
        // The listener is attached to this holder's own row.
        holder.itemView.setOnClickListener(new P2hClickListener2(this, mClickListener, item));

        ClsTimesP2H item1 = visibleItems.get(position);

        ApprovalClickListener mClickListener1 = this.listener;
        holder.itemView.setOnClickListener(new P2hClickListener2(this, mClickListener1, item1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view holds the most recently inflated row; each holder keeps its own references.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_p2h_approval, parent, false);
        return new ApprovalViewHolder(view);
    }

    /**
     * Looks up the row's text views, the three status layouts, the three indicators, the master
     * layout and the delete layout once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ApprovalViewHolder extends RecyclerView.ViewHolder {

        public TextView unitText, dateText, shiftText, statusText, approveByText, approveRemarkText;
        public LinearLayout draftedLayout, sentToServerLayout, submittedLayout, masterLayout;
        public View greenIndicator, yellowIndicator, redIndicator;
        public RelativeLayout deleteLayout;

        public ApprovalViewHolder (View view) {
            super(view);
            Context context = itemView.getContext();

            draftedLayout = view.findViewById(R.id.lnr_status_drafted);
            sentToServerLayout = view.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = view.findViewById(R.id.lnr_status_submitted);

            unitText = view.findViewById(R.id.txt_unit);
            dateText = view.findViewById(R.id.txt_tanggal);
            shiftText = view.findViewById(R.id.txt_shift);

            TextView hmAwal = view.findViewById(R.id.txt_hm_awal);
            TextView hmAkhir = view.findViewById(R.id.txt_hm_akhir);
            TextView durasi = view.findViewById(R.id.txt_durasi_hm);

            masterLayout = view.findViewById(R.id.rv_master);

            greenIndicator = view.findViewById(R.id.v_indicatorhijau);
            redIndicator = view.findViewById(R.id.v_indicatormerah);
            yellowIndicator = view.findViewById(R.id.v_indicatorkuning);

            statusText = view.findViewById(R.id.txt_status);

            TextView remarkText = view.findViewById(R.id.txt_keterangan);
            approveByText = view.findViewById(R.id.txt_approve_by);
            approveRemarkText = view.findViewById(R.id.txt_approve_remark);

            deleteLayout = view.findViewById(R.id.rv_hapus);
        }
    }

    /**
     * Declares no methods; the adapter only hands the instance to P2hClickListener2.
     */
    public interface ApprovalClickListener {  }
}
