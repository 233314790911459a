/*
 * Lists sump water balance records with item_closeloop_sump, showing equipment id, sump name and
 * the creation date and time, with the work-order number hidden. Each process button gets a
 * SumpProblemClickListener holding this adapter and the row's position. That listener reads
 * context and sumps back from the adapter when clicked.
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
import com.calnovik.onepama.table.ids.tbl_t_dewatering_sump_water_balance_mtbu;

import org.joda.time.DateTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SumpAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<tbl_t_dewatering_sump_water_balance_mtbu> sumps;
    public View rowView;

    /**
     * Inner holder class; it keeps only the views that onBindViewHolder writes to.
     */
    public class SumpViewHolder extends RecyclerView.ViewHolder {
        public TextView equipmentText;
        public TextView sumpName, woNumber;
        public TextView dateText;
        public TextView timeText;
        public Button processButton;

        public SumpViewHolder(View itemView) {
            super(itemView);
            equipmentText = itemView.findViewById(R.id.tv_equipmentid_awl);
            sumpName = itemView.findViewById(R.id.tv_nama_sump);
            woNumber = itemView.findViewById(R.id.tv_wo_number);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            timeText = itemView.findViewById(R.id.tv_jam);
            LinearLayout lnr_wo_number = itemView.findViewById(R.id.lnr_wo_number);
            processButton = itemView.findViewById(R.id.btn_process);
        }
    }

    public SumpAdapter(Context context, List<tbl_t_dewatering_sump_water_balance_mtbu> sumps) {
        this.context = context;
        this.sumps = sumps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.item_closeloop_sump, viewGroup, false);
        return new SumpViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SumpViewHolder holder = (SumpViewHolder) viewHolder;
        holder.equipmentText.setText(sumps.get(position).getEQUIPMENTID_AWL());
        holder.sumpName.setText(sumps.get(position).getNAMA_SUMP());
        // The listener captures the position at bind time and resolves it against sumps only on
        // click.
        holder.processButton.setOnClickListener(new SumpProblemClickListener(this, position));
        // CREATED_DATE is parsed as an ISO date-time by Joda-Time, and the result is turned into epoch millis
        // used for both the date and the time text.
        String CreatedDate2 = sumps.get(position).getCREATED_DATE();
        // A value not in ISO form makes DateTime.parse throw, failing the bind; the same millis
        // value feeds both texts below.
        long startDate = DateTime.parse(CreatedDate2).getMillis();
        // The date text comes from CloseLoop.formatDate.
        holder.dateText.setText(CloseLoop.formatDate(new Date(startDate)));
        // A new SimpleDateFormat on each bind uses the device's default locale and time zone and a
        // 24-hour clock; an instant at half past two in the afternoon local time shows "14:30".
        holder.timeText.setText(new SimpleDateFormat("HH:mm").format(new Date(startDate)));
        // Hidden on every bind, so recycled rows never show a stale work-order number.
        holder.woNumber.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.sumps.size();
    }
}
