/*
 * Shows a searchable list of areas, each with a checkbox, and keeps the checked rows in step with
 * the selection held on DetailSettingSectHead.instance. When a row is bound, it reads the
 * comma-joined areaPid string from that shared instance and ticks the row if its pid appears
 * there, adding any new match to areaOptions and shiftOptions. AreaCheckListener then changes
 * those same lists on each tap. AreaFilter narrows the shown list by description or category,
 * while allItems keeps the full set for later searches.
 */
package app.mapping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;
import com.calnovik.general.jiep.mds_ocr.model.ClsArea;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * items is the list on screen and allItems the full list; both start as the same list object,
     * and only publishResults replaces items.
     */
    public List<ClsArea> items, allItems;

    public AreaAdapter(Context context, List<ClsArea> items) {
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new AreaFilter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_oji_gl_list, parent, false);

        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder viewHolder = (AreaViewHolder) holder;
        viewHolder.checkbox.setVisibility(View.VISIBLE);
        viewHolder.header.setText(items.get(position).getArea_desc());
        viewHolder.info.setText(items.get(position).getCategory_area());

        // Pre-selection runs only when the shared areaPid string is non-empty. It uses the same ",
        // "-joined form that AreaCheckListener writes, so for areaPid "A1, B2" the split gives A1
        // and B2, and the row whose pid is B2 gets checked.
        if (!TextUtils.isEmpty(DetailSettingSectHead.instance.areaPid)) {
            ArrayList<String> fixAreaPid = new ArrayList<>(Arrays.asList(DetailSettingSectHead.instance.areaPid.split(", ")));
            for (String area_pid : fixAreaPid) {
                if (area_pid.equals(items.get(position).getArea_pid())) {
                    items.get(position).setCheckbox(true);

                    // The contains check stops a row that is bound again, after scrolling or
                    // filtering, from adding its pid and description a second time.
                    if (!DetailSettingSectHead.instance.areaOptions.contains(area_pid)) {
                        DetailSettingSectHead.instance.areaOptions.add(items.get(position).getArea_pid());
                        DetailSettingSectHead.instance.shiftOptions.add(items.get(position).getArea_desc());
                    }
                    // Once a pid matches this row, no other entry can change the result, so the
                    // loop stops there.
                    break;
                }
            }
        }

        // A row with no match keeps the item's own stored flag, so a recycled holder shows this
        // item's state and not the previous row's.
        viewHolder.checkbox.setChecked(items.get(position).isCheckbox());
        // Each bind makes a new listener that captures this position, which indexes items as it is
        // currently filtered.
        viewHolder.checkbox.setOnClickListener(new AreaCheckListener(this, viewHolder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        public TextView header, info;
        public CheckBox checkbox;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout it = itemView.findViewById(R.id.lnr_master);
            header = itemView.findViewById(R.id.tv_header);
            info = itemView.findViewById(R.id.tv_info);
            checkbox = itemView.findViewById(R.id.cb_check);
        }
    }

    public class AreaFilter extends Filter {
        private final AreaAdapter adapter;

        public AreaFilter(AreaAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String search = charSequence.toString();
            List<ClsArea> result;
            // An empty query hands back allItems itself, not a copy, which restores the full list.
            // Otherwise the match ignores case on description or category, so "nor" matches a
            // description "North Pit".
            if (search.isEmpty()) {
                result = adapter.allItems;
            } else {
                ArrayList<ClsArea> tempList = new ArrayList<>();
                for (ClsArea tempTitle : adapter.allItems) {
                    if (tempTitle.getArea_desc().toLowerCase().contains(search.toLowerCase()) || tempTitle.getCategory_area().toLowerCase().contains(search.toLowerCase())) {
                        tempList.add(tempTitle);
                    }
                }
                result = tempList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter calls this on the UI thread after performFiltering, so swapping the list and
            // redrawing every row happens here.
            adapter.items = (ArrayList<ClsArea>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
