/*
 * Shows tbl_times_r_unit records as a pickable list, labelling each row with its egi and unit
 * number, and filters them through UnitPickFilter. The units field is the full source and
 * filteredUnits is the shown list. Both start as the same list, and filtering replaces only
 * filteredUnits. A tap on a row's container hands that unit to SelectUnitListener.
 */
package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import app.text.ViewUtils;

import java.util.List;

public class UnitPickAdapter extends RecyclerView.Adapter implements Filterable {

    public List<tbl_times_r_unit> units;
    public List<tbl_times_r_unit> filteredUnits;

    public UnitPickAdapter(Context mContext, List<tbl_times_r_unit> units) {
        this.units = units;
        this.filteredUnits = units;
    }

    @Override
    public Filter getFilter() {
        return new UnitPickFilter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_times_pick, viewGroup, false);
        return new UnitPickViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so filteredUnits must stay non-null from construction
        // onward, including after every filter result.
        return filteredUnits.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnitPickViewHolder unitPickViewHolder = (UnitPickViewHolder) holder;

        tbl_times_r_unit unit = filteredUnits.get(position);
        // The label is built as egi, then " | UNIT : ", then the unit number, appended in that
        // order.
        String unitNo = ViewUtils.newBuilder("")
                .append(unit.getEgi())
                .append(" | UNIT : ")
                .append(unit.getUnit())
                .toString();

        unitPickViewHolder.titleText.setText(unitNo);

        // The unit object is captured rather than a position, so the listener receives the right
        // record even after the list is filtered.
        unitPickViewHolder.container.setOnClickListener(new SelectUnitListener(this, unit));
    }

    public class UnitPickViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public RelativeLayout container;

        public UnitPickViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.pick);
            container = itemView.findViewById(R.id.rlt_master);
        }
    }
}
