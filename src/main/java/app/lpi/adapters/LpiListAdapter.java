/*
 * Lists incident reports in a RecyclerView. Each row shows the incident number, a reformatted
 * date, time, district, hazard code and approval status. Tapping a row opens the detail screen. An
 * edit button, shown only for rows that pass the draft check, reopens the report in edit mode. The
 * user name is read once from SecurePreferences in the constructor and compared with each row's
 * creator.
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
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.lpi.model.ClsLPI;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class LpiListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsLPI.ClsDataLPI> items;
    /**
     * Read only at construction, so a change to the stored name afterwards is not seen by this
     * adapter.
     */
    public String userName;

    public LpiListAdapter(Context context, List<ClsLPI.ClsDataLPI> datas) {
        this.context = context;
        this.items = datas;
        SecurePreferences sp = new SecurePreferences(context);
        userName = sp.getString("");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_lpi, parent, false);
        return new LpiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LpiViewHolder viewHolder = (LpiViewHolder) holder;

        viewHolder.noInsiden.setText(items.get(position).getNo_insiden());
        // The server's timestamp is parsed with the first pattern and printed again as day, short
        // month name and year.
        String strDate = ApiContainer.formatDate("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy", items.get(position).getTgl());
        viewHolder.dateView.setText(strDate);
        viewHolder.timeView.setText(items.get(position).getJam());
        viewHolder.districtView.setText(items.get(position).getDstrct_code());
        viewHolder.hazardView.setText(items.get(position).getKode_bahaya());
        viewHolder.statusView.setText(items.get(position).getApproval_status());
        viewHolder.masterLayout.setOnClickListener(new OpenDetailClickListener(this, position));

        // Editing is only offered to the creator of a "Draft P1P2" at step 2
        if (items.get(position).getCreated_by().equals(userName) && items.get(position).getLast_step() == 2 && items.get(position).getApproval_status().equalsIgnoreCase("Draft P1P2")) {
            // Both branches set visibility because a recycled holder may still show the button
            // from another row. The check calls equals on the creator and the status, so both must
            // be non-null.
            viewHolder.editButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editButton.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden. A gone view takes no clicks, so
        // it fires only for rows that passed the check.
        viewHolder.editButton.setOnClickListener(new EditClickListener(this, position));
    }

    public class LpiViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout masterLayout;
        public TextView noInsiden;
        public TextView dateView;
        public TextView timeView;
        public TextView districtView;
        public TextView hazardView;
        public TextView statusView;
        public RelativeLayout editButton;

        public LpiViewHolder(View itemView) {
            super(itemView);
            this.masterLayout = itemView.findViewById(R.id.lnr_master);
            this.noInsiden = itemView.findViewById(R.id.no_insiden);
            this.dateView = itemView.findViewById(R.id.tv_tgl);
            this.timeView = itemView.findViewById(R.id.tv_jam);
            this.districtView = itemView.findViewById(R.id.tv_distrik);
            this.hazardView = itemView.findViewById(R.id.tv_kode_resiko);
            this.statusView = itemView.findViewById(R.id.tv_status_dok);
            this.editButton = itemView.findViewById(R.id.rlt_edit);
        }
    }
}
