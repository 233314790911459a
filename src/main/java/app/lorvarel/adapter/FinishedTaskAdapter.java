/*
 * Shows finished tasks in a searchable RecyclerView. FinishedTaskAdapter binds each tbl_prm_task
 * to a card with its dates, class and status, and opens ApprovalTaskPRM through
 * FinishedTaskClickListener. FinishedTaskFilter rebuilds items from allItems. Both lists start as
 * the same list passed to the constructor, and only publishResults replaces items.
 */
package app.lorvarel.adapter;

import android.content.Context;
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

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FinishedTaskAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows shown now; binding, getItemCount and the click listeners all index this list.
     */
    public List<tbl_prm_task> items;
    /**
     * Full list that searches run against.
     */
    public List<tbl_prm_task> allItems;
    public Context context;

    public FinishedTaskAdapter(Context c, List<tbl_prm_task> list) {
        this.items = list;
        this.allItems = list;
        this.context = c;
    }

    @Override
    public Filter getFilter() {
        return new FinishedTaskFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FinishedTaskViewHolder f_holder = (FinishedTaskViewHolder) holder;

        f_holder.titleText.setText(items.get(position).getTitle());
        f_holder.dateText.setText(items.get(position).getCreateddate());
        f_holder.classText.setText(items.get(position).getWoclassdesc());
        f_holder.statusDescText.setText(items.get(position).getDocstatusdesc());
        // The modified date goes into modifiedText, which is looked up as tv_tanggal, while the
        // created date goes into dateText at tv_tgl_task.
        f_holder.modifiedText.setText(items.get(position).getModifieddate());

        // docstatus 97 or 98 gets ic_check_read_false and 100 gets ic_check_read_true.
        if (items.get(position).getDocstatus() == 97 || items.get(position).getDocstatus() == 98) {
            f_holder.statusImage.setImageResource(R.drawable.ic_check_read_false);
        } else if (items.get(position).getDocstatus() == 100) {
            f_holder.statusImage.setImageResource(R.drawable.ic_check_read_true);
        }

        // Uses the same class-to-colour and icon mapping as the active list, for woclass 1, 2, 3
        // and 5.
        if (items.get(position).getWoclass() == 1) {
            f_holder.statusView.setBackgroundResource(R.color.completed);
            f_holder.classIcon.setImageResource(R.drawable.ic_construction);
        } else if (items.get(position).getWoclass() == 2) {
            f_holder.statusView.setBackgroundResource(R.color.merah);
            f_holder.classIcon.setImageResource(R.drawable.ic_repair);
        } else if (items.get(position).getWoclass() == 3) {
            f_holder.statusView.setBackgroundResource(R.color.kuning);
            f_holder.classIcon.setImageResource(R.drawable.ic_maintenance);
        } else if (items.get(position).getWoclass() == 5) {
            f_holder.statusView.setBackgroundResource(R.color.colorBackground12);
            f_holder.classIcon.setImageResource(R.drawable.ic_regrade);
        }

        // position is fixed at bind time; rows are rebound after each published filter result.
        f_holder.card.setOnClickListener(new FinishedTaskClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.road_maintenance.R.layout.rv_task_selesai_prm, parent, false);
        return new FinishedTaskViewHolder(v);
    }

    public class FinishedTaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView modifiedText;
        public TextView classText;
        public TextView statusDescText;
        public TextView dateText;
        public CardView card;
        public View statusView;
        public ImageView statusImage;
        public ImageView classIcon;

        /**
         * Views are looked up once per holder, so binding only sets values.
         */
        public FinishedTaskViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_nama_jalan);
            modifiedText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_tanggal);
            classText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_status_prm);
            statusDescText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_status);
            dateText = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_tgl_task);
            card = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.cv_master);
            statusView = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.v_status);
            statusImage = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.img_status);
            classIcon = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.img_wo_class);
        }

    }

}

class FinishedTaskFilter extends Filter {

    public final FinishedTaskAdapter adapter;

    public FinishedTaskFilter(FinishedTaskAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Runs on a worker thread, as Filter does with performFiltering.
        String searchStr = constraint.toString();
        List<tbl_prm_task> result;
        if (searchStr.isEmpty()) {
            // An empty query returns allItems itself, which restores the full list.
            result = adapter.allItems;
        } else {
            ArrayList<tbl_prm_task> filteredList = new ArrayList<>();
            for (tbl_prm_task item : adapter.allItems) {
                // Matches by case-insensitive substring on title, created date, status description
                // and class description. Unlike the active list, the description is not searched,
                // so a query found only there returns nothing.
                if (item.getTitle().toLowerCase().contains(searchStr.toLowerCase())
                        || item.getCreateddate().toLowerCase().contains(searchStr.toLowerCase())
                        || item.getDocstatusdesc().toLowerCase().contains(searchStr.toLowerCase())
                        || item.getWoclassdesc().toLowerCase().contains(searchStr.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            result = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread. The new list replaces items before notifyDataSetChanged, so the
        // item count and the rows agree.
        adapter.items = (ArrayList<tbl_prm_task>) results.values;
        adapter.notifyDataSetChanged();
    }

}
