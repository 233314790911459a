/*
 * Shows incident rows awaiting approval in a RecyclerView. Each bound row shows the incident
 * number, a reformatted date, time, district, hazard code and status. Each row also gets three
 * listeners that keep this adapter and the row's position. Tapping the row opens the incident
 * read-only. The approve button confirms and then submits an approval. The reject button confirms,
 * asks for a reason, and then submits a rejection.
 */
package app.lpi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.lpi.model.ClsApprovalP2;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class InsidenListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The list is kept by reference, not copied. Any change to it must be reported to the adapter
     * so that the positions held by listeners still match the rows.
     */
    public List<ClsApprovalP2.ClsApproval> items;

    public InsidenListAdapter(Context context, List<ClsApprovalP2.ClsApproval> datas) {
        this.context = context;
        this.items = datas;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_approval_p2, parent, false);
        return new InsidenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InsidenViewHolder viewHolder = (InsidenViewHolder) holder;

        viewHolder.noInsiden.setText(items.get(position).getNo_insiden());
        // The server's timestamp is parsed with the first pattern and printed again as day, short
        // month name and year.
        String strDate = ApiContainer.formatDate("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy", items.get(position).getTgl());
        viewHolder.dateView.setText(strDate);
        viewHolder.timeView.setText(items.get(position).getJam());
        viewHolder.districtView.setText(items.get(position).getDstrct_code());
        viewHolder.hazardView.setText(items.get(position).getKode_bahaya());
        viewHolder.statusView.setText(items.get(position).getStatus());
        // New listeners are attached on every bind because a recycled holder would otherwise keep
        // listeners bound to the position of its previous row.
        viewHolder.masterLayout.setOnClickListener(new OpenReadonlyClickListener(this, position));
        viewHolder.approvedLayout.setOnClickListener(new ApproveClickListener(this, position));
        viewHolder.rejectLayout.setOnClickListener(new SubmitClickListener(this, position));
    }

    /**
     * An inner class, so it can be created only through an adapter instance. It just caches the
     * row's views for reuse across binds.
     */
    public class InsidenViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout masterLayout;
        public TextView noInsiden;
        public TextView dateView;
        public TextView timeView;
        public TextView districtView;
        public TextView hazardView;
        public TextView statusView;
        public RelativeLayout approvedLayout;
        public RelativeLayout rejectLayout;

        public InsidenViewHolder(View itemView) {
            super(itemView);
            this.masterLayout = itemView.findViewById(R.id.lnr_master);
            this.noInsiden = itemView.findViewById(R.id.no_insiden);
            this.dateView = itemView.findViewById(R.id.tv_tgl);
            this.timeView = itemView.findViewById(R.id.tv_jam);
            this.districtView = itemView.findViewById(R.id.tv_distrik);
            this.hazardView = itemView.findViewById(R.id.tv_kode_resiko);
            this.statusView = itemView.findViewById(R.id.tv_status_dok);
            this.approvedLayout = itemView.findViewById(R.id.rlt_approved);
            this.rejectLayout = itemView.findViewById(R.id.rlt_reject);
        }
    }
}
