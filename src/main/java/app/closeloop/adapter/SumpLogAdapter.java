/*
 * Shows sump water balance log entries, one row per log with sump name, status, work-order number
 * and a reformatted date. The date string is parsed as year-month-day with English rules and
 * redisplayed as day, short month name and year. When the date is missing or can't be parsed, the
 * raw string is shown instead.
 */
package app.closeloop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_log_sump_water_balance_mtbu;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SumpLogAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's only state; the context passed to the constructor isn't kept.
     */
    public List<tbl_t_dewatering_log_sump_water_balance_mtbu> logs;

    public SumpLogAdapter(Context context, List<tbl_t_dewatering_log_sump_water_balance_mtbu> logs) {
        this.logs = logs;
    }

    @Override
    public int getItemCount() {
        return this.logs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_close_loop_pump_log, parent, false);
        return new SumpLogViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SumpLogViewHolder summaryPumpViewHolder = (SumpLogViewHolder) holder;
        // The holder field named pumpName displays the sump name.
        summaryPumpViewHolder.pumpName.setText(this.logs.get(position).getNAMA_SUMP());
        summaryPumpViewHolder.statusText.setText(this.logs.get(position).getSTATUS());
        Date tanggal = null;
        String dtStart = this.logs.get(position).getTANGGAL();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            // A null date skips parsing. SimpleDateFormat.parse(String) reads from the start and
            // may stop before the end, so a value with a time after the date still parses and the
            // time is dropped.
            tanggal = dtStart == null ? null : format.parse(dtStart);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and tanggal stays null, which leads to
            // the raw fallback below.
            e.printStackTrace();
        }
        // The output pattern uses the device's default locale, so month abbreviations follow the
        // device language while input is parsed with English rules.
        summaryPumpViewHolder.dateText.setText(tanggal != null ? new SimpleDateFormat("dd MMM yyyy").format(tanggal) : dtStart);
        summaryPumpViewHolder.woNumber.setText(this.logs.get(position).getWO_NUMBER());
    }

    public class SumpLogViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView pumpName;
        public TextView statusText;
        public TextView woNumber;

        public SumpLogViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            this.pumpName = itemView.findViewById(R.id.tv_pump);
            this.woNumber = itemView.findViewById(R.id.tv_wo);
            this.dateText = itemView.findViewById(R.id.tv_tanggal);
            this.statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
