/*
 * Lists per-person fault summaries in a RecyclerView, with keyword search. Filtering is done by
 * FollowUpFilter, which reads faults and writes its result back into filteredFaults before calling
 * notifyDataSetChanged. Each bound row shows the person's identifier, name, department and fault
 * total, and attaches a FollowUpClickListener that holds that row's record. The last row hides its
 * divider.
 */
package app.inpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_sum_fault;

import java.util.List;

public class FollowUpAdapter extends RecyclerView.Adapter<FollowUpAdapter.FollowUpViewHolder> implements Filterable {

    public Context context;

    public List<tbl_inpro_sum_fault> filteredFaults;

    public List<tbl_inpro_sum_fault> faults;

    public FollowUpAdapter(Context context, List<tbl_inpro_sum_fault> faults) {
        this.context = context;
        this.faults = faults;
        // Both fields start as the same list. Only the filter replaces filteredFaults.
        filteredFaults = faults;
    }

    @Override
    public Filter getFilter() {
        // The filter writes straight into this adapter's public fields.
        return new FollowUpFilter(this);
    }

    @Override
    public int getItemCount() {
        if (filteredFaults != null) {
            return filteredFaults.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final FollowUpViewHolder viewHolder, int position) {

        // The record is fetched once and used for the text fields and for the listener.
        final tbl_inpro_sum_fault fault = filteredFaults.get(position);

        viewHolder.nrpText.setText(fault.getNrp());
        viewHolder.namaText.setText(fault.getNama());
        viewHolder.deptText.setText(ViewUtils.newBuilder("Dept : ").append(fault.getDept()).toString());
        // The total is shown after the "Tot Fault : " label.
        viewHolder.jumlahText.setText(ViewUtils.newBuilder("Tot Fault : ").append(fault.getJumah()).toString());

        // The listener holds the record itself rather than the position, so the click opens the
        // record this row showed when it was bound.
        viewHolder.master.setOnClickListener(new FollowUpClickListener(this, fault));

        // no divider under the last row
        if (position == filteredFaults.size()-1) {
            viewHolder.bodyView.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so this restores a divider that an earlier bind as the last row
            // had hidden.
            viewHolder.bodyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public FollowUpViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_inpro_followup_fault, viewGroup, false);
        return new FollowUpViewHolder(view);
    }

    public class FollowUpViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout master;

        public TextView nrpText;

        public TextView namaText;

        public TextView deptText;

        public TextView jumlahText;

        public View bodyView;

        public FollowUpViewHolder(View view) {

            super(view);

            // The clickable root is looked up under rlt_master in this layout.
            master = view.findViewById(R.id.rlt_master);

            nrpText = view.findViewById(R.id.tv_nrp);
            namaText = view.findViewById(R.id.tv_nama);
            deptText = view.findViewById(R.id.tv_dept);
            jumlahText = view.findViewById(R.id.tv_jumlah);

            bodyView = view.findViewById(R.id.v_body);
        }

    }
}
