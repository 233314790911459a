/*
 * Shows the pending reasons as a list of checkboxes, each labelled with its reason text and ticked
 * when its is_chekbox flag equals 1. Clicks go to a ReasonClickListener, which edits those flags
 * in place and refreshes the adapter. The flags in reasons, not the CheckBox widgets, therefore
 * hold the selection.
 */
package app.lorvarel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_pending;

import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter {

    public List<tbl_prm_pending> reasons;

    public ReasonAdapter(Context context, List<tbl_prm_pending> timings) {
        this.reasons = timings;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReasonViewHolder reasonHolder = (ReasonViewHolder) holder;
        reasonHolder.checkBox.setText(reasons.get(position).getReason_desc());
        // Both branches set the state explicitly, because a recycled row would otherwise keep the
        // checked state of the item it last showed.
        if (reasons.get(position).getIs_chekbox() == 1) {
            reasonHolder.checkBox.setChecked(true);
        } else {
            reasonHolder.checkBox.setChecked(false);
        }

        // A new listener on each bind ties the checkbox to the position it now shows.
        reasonHolder.checkBox.setOnClickListener(new ReasonClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_prm_pending, parent, false);
        return new ReasonViewHolder(view);
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;

        public ReasonViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.cb_pending);
        }
    }
}
