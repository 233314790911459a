/*
 * Lists units per district with their last documentation and last maintenance dates, and marks
 * dates that are too old. Each bind takes the date part of created_date and, if present,
 * created_date_maintenance. It compares the whole days elapsed since each date with a limit: more
 * than 30 days for documentation and more than 14 for maintenance. Overdue dates are shown in the
 * merah color. The holder saves each date view's original colors when it is created, so a recycled
 * row can be set back to normal.
 */
package app.gartavex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsSummaryGartaVex;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ClsSummaryGartaVex> items;

    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView, districtView, unitView, lastDocumentationView, lastMaintenanceView;
        /**
         * These are read in the constructor, before any bind changes a color, so they hold the
         * layout's own colors.
         */
        private final ColorStateList defaultDocumentationColor, defaultMaintenanceColor;

        public SummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_no);
            districtView = itemView.findViewById(R.id.tv_distrik);
            unitView = itemView.findViewById(R.id.tv_cn_unit);
            lastDocumentationView = itemView.findViewById(R.id.tv_last_dokumentasi);
            lastMaintenanceView = itemView.findViewById(R.id.tv_last_maintenance);
            defaultDocumentationColor = lastDocumentationView.getTextColors();
            defaultMaintenanceColor = lastMaintenanceView.getTextColors();
        }
    }
    public SummaryAdapter(Context context, List<ClsSummaryGartaVex> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.rv_summary_mon_unit_standby,parent,false);
        return new SummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SummaryViewHolder summaryHolder = (SummaryViewHolder) holder;
        ViewUtils.setSumText(position, 1, summaryHolder.numberView);
        summaryHolder.districtView.setText(items.get(position).getDstrct_code());
        summaryHolder.unitView.setText(items.get(position).getCn_unit());
        // Shows only the first ten characters, the yyyy-MM-dd date part.
        summaryHolder.lastDocumentationView.setText(items.get(position).getCreated_date().substring(0,10));
        boolean overdue = false;
        String date = items.get(position).getCreated_date().substring(0,10);
        try{
            // The date is parsed as local midnight, and DAYS.convert drops partial days. So 30
            // days and 23 hours counts as 30 and is not overdue, while 31 days is. If parsing
            // fails, overdue stays false and the default color is used.
            overdue = ((int) TimeUnit.DAYS.convert(new Date().getTime()-(new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime()),TimeUnit.MILLISECONDS) > 30);
        }catch(ParseException e){
                    e.printStackTrace();
        }
        // Overdue dates are red; otherwise the layout's original color is restored for recycled views.
        if(overdue){
            ViewUtils.setTextViewColor(context, R.color.merah, summaryHolder.lastDocumentationView);
        } else {
            summaryHolder.lastDocumentationView.setTextColor(summaryHolder.defaultDocumentationColor);
        }


        // Without a maintenance date, the maintenance text is cleared and its color restored.
        if (items.get(position).getCreated_date_maintenance() != null){
            summaryHolder.lastMaintenanceView.setText(items.get(position).getCreated_date_maintenance().substring(0,10));
            boolean overdueMaintenance = false;
            String date2 = items.get(position).getCreated_date_maintenance().substring(0,10);
            try{
                // Same rule with a 14-day limit: 14 whole days and some hours is still normal,
                // while 15 days turns red. A parse failure keeps the default color.
                overdueMaintenance = ((int) TimeUnit.DAYS.convert(new Date().getTime()-(new SimpleDateFormat("yyyy-MM-dd").parse(date2).getTime()),TimeUnit.MILLISECONDS) > 14);
            }catch(ParseException e){
                e.printStackTrace();
            }
            if(overdueMaintenance){
            ViewUtils.setTextViewColor(context, R.color.merah, summaryHolder.lastMaintenanceView);
            } else {
                summaryHolder.lastMaintenanceView.setTextColor(summaryHolder.defaultMaintenanceColor);
            }
        } else {
            summaryHolder.lastMaintenanceView.setText("");
            summaryHolder.lastMaintenanceView.setTextColor(summaryHolder.defaultMaintenanceColor);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return items == null ? 0 : items.size();
    }
}
