/*
 * Shows active road-maintenance tasks in a RecyclerView and lets them be searched.
 * ActiveTaskAdapter binds each tbl_prm_task to a card, colours it by work-order class, flags
 * overdue woclass 5 tasks and attaches a TaskOpenClickListener. ActiveTaskFilter builds a filtered
 * list off the UI thread and swaps it into the adapter. allItems holds the full list and items
 * holds the list currently shown; both start as the same list, and only publishResults replaces
 * items.
 */
package app.lorvarel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActiveTaskAdapter extends RecyclerView.Adapter implements Filterable  {

    /**
     * Rows currently displayed; getItemCount, onBindViewHolder and the click listeners all index
     * this list, so positions refer to the filtered view.
     */
    public List<tbl_prm_task> items;
    /**
     * Unfiltered source list that every search runs against; an empty query restores it as items.
     */
    public List<tbl_prm_task> allItems;
    public Context context;

    /**
     * The passed list is held by reference, so later changes to it appear once the adapter is
     * notified.
     */
    public ActiveTaskAdapter(Context context, List<tbl_prm_task> list) {
        this.items = list;
        this.allItems = list;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // ActiveTaskFilter keeps nothing but the adapter reference, so a fresh instance per call
        // behaves the same as a shared one.
        return new ActiveTaskFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActiveTaskViewHolder a_holder = (ActiveTaskViewHolder) holder;

        a_holder.titleText.setText(items.get(position).getTitle());
        a_holder.dateText.setText(items.get(position).getCreateddate());
        a_holder.descText.setText(items.get(position).getDescription());
        // Builds text such as Priority Index (3) for an urgency of 3.
        a_holder.priorityText.setText(ViewUtils.newBuilder("Priority Index (")
                .append(String.valueOf(items.get(position).getUrgency())).append(")").toString());
        a_holder.statusText.setText(items.get(position).getWoclassdesc());
        a_holder.notifText.setText(items.get(position).getDocstatusdesc());

        // issubmitted 1 gets ic_cloud_done2; any other value, including 2, gets ic_cloud_upload2.
        if (items.get(position).issubmitted == 1) {
            a_holder.syncIcon.setImageResource(R.drawable.ic_cloud_done2);
        } else {
            a_holder.syncIcon.setImageResource(R.drawable.ic_cloud_upload2);
        }

        // Background colour and class icon are chosen for woclass values 1, 2, 3 and 5.
        if (items.get(position).getWoclass() == 1) {
            a_holder.statusView.setBackgroundResource(R.color.completed);
            a_holder.classIcon.setImageResource(R.drawable.ic_construction);
        } else if (items.get(position).getWoclass() == 2) {
            a_holder.statusView.setBackgroundResource(R.color.merah);
            a_holder.classIcon.setImageResource(R.drawable.ic_repair);
        } else if (items.get(position).getWoclass() == 3) {
            a_holder.statusView.setBackgroundResource(R.color.kuning);
            a_holder.classIcon.setImageResource(R.drawable.ic_maintenance);
        } else if (items.get(position).getWoclass() == 5) {
            a_holder.statusView.setBackgroundResource(R.color.colorBackground12);
            a_holder.classIcon.setImageResource(R.drawable.ic_regrade);
        }

        // Overdue warning for open regrade tasks
        if (items.get(position).getWoclass() == 5 && items.get(position).getDocstatus() != 97 && items.get(position).getDocstatus() != 98 && items.get(position).getDocstatus() != 100) {
            // Only woclass 5 tasks whose docstatus is not 97, 98 or 100 reach this check; a blank
            // due date hides the warning.
            if (!TextUtils.isEmpty(items.get(position).getDue_date())) {
                DateFormat orgDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                Date dateNow = null;
                try {
                    // Today is formatted to yyyy-MM-dd and parsed back, so it becomes today's
                    // midnight and matches the day precision of the due date parsed below.
                    dateNow = orgDate.parse(DateFormatter.formatNow("yyyy-MM-dd"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Date dueDate = DateFormatter.parseDate(items.get(position).getDue_date(), "yyyy-MM-dd");

                // The test is strictly greater, so the icon shows only from the day after the due
                // date. A task due yesterday gives a later today and shows it; a task due today
                // gives equal times and hides it.
                if (dateNow.getTime() > dueDate.getTime()) {
                    a_holder.warningIcon.setVisibility(View.VISIBLE);
                } else {
                    a_holder.warningIcon.setVisibility(View.GONE);
                }
            } else {
                a_holder.warningIcon.setVisibility(View.GONE);
            }
        } else {
            // Every branch sets the warning visibility explicitly, because row views are recycled
            // and would otherwise keep an earlier task's state.
            a_holder.warningIcon.setVisibility(View.GONE);
        }

        // The listener captures position at bind time. After a filter publishes,
        // notifyDataSetChanged rebinds the rows with fresh listeners for the new list.
        a_holder.card.setOnClickListener(new TaskOpenClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.road_maintenance.R.layout.rv_task_aktif_prm, parent, false);
        return new ActiveTaskViewHolder(v);
    }

    public class ActiveTaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView dateText;
        public TextView descText;
        public TextView priorityText;
        public TextView statusText;
        public TextView notifText;
        public ImageView syncIcon;
        public ImageView classIcon;
        public ImageView warningIcon;
        public CardView card;
        public View statusView;

        /**
         * Views are looked up once per holder, so each bind only sets values.
         */
        public ActiveTaskViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_nama_jalan);
            dateText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_tanggal);
            descText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_deskripsi_jalan);
            priorityText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_priority);
            statusText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_status_prm);
            notifText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_status_notif);
            syncIcon = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.img_sync);
            classIcon = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.img_wo_class);
            warningIcon = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.img_warning);
            card = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.cv_master);
            statusView = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.v_status);
        }
    }
}

class ActiveTaskFilter extends Filter {

    public final ActiveTaskAdapter adapter;

    public ActiveTaskFilter(ActiveTaskAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Runs on a worker thread, as Filter does with performFiltering.
        String searchStr = constraint.toString();
        List<tbl_prm_task> resultList;
        if (searchStr.isEmpty()) {
            // adapter.items is assigned only in publishResults, so the shown list changes on the
            // UI thread together with notifyDataSetChanged.
            resultList = adapter.allItems;
        } else {
            ArrayList<tbl_prm_task> filteredList = new ArrayList<>();
            for (tbl_prm_task item : adapter.allItems) {
                // A row matches when the lowercased query is a substring of the lowercased title,
                // created date, description, status description or class description. For example,
                // road matches the title Haul Road.
                if (item.getTitle().toLowerCase().contains(searchStr.toLowerCase())
                        || item.getCreateddate().toLowerCase().contains(searchStr.toLowerCase())
                        || item.getDescription().toLowerCase().contains(searchStr.toLowerCase())
                        || item.getDocstatusdesc().toLowerCase().contains(searchStr.toLowerCase())
                        || item.getWoclassdesc().toLowerCase().contains(searchStr.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            resultList = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = resultList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread. items is replaced before notifyDataSetChanged, so the item count
        // and the rows agree when the RecyclerView redraws.
        adapter.items = (ArrayList<tbl_prm_task>) results.values;
        adapter.notifyDataSetChanged();
    }

}
