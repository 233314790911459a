/*
 * Renders pump status rows and decides, per row, which actions and labels to show from the static
 * CloseLoop.posTitle and the row's STATUS text. Titles that contain "mine infrastructure", or
 * equal "1", "2" or "5", get a process button wired to PumpValidationClickListener and
 * assign-style labels. Every other title gets a read-only row with take-up labels and the
 * work-order number. Every row's container opens the detail screen through
 * PumpDetailClickListener. Both listeners read context and pumps back from this adapter by
 * position, so those fields must stay valid while rows are on screen.
 */
package app.closeloop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_pump_performance_mtbu;

import java.util.List;

public class PumpStatusAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<tbl_t_dewatering_pump_performance_mtbu> pumps;
    public View rowView;


    public PumpStatusAdapter(Context context, List<tbl_t_dewatering_pump_performance_mtbu> pumps) {
        this.context = context;
        this.pumps = pumps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.item_closeloop_pump, viewGroup, false);
        return new PumpStatusViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PumpStatusViewHolder holder = (PumpStatusViewHolder) viewHolder;
        holder.pumpName.setText(pumps.get(position).getNAMA_POMPA());
        holder.sumpName.setText(pumps.get(position).getNAMA_SUMP());

        // posTitle is read on every bind, so a change to it affects rows bound afterwards; all
        // comparisons ignore case.
        if (CloseLoop.posTitle.toLowerCase().contains("mine infrastructure") ||
                CloseLoop.posTitle.equalsIgnoreCase("2") ||
                CloseLoop.posTitle.equalsIgnoreCase("1") ||
                CloseLoop.posTitle.equalsIgnoreCase("5")) {
            holder.processButton.setVisibility(View.VISIBLE);
            holder.processButton.setOnClickListener(new PumpValidationClickListener(this, position));

            // Recycled rows can carry visibility from a previous item, so both labels are reset to
            // GONE before the STATUS checks turn them back on.
            holder.takeUpLayout.setVisibility(View.VISIBLE);
            holder.takeUpLabel.setVisibility(View.GONE);
            holder.takeUpByLabel.setVisibility(View.GONE);
            // STATUS must be non-null, since it is lowercased without a check. "assign" is tested
            // before "take", so a status containing both shows the assign labels. Example: "Assign
            // PSV" lowercases to "assign psv" and gives "Assign To" / "PIT SERVICE" with the
            // process button hidden.
            if (pumps.get(position).getSTATUS().toLowerCase().contains("assign")) {
                // if Assign
                holder.takeUpLabel.setText("Assign To");
                holder.takeUpLabel.setVisibility(View.VISIBLE);
                holder.processButton.setVisibility(View.GONE);
                // "plant" is checked before "psv", and any other assign status falls through to
                // "ALL".
                if (pumps.get(position).getSTATUS().toLowerCase().contains("plant")) {
                    // if plant
                    holder.takeUpByLabel.setText("PLANT");
                    holder.takeUpByLabel.setVisibility(View.VISIBLE);
                } else if (pumps.get(position).getSTATUS().toLowerCase().contains("psv")) {
                    // if psv
                    holder.takeUpByLabel.setText("PIT SERVICE");
                    holder.takeUpByLabel.setVisibility(View.VISIBLE);
                } else {
                    // if all
                    holder.takeUpByLabel.setText("ALL");
                    holder.takeUpByLabel.setVisibility(View.VISIBLE);
                }
            } else if (pumps.get(position).getSTATUS().toLowerCase().contains("take")) {
                // if take up
                holder.takeUpLabel.setVisibility(View.GONE);
                holder.takeUpByLabel.setVisibility(View.GONE);
                holder.processButton.setVisibility(View.VISIBLE);
            }
            holder.woNumber.setVisibility(View.GONE);
        } else {
            holder.processButton.setVisibility(View.GONE);
            holder.takeUpLabel.setVisibility(View.GONE);
            holder.takeUpByLabel.setVisibility(View.GONE);
            // Here only "take" statuses show labels. The handler is matched by "pit" rather than
            // "psv", and a take status with neither word shows "Take Up By" with no second label.
            if (pumps.get(position).getSTATUS().toLowerCase().contains("take")) {
                // if take up
                holder.takeUpLabel.setText("Take Up By");
                holder.takeUpLabel.setVisibility(View.VISIBLE);
                holder.processButton.setVisibility(View.GONE);
                if (pumps.get(position).getSTATUS().toLowerCase().contains("plant")) {
                    // if plant
                    holder.takeUpByLabel.setText("PLANT");
                    holder.takeUpByLabel.setVisibility(View.VISIBLE);
                } else if (pumps.get(position).getSTATUS().toLowerCase().contains("pit")) {
                    // if pit service
                    holder.takeUpByLabel.setText("PIT SERVICE");
                    holder.takeUpByLabel.setVisibility(View.VISIBLE);
                }
            }
            // The work-order number is shown only in this branch; the other branch hides it.
            holder.woNumber.setText(pumps.get(position).getWO_NUMBER());
            holder.woNumber.setVisibility(View.VISIBLE);
        }

        // Attached for every row regardless of title or status.
        holder.linearLayout.setOnClickListener(new PumpDetailClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return this.pumps.size();
    }

    public class PumpStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView pumpName, sumpName, woNumber;
        public LinearLayout linearLayout;
        public TextView takeUpLabel;
        public TextView takeUpByLabel;
        public Button processButton;
        public LinearLayout takeUpLayout;

        public PumpStatusViewHolder(View itemView) {
            super(itemView);
            pumpName = itemView.findViewById(R.id.tv_nama_pump);
            sumpName = itemView.findViewById(R.id.tv_nama_sump);
            woNumber = itemView.findViewById(R.id.tv_wo_number);
            takeUpLabel = itemView.findViewById(R.id.take_up);
            takeUpByLabel = itemView.findViewById(R.id.tv_take_up_by);
            TextView date = itemView.findViewById(R.id.tv_tanggal);
            TextView time = itemView.findViewById(R.id.tv_jam);
            takeUpLayout = itemView.findViewById(R.id.lnr_take_up);
            processButton = itemView.findViewById(R.id.btn_process);
            linearLayout = itemView.findViewById(R.id.linear);
        }
    }

}
