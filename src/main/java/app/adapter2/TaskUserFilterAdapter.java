/*
 * Shows Filter options as single-line rows in a RecyclerView. onCreateViewHolder inflates
 * item_select into FilterViewHolder. onBindViewHolder shows the option's TEXT_ and attaches a
 * TaskUserFilterClickListener holding this adapter and the Filter object itself.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class TaskUserFilterAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Filter> filters;
    public String filterText = "";

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText;

        public FilterViewHolder(View itemView) {
            super(itemView);

            itemText = itemView.findViewById(R.id.tvItem);
        }
    }

    public TaskUserFilterAdapter(Context context, List<Filter> filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FilterViewHolder.
        final FilterViewHolder vh = (FilterViewHolder) holder;

        Filter filterModel = filters.get(position);

        vh.itemText.setText(filterModel.getTEXT_());

        // The listener gets the Filter rather than its position, so a click refers to the entry
        // that was bound even if the list changes before the next rebind.
        vh.itemView.setOnClickListener(new TaskUserFilterClickListener(this, filterModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_select, parent, false);

        return new FilterViewHolder(rootView);
    }
}
