/*
 * Binds a list of ClsGarsatoReportDetail records to RecyclerView rows. onCreateViewHolder inflates
 * one row layout and wraps it in ReportDetailViewHolder, which looks up the text views once.
 * onBindViewHolder fills those views from the record at each position and hides the divider on the
 * final row.
 */
package app.garsato.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;

import com.calnovik.general.jiep.garsato.model.ClsGarsatoReportDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ReportDetailAdapter extends RecyclerView.Adapter {

    /**
     * This is the same list instance the caller passed in, not a copy, and getItemCount reads its
     * size. A caller that changes the list must notify the adapter before the rows will refresh.
     */
    public List<ClsGarsatoReportDetail> items;

    public class ReportDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView timeText;
        public TextView statusText;
        public TextView codeText;
        public TextView leadTimeText;
        public View dividerView;

        /**
         * Views are looked up once per created holder, so rebinding a recycled row only sets text
         * and visibility.
         */
        public ReportDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout master = itemView.findViewById(R.id.lnr_master);
            dateText = itemView.findViewById(R.id.tv_tgl);
            timeText = itemView.findViewById(R.id.tv_jam);
            statusText = itemView.findViewById(R.id.tv_status_pengajuan);
            codeText = itemView.findViewById(R.id.tv_kode_pengajuan);
            leadTimeText = itemView.findViewById(R.id.tv_lead_time);
            View line1 = itemView.findViewById(R.id.v_line1);
            dividerView = itemView.findViewById(R.id.v_line2);
        }
    }

    public ReportDetailAdapter(Context context, List<ClsGarsatoReportDetail> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns this holder type for every view type.
        ReportDetailViewHolder myHolder = (ReportDetailViewHolder) holder;

        // The processing timestamp is parsed with the same source pattern twice. One call turns it
        // into a day-month-year date and the next into a time of day, filling two separate
        // columns.
        myHolder.dateText.setText(DateFormatter.formatDate("yyy-MM-dd HH:mm:ss", "dd-MM-yyyy", items.get(position).getTanggal_proses()));
        myHolder.timeText.setText(DateFormatter.formatDate("yyy-MM-dd HH:mm:ss", "HH:mm:ss", items.get(position).getTanggal_proses()));
        myHolder.statusText.setText(items.get(position).getStatus_klaim());
        myHolder.codeText.setText(items.get(position).getKode_pengajuan_klaim());
        myHolder.leadTimeText.setText(items.get(position).getLead_time());

        // the last row has no divider below it
        if(items.size() == position+1) {
            // With three items, only position 2 gives 3 == 2+1 and hides its divider. The else
            // branch is needed because recycled holders that last showed the final row would
            // otherwise keep the divider hidden.
            myHolder.dividerView.setVisibility(View.GONE);
        } else {
            myHolder.dividerView.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_garsato_report_detal, parent, false);
        return new ReportDetailViewHolder(v);
    }

}
