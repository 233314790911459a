/*
 * Binds summary pump records into the item_closeloop_pump row, always showing the work-order
 * number and choosing labels and the process button from the row's STATUS. The process button uses
 * SummaryProblemClickListener and the row container uses SummaryDetailClickListener. Both take
 * this adapter and the position, and read context and summaries back from it when clicked. Unlike
 * PumpStatusAdapter, no position title is consulted, so every viewer gets the same row layout.
 */
package app.closeloop.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_vw_summary_pump_performance;

import java.util.List;

public class SummaryPumpAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<tbl_vw_summary_pump_performance> summaries;
    public View rowView;

    public SummaryPumpAdapter(Context context, List<tbl_vw_summary_pump_performance> summaries) {
        this.context = context;
        this.summaries = summaries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.item_closeloop_pump, viewGroup, false);
        return new SummaryPumpViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SummaryPumpViewHolder holder = (SummaryPumpViewHolder) viewHolder;
        // Logs each bound row's raw status; STATUS must be non-null here and in the checks below.
        Log.d("status wo", summaries.get(position).getSTATUS());
        holder.woNumber.setText(summaries.get(position).getWO_NUMBER());
        holder.pumpName.setText(summaries.get(position).getNAMA_POMPA());
        holder.sumpName.setText(summaries.get(position).getNAMA_SUMP());
        holder.woNumber.setVisibility(View.VISIBLE);
        holder.lnr_wo_number.setVisibility(View.VISIBLE);
        // The button is hidden first so recycled rows start from a known state. The take branch
        // and the final else show it again, so it stays hidden only for assign statuses.
        holder.btnOtwValidation.setVisibility(View.GONE);
        holder.lnr_take_up.setVisibility(View.VISIBLE);
        // The listener is attached even while the button is hidden, so it is ready whenever a
        // branch below shows the button.
        holder.btnOtwValidation.setOnClickListener(new SummaryProblemClickListener(this, position));
        // "take" is tested before "assign", so a status containing both follows this branch. The
        // "Take Up By" text is set, but the label stays GONE here.
        if (summaries.get(position).getSTATUS().toLowerCase().contains("take")) {
            holder.take_up.setText("Take Up By");
            holder.take_up.setVisibility(View.GONE);
            holder.take_up_by.setVisibility(View.GONE);
            holder.btnOtwValidation.setVisibility(View.VISIBLE);
        } else if (summaries.get(position).getSTATUS().toLowerCase().contains("assign")) {
            holder.take_up.setText("Assign To");
            holder.take_up.setVisibility(View.VISIBLE);
            // "plant" wins over "psv"; for example, status "Assign Plant PSV" shows "PLANT". Any
            // assign status with neither word shows "ALL".
            if (summaries.get(position).getSTATUS().toLowerCase().contains("plant")) {
                holder.take_up_by.setText("PLANT");
                holder.take_up_by.setVisibility(View.VISIBLE);
            } else if (summaries.get(position).getSTATUS().toLowerCase().contains("psv")) {
                holder.take_up_by.setText("PIT SERVICE");
                holder.take_up_by.setVisibility(View.VISIBLE);
            } else {
                holder.take_up_by.setText("ALL");
                holder.take_up_by.setVisibility(View.VISIBLE);
            }
        } else {
            // A status with neither "take" nor "assign" hides both labels and offers the process
            // button.
            holder.take_up.setVisibility(View.GONE);
            holder.take_up_by.setVisibility(View.GONE);
            holder.btnOtwValidation.setVisibility(View.VISIBLE);
        }
        // Every row's container opens the detail screen, whatever its status.
        holder.linear.setOnClickListener(new SummaryDetailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.summaries.size();
    }

    public class SummaryPumpViewHolder extends RecyclerView.ViewHolder {
        public TextView pumpName, sumpName, woNumber, take_up, take_up_by;
        public LinearLayout linear, lnr_take_up;
        public LinearLayout lnr_wo_number;
        public Button btnOtwValidation;

        public SummaryPumpViewHolder(View itemView) {
            super(itemView);
            pumpName = itemView.findViewById(R.id.tv_nama_pump);
            sumpName = itemView.findViewById(R.id.tv_nama_sump);
            woNumber = itemView.findViewById(R.id.tv_wo_number);
            take_up = itemView.findViewById(R.id.take_up);
            take_up_by = itemView.findViewById(R.id.tv_take_up_by);
            TextView date = itemView.findViewById(R.id.tv_tanggal);
            TextView time = itemView.findViewById(R.id.tv_jam);
            linear = itemView.findViewById(R.id.linear);
            lnr_take_up = itemView.findViewById(R.id.lnr_take_up);
            lnr_wo_number = itemView.findViewById(R.id.lnr_wo_number);
            btnOtwValidation = itemView.findViewById(R.id.btn_process);
        }
    }
}
