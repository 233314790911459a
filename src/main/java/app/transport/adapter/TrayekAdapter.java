/*
 * Lists trayek entries for picking one and supports filtering them by destination. allItems keeps
 * the full list and filteredItems the rows currently shown. Binding and row count read only
 * filteredItems. TrayekFilter replaces filteredItems and redraws, and TrayekClickListener reads
 * filteredItems at the clicked position, so the displayed rows and the clicked item stay in step.
 */
package app.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsTrayek;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TrayekAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsTrayek> filteredItems = new ArrayList<>();
    public List<ClsTrayek> allItems = new ArrayList<>();
    public Context context;


    /**
     * Both fields start as the same list reference. Filtering assigns a different list to
     * filteredItems instead of removing elements, so allItems stays complete.
     */
    public TrayekAdapter(Context context, List<ClsTrayek> items) {
        super();
        this.filteredItems = items;
        this.allItems = items;
        this.context = context;

    }

    @Override
    public Filter getFilter() {
        // A new filter is made per call, and all the state it works on lives in this adapter.
        return new TrayekFilter(this);
    }


    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TrayekViewHolder trayekViewHolder = (TrayekViewHolder) holder;
        // Each dash starts a new line, so "A-B-C" is shown as "A", "-B" and "-C" on three lines.
        trayekViewHolder.textStart.setText(filteredItems.get(position).getLocation_resume().replace("-", "\n-"));
        trayekViewHolder.textDistrict.setText(filteredItems.get(position).getDstrct_code());

        // The listener gets the holder rather than a position, so it can read the position when
        // the click happens, after any filtering.
        trayekViewHolder.itemView.setOnClickListener(new TrayekClickListener(this, trayekViewHolder));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.view_trayek_data, parent, false);
        return new TrayekViewHolder(v);
    }


    public class TrayekViewHolder extends RecyclerView.ViewHolder {
        public TextView textStart, textDistrict;

        public TrayekViewHolder(View itemView) {
            super(itemView);

            textDistrict = itemView.findViewById(R.id.tvDistrik);

            textStart = itemView.findViewById(R.id.tvStart);
        }


    }

}
