/*
 * Shows equipment rows in a RecyclerView with a name, a class line and a checkbox, and supports
 * text search through EgiFilter. items is the list being displayed and allItems is the full
 * source. Both start as the same list, and the filter replaces only items. Each bind attaches
 * fresh click listeners to the card and the checkbox area, carrying the holder and the current
 * position.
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
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;

import java.util.List;

public class EgiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public int mode;
    public List<tbl_prm_egi> items;
    public List<tbl_prm_egi> allItems;

    public EgiListAdapter(Context context, List<tbl_prm_egi> items, int mode) {
        this.items = items;
        allItems = items;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_list_prm, parent, false);
        return new EgiViewHolder(v);
    }
    //bind data to view
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        EgiViewHolder h = (EgiViewHolder) holder;
        // Both text views and the checkbox are reset on every bind because holders are recycled
        // between rows. For example, class "A1" with description "Alpha" shows as "A1 - Alpha".
        h.tvName.setText(items.get(position).getEgi());
        h.tvInfo.setText(items.get(position).getEquipclass() + " - " + items.get(position).getEquipclassdesc());

        // Only an ischecked value of exactly 1 checks the box; any other value leaves it
        // unchecked.
        if(items.get(position).getIschecked() == 1)
            h.checkBox.setChecked(true);
        else h.checkBox.setChecked(false);
        // Listeners are recreated on each bind so the position they hold matches the row now shown
        // in this holder.
        h.cardView.setOnClickListener(new SelectEgiListener(EgiListAdapter.this, h, position));
        h.checkBoxArea.setOnClickListener(new SelectEgiCheckListener(EgiListAdapter.this, h, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new EgiFilter bound to this adapter; the filter keeps no state beyond
        // that reference.
        return new EgiFilter(EgiListAdapter.this);
    }

    public class EgiViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView tvName;
        public CheckBox checkBox;
        public TextView tvInfo;
        public View checkBoxArea;

        /**
         * Views are looked up once per holder from the shared rv_list_prm layout and reused for
         * every row bound to it.
         */
        public EgiViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cv_master);
            checkBox = itemView.findViewById(R.id.checkbox);
            tvName = itemView.findViewById(R.id.tv_nama);
            tvInfo = itemView.findViewById(R.id.tv_info);
            checkBoxArea = itemView.findViewById(R.id.v_checkbox);
        }
    }
}
