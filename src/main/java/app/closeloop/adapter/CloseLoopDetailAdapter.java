/*
 * Shows pump-performance log records as RecyclerView rows, one per element of the list given to
 * the constructor. onCreateViewHolder inflates the row layout and wraps it in a DetailViewHolder
 * that looks up its views once, and onBindViewHolder then fills those views from the record at the
 * bound position. Each row shows status, creator, created date and time and name, and only the
 * first row also shows the average flow beside the planned debit. The list is read again on every
 * bind, so getItemCount follows its current size.
 */
package app.closeloop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_vw_t_dewatering_log_pump_performance_mtbu;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.List;

public class CloseLoopDetailAdapter extends RecyclerView.Adapter {

    /**
     * Set to the most recently inflated row; every call to onCreateViewHolder overwrites it.
     */
    public View rootView;
    public List<tbl_vw_t_dewatering_log_pump_performance_mtbu> items;

    public CloseLoopDetailAdapter(Context context, List<tbl_vw_t_dewatering_log_pump_performance_mtbu> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter receives was built by its own
        // onCreateViewHolder.
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        TextView textView = viewHolder.titleAction;
        textView.setText(items.get(position).getSTATUS());
        viewHolder.nrp.setText((this.items.get(position).getCREATED_BY()));

        // A null or empty created date shows a zero placeholder instead of being passed to the
        // formatter; otherwise the timestamp, read as yyyy-MM-dd'T'HH:mm:ss.SSS, is rewritten as
        // day-month-year.
        if (TextUtils.isEmpty((this.items.get(position).getCREATED_DATE()))) {
            viewHolder.date.setText("00-00-0000");
        } else {
            viewHolder.date.setText(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MM-yyyy", (this.items.get(position).getCREATED_DATE())));
        }

        // Same test as above for the time field, which takes only hour and minute from the same
        // timestamp.
        if (TextUtils.isEmpty((this.items.get(position).getCREATED_DATE()))) {
            viewHolder.time.setText("00:00");
        } else {
            viewHolder.time.setText(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", "HH:mm", (this.items.get(position).getCREATED_DATE())));
        }

        // An empty name clears the text, so a recycled row does not keep a previous
        // item's name.
        if (!TextUtils.isEmpty(this.items.get(position).getNAME())) {
            viewHolder.name.setText(items.get(position).getNAME());
        } else {
            viewHolder.name.setText("");
        }

        // Only the first row shows actual against plan; the else branch must hide the layout
        // because a recycled holder may still have it visible from an earlier first-row bind.
        if (position == 0) {
            viewHolder.actualPlanLayout.setVisibility(View.VISIBLE);
            viewHolder.actual.setText(String.valueOf(this.items.get(position).getFLOW_AVG()));
            viewHolder.plan.setText(String.valueOf(this.items.get(position).getPLANT_DEBIT()));
        } else {
            viewHolder.actualPlanLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_close_loop_detail, parent, false);

        return new DetailViewHolder(rootView);
    }

    /**
     * Keeps the row's views found once at creation, so each bind only sets text and visibility.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout actualPlanLayout;
        public TextView actual;
        public TextView date;
        public TextView name;
        public TextView nrp;
        public TextView plan;
        public TextView time;
        public TextView titleAction;

        public DetailViewHolder(View view) {
            super(view);
            this.titleAction = view.findViewById(R.id.tv_title_action);
            this.nrp = view.findViewById(R.id.tv_nrp);
            this.name = view.findViewById(R.id.tv_nama);
            this.date = view.findViewById(R.id.tv_tanggal);
            this.time = view.findViewById(R.id.tv_jam);
            TextView tv = view.findViewById(R.id.tv_time);
            this.actual = view.findViewById(R.id.tv_actual);
            this.plan = view.findViewById(R.id.tv_plan);
            this.actualPlanLayout = view.findViewById(R.id.lnr_actual_plan);
        }
    }
}
