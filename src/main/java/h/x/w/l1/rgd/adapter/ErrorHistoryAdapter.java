/*
 * Shows error history entries in a RecyclerView as display-only rows, with no click handling and
 * no filtering. Each rv_rgd_error row shows four fields of one ClsErrorHistory. The list reference
 * is kept as given, so its contents can change under the adapter if the caller mutates it.
 */
package h.x.w.l1.rgd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.rgd.model.ClsErrorHistory;

import app.text.ViewUtils;

import java.util.List;

public class ErrorHistoryAdapter extends RecyclerView.Adapter {

    public List<ClsErrorHistory> errors;

    public ErrorHistoryAdapter(Context context, List<ClsErrorHistory> errors) {
        this.errors = errors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_rgd_error, parent, false);
        return new ErrorHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before the history is
        // loaded.
        if (errors != null)
            return errors.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates only ErrorHistoryViewHolder
        // instances.
        ErrorHistoryViewHolder viewHolder = (ErrorHistoryViewHolder) holder;

        ClsErrorHistory unit = errors.get(position);
        // The view names do not match what they show: egiView gets the error code, ipsmardView the
        // calendar value and snunitView the error message.
        viewHolder.unitView.setText(unit.getEquip_no());
        viewHolder.egiView.setText(unit.getCode());
        viewHolder.ipsmardView.setText(unit.getCalendar());
        viewHolder.snunitView.setText(unit.getError_message());
    }

    public class ErrorHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView unitView;
        public TextView egiView;
        public TextView ipsmardView;
        public TextView snunitView;

        public ErrorHistoryViewHolder(View itemView) {
            super(itemView);

            // The row's root layout is looked up only locally and is not kept, because these rows
            // take no click listener.
            LinearLayout rootLayout = itemView.findViewById(R.id.rlt_master);
            unitView = itemView.findViewById(R.id.tv_unit);
            egiView = itemView.findViewById(R.id.tv_egi);
            ipsmardView = itemView.findViewById(R.id.tv_ipsmard);
            snunitView = itemView.findViewById(R.id.tv_snunit);
        }

    }

}
