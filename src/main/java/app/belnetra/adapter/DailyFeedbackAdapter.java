/*
 * Shows one row per daily feedback record, each with its code, NRP, name, district, inspection
 * date split into day, month and year, and a status colour. onBindViewHolder fills the views of a
 * recycled DailyFeedbackViewHolder and then picks a click listener by the record's status: 0 gives
 * FeedbackClickListener, 1 gives DailyFeedbackCloseListener and 2 gives
 * DailyFeedbackCompleteListener. Each listener gets the adapter and the row position, and reads
 * context and items through that reference when clicked. Creating a view holder replaces the
 * adapter's context with that holder's item view context.
 */
package app.belnetra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.belnetra.R;
import com.calnovik.onepama.table.tangrat.tbl_feedback_cnm_daily;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.List;

public class DailyFeedbackAdapter extends RecyclerView.Adapter{
    /**
     * flag, period and status are stored unchanged from the constructor, and onBindViewHolder
     * never reads them; they are public so code that holds the adapter reference can reach them.
     */
    public String flag;
    public String period;

    /**
     * The close and complete listeners use this to start activities, and each new view holder
     * overwrites it with its own item view context.
     */
    public Context context;
    /**
     * Read by index at bind time and again when a row is clicked, so the list must still have an
     * entry at a clicked row's position.
     */
    public List<tbl_feedback_cnm_daily> items;
    public int status;

    public DailyFeedbackAdapter(Context context, List<tbl_feedback_cnm_daily> items, int status, String flag, String period) {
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
        return new DailyFeedbackViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever builds DailyFeedbackViewHolder
        // instances.
        DailyFeedbackViewHolder dailyFeedbackViewHolder = (DailyFeedbackViewHolder) holder;
        // Every text view is written on every bind, because a recycled holder would otherwise keep
        // the previous row's values.
        dailyFeedbackViewHolder.pidText.setText(items.get(position).getPid());
        dailyFeedbackViewHolder.nrpText.setText(items.get(position).getNrp_gl());
        dailyFeedbackViewHolder.nameText.setText(items.get(position).getNama_gl());
        dailyFeedbackViewHolder.districtText.setText(items.get(position).getDistrik());
        dailyFeedbackViewHolder.dateText.setText(items.get(position).getInspection_date());

        // The same inspection date is parsed three times with pattern yyyy-MM-dd and reformatted
        // as day, abbreviated month and four-digit year, each going to its own view.
        String dayOfMonth = DateFormatter.formatDateString("yyyy-MM-dd", "dd",items.get(position).getInspection_date());
        String monthText = DateFormatter.formatDateString("yyyy-MM-dd", "MMM", items.get(position).getInspection_date());
        String yearText = DateFormatter.formatDateString("yyyy-MM-dd", "yyyy",items.get(position).getInspection_date());

        dailyFeedbackViewHolder.dayText.setText(dayOfMonth);
        dailyFeedbackViewHolder.monthText.setText(monthText);
        dailyFeedbackViewHolder.yearText.setText(yearText);

        // Each branch sets the status text and the click listener together, so a recycled holder
        // does not keep another row's handler; only the open and close branches paint a solid
        // colour.
        if (items.get(position).getStatus() == 0){
            dailyFeedbackViewHolder.statusText.setText("OPEN");
            dailyFeedbackViewHolder.colorLayout.setBackgroundColor(Color.RED);
            dailyFeedbackViewHolder.listLayout.setOnClickListener(new FeedbackClickListener(this, position));
        }else if (items.get(position).getStatus() == 1){
            dailyFeedbackViewHolder.statusText.setText("CLOSE");
            dailyFeedbackViewHolder.colorLayout.setBackgroundColor(Color.BLUE);
            dailyFeedbackViewHolder.listLayout.setOnClickListener(new DailyFeedbackCloseListener(this, position));
        }else if (items.get(position).getStatus() == 2){
            // Complete rows get back the bar's background from the inflated layout.
            Drawable.ConstantState colorState = dailyFeedbackViewHolder.defaultColorState;
            // The ConstantState was taken before any bind, and newDrawable builds a separate
            // drawable for each row, so rows never share one drawable instance; if the layout had
            // no background the bar ends up with none.
            dailyFeedbackViewHolder.colorLayout.setBackground(colorState == null ? null : colorState.newDrawable());
            dailyFeedbackViewHolder.statusText.setText("COMPLETE");
            dailyFeedbackViewHolder.listLayout.setOnClickListener(new DailyFeedbackCompleteListener(this, position));
        }
    }

    /**
     * Looks up every view once so that binds avoid findViewById, and is an inner class so it can
     * write the adapter's context field.
     */
    public class DailyFeedbackViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpText, nameText,districtText, statusText, dayText, monthText, yearText, dateText, pidText;
        public LinearLayout listLayout, colorLayout;
        private Drawable.ConstantState defaultColorState;


        public DailyFeedbackViewHolder(View itemView) {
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

            // This assigns the outer adapter's context field, not a holder field, so the latest
            // created holder decides which context the listeners start activities from.
            context = itemView.getContext();

            colorLayout = itemView.findViewById(R.id.lnr_color);
            // This is read before any bind recolours the bar, so it holds the background the
            // layout itself sets.
            Drawable colorBackground = colorLayout.getBackground();
            defaultColorState = colorBackground == null ? null : colorBackground.getConstantState();
            pidText = itemView.findViewById(R.id.txt_kode);
        }
    }
}
