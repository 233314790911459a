/*
 * Shows pending job entries in a RecyclerView and lets them be searched by text. The adapter keeps
 * two references: allItems, the full list given to a constructor, and items, the list now shown.
 * PendingJobFilter replaces items with a filtered list or with allItems again, and getItemCount
 * and binding read items. Each bound row gets a red, yellow or green status from its remark and
 * plan_activity. A click on a row hands that entry to the PendingClickCallback held in listener.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.DateFormatter;
import com.calnovik.general.model.ClsInputJobPending;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PendingJobAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Starts as the same list object as allItems; only the filter sets it to a different list.
     */
    public List<ClsInputJobPending> items;
    public List<ClsInputJobPending> allItems;
    /**
     * Holds the most recently inflated row and is replaced on every onCreateViewHolder call.
     */
    public View rootView;
    public PendingClickCallback listener;

    /**
     * This constructor leaves listener null, so every row's PendingItemClickListener gets a null
     * callback.
     */
    public PendingJobAdapter(android.content.Context context, List<ClsInputJobPending> items) {
        this.items = items;
        this.allItems = items;
    }

    // constructor
    public PendingJobAdapter(List<ClsInputJobPending> items, PendingClickCallback listener) {
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on each call; it holds no state of its own and works on this
        // adapter's fields.
        return new PendingJobFilter(this);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_pkh_gl, parent, false);
        return new PendingViewHolder(this.rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        ((PendingViewHolder) holder).fleetText.setText(items.get(position).getEquip_no());
        ((PendingViewHolder) holder).shiftText.setText(items.get(position).getShift());
        ((PendingViewHolder) holder).dayText.setText(DateFormatter.format("","", items.get(position).getTanggal()));
        ((PendingViewHolder) holder).monthText.setText(DateFormatter.format("","", items.get(position).getTanggal()));
        ((PendingViewHolder) holder).yearText.setText(DateFormatter.format("","yyyy", items.get(position).getTanggal()));

        // There are three states. Remark and plan_activity both null give red with statusLayout2.
        // A null or empty remark with a plan gives yellow with statusLayout3. Anything else gives
        // green with statusLayout. The first test ensures equals is reached only with a non-null
        // remark. For example, remark "" with plan "A" is yellow, remark "" with no plan is green,
        // and remark "ok" is green whatever the plan. Each branch sets all three indicators and
        // all three layouts because recycled holders keep the last row's state.
        if(items.get(position).getRemark() == null && items.get(position).getPlan_activity() == null) {
            ((PendingViewHolder) holder).approvedText.setText("");
            ((PendingViewHolder) holder).greenIndicator.setVisibility(View.GONE);
            ((PendingViewHolder) holder).yellowIndicator.setVisibility(View.GONE);
            ((PendingViewHolder) holder).redIndicator.setVisibility(View.VISIBLE);
            ((PendingViewHolder) holder).statusLayout.setVisibility(View.GONE);
            ((PendingViewHolder) holder).statusLayout3.setVisibility(View.GONE);
            ((PendingViewHolder) holder).statusLayout2.setVisibility(View.VISIBLE);
        } else if((items.get(position).getRemark() == null && items.get(position).getPlan_activity() != null)
                || (items.get(position).getRemark().equals("") && items.get(position).getPlan_activity() != null)) {
            ((PendingViewHolder) holder).approvedText.setText("" +items.get(position).getUpdateby());
            ((PendingViewHolder) holder).yellowIndicator.setVisibility(View.VISIBLE);
            ((PendingViewHolder) holder).greenIndicator.setVisibility(View.GONE);
            ((PendingViewHolder) holder).redIndicator.setVisibility(View.GONE);
            ((PendingViewHolder) holder).statusLayout3.setVisibility(View.VISIBLE);
            ((PendingViewHolder) holder).statusLayout.setVisibility(View.GONE);
            ((PendingViewHolder) holder).statusLayout2.setVisibility(View.GONE);
        } else {
            ((PendingViewHolder) holder).approvedText.setText("" +items.get(position).getUpdateby());
            ((PendingViewHolder) holder).yellowIndicator.setVisibility(View.GONE);
            ((PendingViewHolder) holder).greenIndicator.setVisibility(View.VISIBLE);
            ((PendingViewHolder) holder).redIndicator.setVisibility(View.GONE);
            ((PendingViewHolder) holder).statusLayout3.setVisibility(View.GONE);
            ((PendingViewHolder) holder).statusLayout.setVisibility(View.VISIBLE);
            ((PendingViewHolder) holder).statusLayout2.setVisibility(View.GONE);
        }

        // The entry object itself is captured, so a click delivers this entry rather than looking
        // up a position later.
        ClsInputJobPending pending = items.get(position);
        holder.itemView.setOnClickListener(new PendingItemClickListener(this, this.listener, pending));

    }
    /**
     * Implemented by the hosting screen to receive the entry the user clicks.
     */
    public interface PendingClickCallback {
        void onResponseSelected(ClsInputJobPending sResponse);
    }
    /**
     * Looks up each row view once. The indicators and status layouts must exist in rv_list_pkh_gl,
     * because binding sets their visibility without null checks.
     */
    public class PendingViewHolder extends RecyclerView.ViewHolder {

        public TextView fleetText, shiftText, approvedText, dayText, monthText, yearText;
        public View greenIndicator, redIndicator, yellowIndicator;
        public RelativeLayout statusLayout, statusLayout2, statusLayout3;

        public PendingViewHolder(@NonNull View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            fleetText = itemView.findViewById(R.id.txt_fleet);
            shiftText = itemView.findViewById(R.id.txt_shift);

            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            yellowIndicator = itemView.findViewById(R.id.v_indicatorkuning);

            statusLayout= itemView.findViewById(R.id.lnr_status);
            statusLayout2= itemView.findViewById(R.id.lnr_status2);
            statusLayout3= itemView.findViewById(R.id.lnr_status3);

            approvedText = itemView.findViewById(R.id.txt_approved);
            dayText = itemView.findViewById(R.id.tv_tgl);
            monthText= itemView.findViewById(R.id.tv_bln);
            yearText = itemView.findViewById(R.id.tv_thn);
        }
    }
}
