/*
 * Shows cancel reasons as a list of checkboxes in the rv_blasting_reason layout. Each checkbox's
 * state comes from the record's is_chekbox flag. Every checkbox gets a CancelReasonClickListener,
 * which changes the flags in reasons, writes the chosen reason into BlastingActualForm and redraws
 * this list. The reasons list is therefore the source of truth, and bind only mirrors it.
 */
package app.blasting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.blastmob.tbl_blasting_cancel_reason;

import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter {

    public List<tbl_blasting_cancel_reason> reasons;

    /**
     * When false, every checkbox is disabled, so no click listener can fire and the selection
     * cannot change.
     */
    public boolean editable;

    public CancelReasonAdapter(Context context, List<tbl_blasting_cancel_reason> reasons, boolean editable) {
        this.reasons = reasons;
        this.editable = editable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_blasting_reason, parent, false);
        return new ReasonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReasonViewHolder vh = (ReasonViewHolder) holder;
        vh.reasonCheckBox.setEnabled(editable);
        vh.reasonCheckBox.setText(reasons.get(position).getCancel_reason());
        // Both branches set the state explicitly, because a recycled checkbox would otherwise keep
        // the checked state of the row it last showed.
        if (reasons.get(position).getIs_chekbox() == 1)
            vh.reasonCheckBox.setChecked(true);
        else
            vh.reasonCheckBox.setChecked(false);
        // The click listener, not the checkbox's own toggle, decides the final state. The
        // notifyDataSetChanged call that follows rebinds the row from the model.
        vh.reasonCheckBox.setOnClickListener(new CancelReasonClickListener(CancelReasonAdapter.this, position));

    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder {

        public CheckBox reasonCheckBox;

        public ReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            reasonCheckBox = itemView.findViewById(R.id.cb_reason);
        }

    }
}
