/*
 * Lists damage types in a RecyclerView with a name and a checkbox per row, and filters them
 * through KerusakanFilter. items holds the rows on screen and allItems holds the full list; both
 * start as the same list, and the filter replaces only items. The stored context is read by the
 * card and checkbox-area listeners, which cast it to an Activity to close the screen after a
 * selection.
 */
package app.lorvarel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_kerusakan;

import java.util.List;

public class KerusakanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public List<tbl_prm_kerusakan> items;
    public List<tbl_prm_kerusakan> allItems;
    /**
     * This must be an Activity, because the click listeners cast it and call finish() on it.
     */
    public Context context;

    public KerusakanListAdapter(Context context, List<tbl_prm_kerusakan> items) {
        this.items = items;
        allItems = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_list_prm, parent, false);
        return new KerusakanViewHolder(v);
    }
    //bind data to view
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        KerusakanViewHolder h = (KerusakanViewHolder) holder;
        // The shared rv_list_prm layout has a second text line, which is hidden here because
        // damage rows show only their description.
        h.tvName.setText(items.get(position).getKerusakan_desc());
        h.tvInfo.setVisibility(View.GONE);

        // The checkbox is set in both branches because a recycled holder keeps the previous row's
        // state. Only ischecked == 1 counts as checked.
        if(items.get(position).getIschecked() == 1)
            h.checkBox.setChecked(true);
        else h.checkBox.setChecked(false);
        // New listeners on each bind capture this holder and the current position.
        h.cardView.setOnClickListener(new KerusakanCardListener(KerusakanListAdapter.this, h, position));
        h.checkBoxArea.setOnClickListener(new KerusakanCheckAreaListener(KerusakanListAdapter.this, h, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter tied to this adapter.
        return new KerusakanFilter(KerusakanListAdapter.this);
    }

    public class KerusakanViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView tvName;
        public CheckBox checkBox;
        public TextView tvInfo;
        public View checkBoxArea;

        public KerusakanViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cv_master);
            checkBox = itemView.findViewById(R.id.checkbox);
            tvName = itemView.findViewById(R.id.tv_nama);
            tvInfo = itemView.findViewById(R.id.tv_info);
            checkBoxArea = itemView.findViewById(R.id.v_checkbox);
        }
    }
}
