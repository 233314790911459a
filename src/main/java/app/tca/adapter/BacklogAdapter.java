/*
 * Binds open tyre backlogs to rows that show tyre, equipment, status, backlog number, priority and
 * item number. Each row gets three actions: tapping the row opens the approval flow, and the
 * reject and approve buttons hand the backlog and its position to their listeners. The callbacks
 * for those requests report results through this adapter's context and its static dialog helpers.
 * Each view holder replaces that context with its own when it is created.
 */
package app.tca.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.tca.model.ClsTireBacklog;

import java.util.List;

import app.text.ViewUtils;

public class BacklogAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount.
     */
    public List<ClsTireBacklog> backlogs;
    /**
     * Context used to build the result dialogs; each new view holder overwrites it.
     */
    public Context context;

    public BacklogAdapter(Context context, List<ClsTireBacklog> objects) {
        this.context = context;
        this.backlogs = objects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.tca.R.layout.rv_tca_open_tyre_id, parent, false);
        return new BacklogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BacklogViewHolder viewHolder = (BacklogViewHolder) holder;
        ClsTireBacklog backlog = backlogs.get(position);

        viewHolder.tyreIdText.setText(backlog.getTyre_ID());
        viewHolder.equipNoText.setText(backlog.getEquip_No());
        viewHolder.statusText.setText(backlog.getStatus());
        viewHolder.backlogNoText.setText(backlog.getNoBacklog());
        viewHolder.priorityText.setText(backlog.getKondisi());
        // The item number is turned into a String first, because TextView.setText with an int
        // would look it up as a string resource ID.
        viewHolder.itemNoText.setText(ViewUtils.newBuilder("").append(String.valueOf(backlog.getItemNo())).toString());

        // New listeners are made on every bind, so each one carries the backlog and position of
        // the row it is showing now.
        viewHolder.rowLayout.setOnClickListener(new OpenBacklogApprovalListener(BacklogAdapter.this, backlog));
        viewHolder.rejectButton.setOnClickListener(new RejectBacklogClickListener(BacklogAdapter.this, backlog, position));
        viewHolder.approveButton.setOnClickListener(new ValidateBacklogClickListener(BacklogAdapter.this, backlog, position));
    }

    @Override
    public int getItemCount() {
        return backlogs.size();
    }

    public class BacklogViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView tyreIdText;
        public TextView equipNoText;
        public TextView statusText;
        public TextView backlogNoText;
        public TextView priorityText;
        public TextView itemNoText;
        public Button rejectButton;
        public Button approveButton;

        public BacklogViewHolder(View e) {
            super(e);

            // Replaces the adapter's context with the row view's context, and that is the context
            // the dialogs later use.
            context = e.getContext();
            rowLayout = e.findViewById(com.calnovik.onepama.tca.R.id.linear_row_tyre_bck_detail);
            tyreIdText = e.findViewById(com.calnovik.onepama.tca.R.id.data_tyresn);
            equipNoText = e.findViewById(com.calnovik.onepama.tca.R.id.row_nama_dt);
            statusText = e.findViewById(com.calnovik.onepama.tca.R.id.row_status_approval);
            backlogNoText = e.findViewById(com.calnovik.onepama.tca.R.id.tv_no_backlog);
            priorityText = e.findViewById(com.calnovik.onepama.tca.R.id.tv_prioritas);
            itemNoText = e.findViewById(com.calnovik.onepama.tca.R.id.tv_item_no);
            rejectButton = e.findViewById(com.calnovik.onepama.tca.R.id.btn_reject);
            approveButton = e.findViewById(com.calnovik.onepama.tca.R.id.btn_approve);
        }

    }

    /**
     * Static and given its own context, so the callbacks pass adapter.context in; shows the
     * message in a primary-coloured dialog with the saving icon.
     */
    public static void showConfirmation(Context context, String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> bd = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        bd.setTopColorRes(R.color.colorPrimary);
        com.yarolegovich.lovelydialog.LovelyStandardDialog md = (com.yarolegovich.lovelydialog.LovelyStandardDialog) bd;
        md.setButtonsColorRes(R.color.colorPrimary);
        md.setIcon(com.calnovik.onepama.tca.R.drawable.ic_true_saving);
        md.setTitle("Confirmation");
        md.setMessage(message);
        md.setPositiveButton("", null);
        md.show();
    }

    /**
     * Shows the message in a rejected-coloured dialog with a Cancel button; the top colour and
     * icon are set on the base dialog type before the cast.
     */
    public static void showFailure(Context context, String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> bd = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        bd.setTopColorRes(R.color.rejected);
        bd.setIcon(R.drawable.ic_sentiment_dissatisfied);
        com.yarolegovich.lovelydialog.LovelyStandardDialog md = (com.yarolegovich.lovelydialog.LovelyStandardDialog) bd;
        md.setTitle("Failed");
        md.setMessage(message);
        md.setNegativeButton("Cancel", null);
        md.show();
    }
}
