/*
 * Shows pump log records as RecyclerView cards with pump name, status, work-order number and a
 * reformatted date, and makes each card open the detail screen through PumpLogDetailClickListener.
 * That listener reads context and items back from this adapter when clicked.
 */
package app.closeloop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_log_pump_performance_mtbu;

import app.text.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PumpLogAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<tbl_t_dewatering_log_pump_performance_mtbu> items;

    public PumpLogAdapter(Context context, List<tbl_t_dewatering_log_pump_performance_mtbu> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        PumpLogViewHolder holder = (PumpLogViewHolder) viewholder;

        // Attached on every bind so a recycled card's click follows the position it now shows.
        holder.card.setOnClickListener(new PumpLogDetailClickListener(this, position));

        holder.pumpName.setText(this.items.get(position).getNAMA_POMPA());
        holder.status.setText(this.items.get(position).getSTATUS());

        TextView dateView = holder.date;
        String tanggal = this.items.get(position).getTANGGAL();
        // A new parser is built per bind and reads the stored date as yyyy-MM-dd under English
        // rules.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date;
        try {
            // A null date skips parsing; an unparsable one is logged and also leaves date null, so
            // both cases fall through to showing the raw text.
            date = tanggal == null ? null : format.parse(tanggal);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        // A parsed yyyy-MM-dd value becomes a two-digit day, short month name and four-digit year;
        // this output formatter has no explicit locale, so month names follow the device locale,
        // and a null tanggal sets null text.
        dateView.setText(date != null ? new SimpleDateFormat("dd MMM yyyy").format(date) : tanggal);

        holder.woNumber.setText(this.items.get(position).getWO_NUMBER());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_close_loop_pump_log, parent, false);
        return new PumpLogViewHolder(view);
    }

    public class PumpLogViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public TextView date;
        public TextView pumpName;
        public TextView status;
        public TextView woNumber;

        public PumpLogViewHolder(View view) {
            super(view);
            itemView.getContext();

            this.card = view.findViewById(R.id.cv_adapter);
            this.pumpName = view.findViewById(R.id.tv_pump);
            this.woNumber = view.findViewById(R.id.tv_wo);
            this.date = view.findViewById(R.id.tv_tanggal);
            this.status = view.findViewById(R.id.tv_status);
        }
    }
}
