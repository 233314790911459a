/*
 * Lists the follow-up details of one high-risk planning activity as numbered rows, with text
 * search through HighriskDetailFilter. displayedDetails is what is rendered and counted, and
 * allDetails is the unfiltered source the filter searches. The filter replaces displayedDetails
 * and then notifies the adapter. Rows here get no click handling.
 */
package app.highrisk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.monitor_daily_plan_high_risk.model.ClsPlanningActivityHighriskDetail;
import com.calnovik.onepama.monitor_daily_plan_high_risk.R;

import java.util.List;
import java.util.Objects;

public class HighriskDetailAdapter
        extends RecyclerView.Adapter<HighriskDetailAdapter.HighriskDetailViewHolder> implements Filterable {
    /**
     * Starts as the same list object as allDetails; filtering swaps in other lists.
     */
    public List<ClsPlanningActivityHighriskDetail> displayedDetails;
    public List<ClsPlanningActivityHighriskDetail> allDetails;

    public class HighriskDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView no, pic, jamFollowup, ticketId, findingCategory, findingType, statusSap;

        public View body;

        public HighriskDetailViewHolder(View v) {
            super(v);
            no = v.findViewById(R.id.tv_no);
            pic = v.findViewById(R.id.tv_pic);
            jamFollowup = v.findViewById(R.id.tv_jam_followup);
            ticketId = v.findViewById(R.id.tv_id_ticket);

            findingCategory = v.findViewById(R.id.tv_kategori_temuan);
            findingType = v.findViewById(R.id.tv_jenis_temuan);
            statusSap = v.findViewById(R.id.tv_status_sap);

            body = v.findViewById(R.id.v_body);
        }
    }

    /**
     * Both fields point to the one list given, so until a filter runs, the shown list and the full
     * list are identical.
     */
    public HighriskDetailAdapter(Context context, List<ClsPlanningActivityHighriskDetail> details) {
        this.displayedDetails = details;
        this.allDetails = this.displayedDetails;
    }

    @Override
    public Filter getFilter() {
        return new HighriskDetailFilter(this);
    }

    @Override
    public HighriskDetailAdapter.HighriskDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_planning_highrisk_detail, parent, false);
        return new HighriskDetailAdapter.HighriskDetailViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.displayedDetails.size();
    }


    @Override
    public void onBindViewHolder(HighriskDetailAdapter.HighriskDetailViewHolder holder, int position) {
        // Shifted to 1-based for the no column, so position 0 shows 1; each get below uses
        // position-1.
        position++;
        boolean last = displayedDetails.size() == position;

        holder.no.setText(String.valueOf(position));
        // Each piece is blanked on its own before joining, so a missing piece shows as blank.
        holder.pic.setText(ApiContainer.nullToBlank(Objects.toString(displayedDetails.get(position-1).getNrp_pic(), "") +" - "
                + Objects.toString(displayedDetails.get(position-1).getName_pic(), "") +" - " + Objects.toString(displayedDetails.get(position-1).getPos_pic(), "")));
        // The follow-up hour and the finding category go through String.valueOf before
        // nullToBlank, so they are turned into text first.
        holder.jamFollowup.setText(ApiContainer.nullToBlank(String.valueOf(displayedDetails.get(position-1).getJam_followup())));
        holder.ticketId.setText(ApiContainer.nullToBlank(displayedDetails.get(position-1).getId_ticket()));
        holder.findingCategory.setText(ApiContainer.nullToBlank(String.valueOf(displayedDetails.get(position-1).getKategori_temuan())));
        holder.findingType.setText(ApiContainer.nullToBlank(displayedDetails.get(position-1).getTemuan_jenis()));
        holder.statusSap.setText(ApiContainer.nullToBlank(displayedDetails.get(position-1).getStatus_sap()));

        // Only the last row shows the body view; the others hide it so recycled holders don't keep
        // it visible.
        if(last) holder.body.setVisibility(View.VISIBLE);
        else holder.body.setVisibility(View.GONE);
    }

}
