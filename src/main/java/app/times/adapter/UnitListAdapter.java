/*
 * Lists ClsTimesRUnit units to pick from, each row reading egi, then " | UNIT : ", then the unit
 * name, and supports search through UnitFilter. units is the full list and filteredUnits the
 * displayed one; they start as the same object and the filter only replaces filteredUnits. Tapping
 * a row hands its unit to NewDayUnitPickClickListener, which fills the new-day header screen.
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

import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;
import com.calnovik.onepama.general.R;

import java.util.List;

public class UnitListAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsTimesRUnit> units;
    public List<ClsTimesRUnit> filteredUnits;

    public UnitListAdapter(Context context, List<ClsTimesRUnit> units) {
        this.units = units;
        this.filteredUnits = units;
    }

    @Override
    public Filter getFilter() {
        return new UnitFilter(this);
    }

    @Override
    public int getItemCount() {
        // filteredUnits is used without a null check, so it must never be null.
        return filteredUnits.size();
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView pickText;

        public RelativeLayout masterLayout;

        public UnitViewHolder(View itemView) {
            super(itemView);

            pickText = itemView.findViewById(R.id.pick);

            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnitListAdapter.UnitViewHolder rowViewHolder = (UnitListAdapter.UnitViewHolder) holder;

        // Rows come from filteredUnits, so a position refers to the current search results, not to
        // units.
        ClsTimesRUnit product = filteredUnits.get(position);

        // For egi "E1" and unit "U7" the row reads "E1 | UNIT : U7".
        rowViewHolder.pickText.setText(ViewUtils.newBuilder("")
                        .append(product.getEgi())
                        .append(" | UNIT : ")
                        .append(product.getUnit())
                        .toString()
        );
        rowViewHolder.masterLayout.setOnClickListener(new NewDayUnitPickClickListener(this, product));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_times_pick, parent, false);

        return new UnitListAdapter.UnitViewHolder(itemView);
    }
}
