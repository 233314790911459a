/*
 * Shows one row per monthly feedback record in the rv_cnc layout: code, NRP, name, district,
 * inspection date, and that date split into day, month and year. The record's status picks the
 * text, the bar colour and the listener: 0 gives red OPEN with MonthlyFeedbackOpenListener, 1
 * gives blue CLOSE with MonthlyFeedbackCloseListener, and 2 gives COMPLETE with
 * MonthlyFeedbackCompleteListener. Each listener keeps the adapter and the row position and reads
 * the list when clicked.
 */
package app.belnetra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.belnetra.R;
import com.calnovik.onepama.table.tangrat.tbl_feedback_cnm_monthly;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.List;

public class MonthlyFeedbackAdapter extends RecyclerView.Adapter{
    /**
     * flag, period and status are not used when binding; MonthlyFeedbackOpenListener forwards them
     * unchanged as the str_flag, periode and status extras.
     */
    public String flag;
    public String period;

    /**
     * Each new view holder overwrites this, and the listeners start their activities from whatever
     * value it holds at click time.
     */
    public Context context;
    public List<tbl_feedback_cnm_monthly> items;
    public int status;

    public MonthlyFeedbackAdapter(Context context, List<tbl_feedback_cnm_monthly> items, int status, String flag, String period) {
        this.context = context;
        this.items = items;
        this.status = status;
        this.flag = flag;
        this.period = period;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cnc, viewGroup, false);
        return new MonthlyFeedbackViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Safe to cast because onCreateViewHolder returns nothing but MonthlyFeedbackViewHolder.
        MonthlyFeedbackViewHolder monthlyFeedbackViewHolder = (MonthlyFeedbackViewHolder) holder;
        // All five text fields are rewritten on each bind so that recycled rows do not show stale
        // data.
        monthlyFeedbackViewHolder.pidText.setText(items.get(position).getPid());
        monthlyFeedbackViewHolder.nrpText.setText(items.get(position).getNrp_gl());
        monthlyFeedbackViewHolder.nameText.setText(items.get(position).getNama_gl());
        monthlyFeedbackViewHolder.districtText.setText(items.get(position).getDistrik());
        monthlyFeedbackViewHolder.dateText.setText(items.get(position).getInspection_date());

        // The inspection date is reparsed from yyyy-MM-dd once for each output pattern: dd for the
        // day, MMM for the short month name, yyyy for the year.
        String dayOfMonth = DateFormatter.formatDateString("yyyy-MM-dd", "dd",items.get(position).getInspection_date());
        String monthText = DateFormatter.formatDateString("yyyy-MM-dd", "MMM", items.get(position).getInspection_date());
        String yearText = DateFormatter.formatDateString("yyyy-MM-dd", "yyyy",items.get(position).getInspection_date());

        monthlyFeedbackViewHolder.dayText.setText(dayOfMonth);
        monthlyFeedbackViewHolder.monthText.setText(monthText);
        monthlyFeedbackViewHolder.yearText.setText(yearText);

        // The status text, the bar colour and the listener are replaced as a set in each branch,
        // so a reused holder takes on the new row's state completely.
        if (items.get(position).getStatus() == 0){
            monthlyFeedbackViewHolder.statusText.setText("OPEN");
            monthlyFeedbackViewHolder.colorLayout.setBackgroundColor(Color.RED);
            monthlyFeedbackViewHolder.listLayout.setOnClickListener(new MonthlyFeedbackOpenListener(this, position));
        }else if (items.get(position).getStatus() == 1){
            monthlyFeedbackViewHolder.statusText.setText("CLOSE");
            monthlyFeedbackViewHolder.colorLayout.setBackgroundColor(Color.BLUE);
            monthlyFeedbackViewHolder.listLayout.setOnClickListener(new MonthlyFeedbackCloseListener(this, position));
        }else if (items.get(position).getStatus() == 2){
            // Complete rows show no status colour, so any earlier red or blue is cleared.
            monthlyFeedbackViewHolder.statusText.setText("COMPLETE");
            monthlyFeedbackViewHolder.colorLayout.setBackgroundColor(Color.TRANSPARENT);
            monthlyFeedbackViewHolder.listLayout.setOnClickListener(new MonthlyFeedbackCompleteListener(this, position));
        }
    }

    /**
     * Caches the row's views and, as an inner class, writes the adapter's context field while it
     * is built.
     */
    public class MonthlyFeedbackViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpText, nameText,districtText, statusText, dayText, monthText, yearText, dateText, pidText;
        public LinearLayout listLayout, colorLayout;


        public MonthlyFeedbackViewHolder(View itemView) {
            super(itemView);
            nrpText = itemView.findViewById(R.id.txt_nrp);
            nameText = itemView.findViewById(R.id.txt_nama);
            districtText = itemView.findViewById(R.id.txt_distrik);
            statusText = itemView.findViewById(R.id.txt_status);
            dayText = itemView.findViewById(R.id.tv_tgl);
            monthText = (TextView) itemView.findViewById(R.id.tv_bln);
            yearText = (TextView) itemView.findViewById(R.id.tv_thn);
            listLayout = itemView.findViewById(R.id.lnr_list);
            dateText = itemView.findViewById(R.id.txt_tgl_ci);

            // This sets MonthlyFeedbackAdapter.context, the field the listeners use to start
            // activities.
            context = itemView.getContext();

            // No default background is kept for this bar; complete rows clear it to transparent
            // instead.
            colorLayout = itemView.findViewById(R.id.lnr_color);
            pidText = itemView.findViewById(R.id.txt_kode);
        }
    }
}
