/*
 * Shows tbl_times_r_source rows by source name for picking and filters them by pit or name through
 * TimesSourcePickFilter, which replaces filteredSources. Each row's root layout gets a
 * SourceClickListener built from this adapter and that row's source.
 */
package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_source;

import java.util.List;

public class TimesSourcePickAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * sources is the full list the filter searches. filteredSources starts as that same list and
     * is what the rows show.
     */
    public List<tbl_times_r_source> sources;
    public List<tbl_times_r_source> filteredSources;

    public TimesSourcePickAdapter(Context context, List<tbl_times_r_source> sources) {
        this.sources = sources;
        this.filteredSources = sources;
    }

    @Override
    public Filter getFilter() {
        return new TimesSourcePickFilter(this);
    }

    public class TimesSourcePickViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public RelativeLayout rootLayout;

        public TimesSourcePickViewHolder (View view) {
            super(view);

            nameText = view.findViewById(R.id.pick);
            rootLayout = view.findViewById(R.id.rlt_master);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check, so filteredSources must be non-null.
        return filteredSources.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an id moves with the row whenever the filtered list changes.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position as the view type gives every position its own type, so a holder
        // is only reused at the same position.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TimesSourcePickViewHolder mTimesSourcePickViewHolder = (TimesSourcePickViewHolder) viewHolder;
        // The listener gets the bound source object, not the position, so a click refers to what
        // the row shows.
        tbl_times_r_source source = filteredSources.get(i);

        mTimesSourcePickViewHolder.nameText.setText(source.getSourcename());
        mTimesSourcePickViewHolder.rootLayout.setOnClickListener(new SourceClickListener(this, source));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_times_pick, viewGroup, false);
        return new TimesSourcePickViewHolder(view);
    }
}
