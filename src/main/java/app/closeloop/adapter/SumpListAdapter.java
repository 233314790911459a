/*
 * RecyclerView adapter for close-loop sump rows that runs in one of two modes, chosen by which
 * constructor is used. In summary mode it reads summaryList; otherwise it reads dewateringList.
 * getItemCount and onBindViewHolder both branch on useSummary, so only the list for the active
 * mode has to be set. Binding sets the sump name, work order number, a take-up or assign label and
 * a process button from each row's STATUS text. In dewatering mode it also uses the static
 * CloseLoop.posTitle. The process button gets a ClusterClickListener in summary mode, which reads
 * summaryList and context back from this adapter, and an EmptyClickListener in dewatering mode.
 */
package app.closeloop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_sump_water_balance_mtbu;
import com.calnovik.onepama.table.ids.tbl_vw_summary_sump_water_balance_mtbu;

import java.util.List;

import app.text.ViewUtils;

public class SumpListAdapter extends RecyclerView.Adapter {
    /**
     * Read by ClusterClickListener to build intents and cast to Activity to start them, so it must
     * be an Activity when summary rows are clickable.
     */
    public Context context;
    public List<tbl_t_dewatering_sump_water_balance_mtbu> dewateringList;
    public List<tbl_vw_summary_sump_water_balance_mtbu> summaryList;
    /**
     * Left false by the dewatering constructor; only the summary constructor sets it.
     */
    public boolean useSummary;
    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recently inflated
     * row view.
     */
    public View itemView;

    /**
     * Dewatering mode: summaryList stays null and useSummary stays false.
     */
    public SumpListAdapter(Context context, List<tbl_t_dewatering_sump_water_balance_mtbu> dewateringList) {
        this.context = context;
        this.dewateringList = dewateringList;
    }

    @Override
    public int getItemCount() {
        // Counts only the list of the active mode; the other list may be null.
        if (useSummary)
            return summaryList.size();
        return dewateringList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SumpViewHolder sumpViewHolder = (SumpViewHolder) holder;

        if (useSummary) {
            sumpViewHolder.tvWoNumber.setText(summaryList.get(position).getWO_NUMBER());
            sumpViewHolder.tvSumpName.setText(summaryList.get(position).getNAMA_SUMP());
            // A recycled holder keeps the visibility of the row it showed before, so each bind
            // sets these views again.
            sumpViewHolder.tvWoNumber.setVisibility(View.VISIBLE);
            sumpViewHolder.btnProcess.setVisibility(View.GONE);
            sumpViewHolder.layoutTakeUp.setVisibility(View.VISIBLE);

            // The listener is attached on every summary row even though the line above hides the
            // button. The button becomes visible only in the "take" branch or when the status
            // holds neither "take" nor "assign".
            sumpViewHolder.btnProcess.setOnClickListener(new ClusterClickListener(this, position));

            // STATUS is lowercased and tested by substring, with "take" tested before "assign". A
            // status containing both words therefore takes this branch.
            if (summaryList.get(position).getSTATUS().toLowerCase().contains("take")) {
                sumpViewHolder.tvTakeUp.setText("Take Up By");
                sumpViewHolder.tvTakeUp.setVisibility(View.GONE);
                sumpViewHolder.tvTakeUpBy.setVisibility(View.GONE);
                sumpViewHolder.btnProcess.setVisibility(View.VISIBLE);
            } else if (summaryList.get(position).getSTATUS().toLowerCase().contains("assign")) {
                sumpViewHolder.tvTakeUp.setText("Assign To");
                sumpViewHolder.tvTakeUp.setVisibility(View.VISIBLE);
                // Status is assumed non-null; a null STATUS throws here. If it holds neither
                // "plant" nor "psv", the assignee shows as "ALL".
                if (summaryList.get(position).getSTATUS().toLowerCase().contains("plant")) {
                    sumpViewHolder.tvTakeUpBy.setText("PLANT");
                    sumpViewHolder.tvTakeUpBy.setVisibility(View.VISIBLE);
                } else if (summaryList.get(position).getSTATUS().toLowerCase().contains("psv")) {
                    // Summary mode matches "psv" here, while dewatering mode matches "pit". For
                    // example, a status of "assign psv" shows PIT SERVICE in this mode but ALL in
                    // dewatering mode.
                    sumpViewHolder.tvTakeUpBy.setText("PIT SERVICE");
                    sumpViewHolder.tvTakeUpBy.setVisibility(View.VISIBLE);
                } else {
                    sumpViewHolder.tvTakeUpBy.setText("ALL");
                    sumpViewHolder.tvTakeUpBy.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other status hides both labels and shows the button.
                sumpViewHolder.tvTakeUp.setVisibility(View.GONE);
                sumpViewHolder.tvTakeUpBy.setVisibility(View.GONE);
                sumpViewHolder.btnProcess.setVisibility(View.VISIBLE);
            }
        } else {

            sumpViewHolder.tvSumpName.setText(dewateringList.get(position).getNAMA_SUMP());
            // A title containing "mine infrastructure", or equal to "1", "2" or "5" ignoring case,
            // makes the button visible but wired to a listener that does nothing.
            if (CloseLoop.posTitle.toLowerCase().contains("mine infrastructure")
                    || CloseLoop.posTitle.equalsIgnoreCase("2") || CloseLoop.posTitle.equalsIgnoreCase("1") ||
                    CloseLoop.posTitle.equalsIgnoreCase("5")) {
                sumpViewHolder.btnProcess.setVisibility(View.VISIBLE);
                sumpViewHolder.btnProcess.setOnClickListener(new EmptyClickListener(this));

                sumpViewHolder.layoutTakeUp.setVisibility(View.VISIBLE);
                sumpViewHolder.tvTakeUp.setVisibility(View.GONE);
                sumpViewHolder.tvTakeUpBy.setVisibility(View.GONE);

                // In this mode "assign" is tested before "take", the reverse of summary mode. A
                // status with neither word keeps the button visible and the labels hidden, as set
                // just above.
                if (dewateringList.get(position).getSTATUS().toLowerCase().contains("assign")) {
                    sumpViewHolder.tvTakeUp.setText("Assign To");
                    sumpViewHolder.tvTakeUp.setVisibility(View.VISIBLE);
                    sumpViewHolder.btnProcess.setVisibility(View.GONE);

                    if (dewateringList.get(position).getSTATUS().toLowerCase().contains("plant")) {
                        sumpViewHolder.tvTakeUpBy.setText("PLANT");
                        sumpViewHolder.tvTakeUpBy.setVisibility(View.VISIBLE);
                    } else if (dewateringList.get(position).getSTATUS().toLowerCase().contains("pit")) {
                        sumpViewHolder.tvTakeUpBy.setText("PIT SERVICE");
                        sumpViewHolder.tvTakeUpBy.setVisibility(View.VISIBLE);
                    } else {
                        sumpViewHolder.tvTakeUpBy.setText("ALL");
                        sumpViewHolder.tvTakeUpBy.setVisibility(View.VISIBLE);
                    }
                } else if (dewateringList.get(position).getSTATUS().toLowerCase().contains("take")) {
                    sumpViewHolder.tvTakeUp.setVisibility(View.GONE);
                    sumpViewHolder.tvTakeUpBy.setVisibility(View.GONE);
                    sumpViewHolder.btnProcess.setVisibility(View.VISIBLE);
                }

                // The work order number is hidden for these titles and shown only in the else
                // branch below.
                sumpViewHolder.tvWoNumber.setVisibility(View.GONE);
            } else {
                // Outside the titles above the button is never shown; a row whose status lacks
                // "take" hides the take-up labels.
                sumpViewHolder.btnProcess.setVisibility(View.GONE);
                sumpViewHolder.tvTakeUp.setVisibility(View.GONE);
                sumpViewHolder.tvTakeUpBy.setVisibility(View.GONE);

                if (dewateringList.get(position).getSTATUS().toLowerCase().contains("take")) {
                    sumpViewHolder.tvTakeUp.setText("Take Up By");
                    sumpViewHolder.tvTakeUp.setVisibility(View.VISIBLE);
                    sumpViewHolder.btnProcess.setVisibility(View.GONE);

                    // In the take path a status with neither "plant" nor "pit" leaves tvTakeUpBy
                    // hidden, unlike the assign path, which falls back to ALL.
                    if (dewateringList.get(position).getSTATUS().toLowerCase().contains("plant")) {
                        sumpViewHolder.tvTakeUpBy.setText("PLANT");
                        sumpViewHolder.tvTakeUpBy.setVisibility(View.VISIBLE);
                    } else if (dewateringList.get(position).getSTATUS().toLowerCase().contains("pit")) {
                        sumpViewHolder.tvTakeUpBy.setText("PIT SERVICE");
                        sumpViewHolder.tvTakeUpBy.setVisibility(View.VISIBLE);
                    }
                }

                // Only this path shows the work order number in dewatering mode.
                sumpViewHolder.tvWoNumber.setText(dewateringList.get(position).getWO_NUMBER());
                sumpViewHolder.tvWoNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Each inflated row replaces the itemView field, so earlier rows are not reachable through
        // it.
        itemView = ViewUtils.inflateLayout(parent, R.layout.item_closeloop_sump, parent, false);
        vh = new SumpViewHolder(itemView);

        return vh;
    }

    /**
     * Summary mode: dewateringList stays null. Passing useSummary as false would make getItemCount
     * and binding read that null list and throw.
     */
    public SumpListAdapter(Context context, List<tbl_vw_summary_sump_water_balance_mtbu> summaryList, boolean useSummary) {
        this.context = context;
        this.summaryList = summaryList;
        this.useSummary = useSummary;
    }

    public class SumpViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSumpName, tvWoNumber, tvTakeUp, tvTakeUpBy;
        public Button btnProcess;
        public LinearLayout layoutTakeUp;

        public SumpViewHolder(View itemView) {
            super(itemView);
            TextView tvNamaPump = itemView.findViewById(R.id.tv_nama_pump);
            tvSumpName = itemView.findViewById(R.id.tv_nama_sump);
            tvWoNumber = itemView.findViewById(R.id.tv_wo_number);
            tvTakeUp = itemView.findViewById(R.id.take_up);
            tvTakeUpBy = itemView.findViewById(R.id.tv_take_up_by);
            TextView tvTanggal = itemView.findViewById(R.id.tv_tanggal);
            TextView tvJam = itemView.findViewById(R.id.tv_jam);
            // Container for the take-up label pair; binding sets its visibility in summary mode
            // and for the listed titles in dewatering mode.
            layoutTakeUp = itemView.findViewById(R.id.lnr_take_up);
            btnProcess = itemView.findViewById(R.id.btn_process);
        }
    }
}
