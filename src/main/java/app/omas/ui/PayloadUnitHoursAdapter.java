package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The units of the hourly payload lists (ListPayloadTransDetail, ListPayloadTransDetailByNrp): each row shows a
 * unit and, beside it, that unit's hours of the shift in a horizontal PayloadHorizontalAdapter, whose hour opens
 * the PICA form PayloadInputPica. The search (PayloadFilter) keeps the units whose name holds the text typed.
 */
public class PayloadUnitHoursAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsPayload> units;
    public List<ClsPayload> allUnits;
    public List<ClsPayload> hours;
    public final PayloadFilter filter = new PayloadFilter();

    public PayloadUnitHoursAdapter(Context context, List<ClsPayload> units, List<ClsPayload> hours) {
        this.context = context;
        this.units = units;
        this.allUnits = units;
        this.hours = hours;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnitHoursHolder(ViewUtils.inflateLayout(parent, R.layout.rv_penampung_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnitHoursHolder row = (UnitHoursHolder) holder;
        String unit = units.get(position).getUnit();
        row.unitLabel.setText(unit);
        List<ClsPayload> unitHours = new ArrayList<>();
        for (ClsPayload hour : hours) {
            if (hour.getUnit() != null && hour.getUnit().equals(unit)) unitHours.add(hour);
        }
        row.recyclerView.setAdapter(new PayloadHorizontalAdapter(context, unitHours, unit));
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    public class UnitHoursHolder extends RecyclerView.ViewHolder {
        public TextView unitLabel;
        public RecyclerView recyclerView;

        public UnitHoursHolder(View itemView) {
            super(itemView);
            unitLabel = itemView.findViewById(R.id.keterangan);
            recyclerView = itemView.findViewById(R.id.rv_detail_time);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /** Keeps the units whose name holds the text typed, ignoring case; an empty text shows them all. */
    public class PayloadFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence text) {
            String typed = text.toString().toLowerCase();
            List<ClsPayload> found = new ArrayList<>();
            for (ClsPayload unit : allUnits) {
                if (typed.isEmpty() || String.valueOf(unit.getUnit()).toLowerCase().contains(typed)) found.add(unit);
            }
            FilterResults results = new FilterResults();
            results.values = found;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence text, FilterResults results) {
            units = (List<ClsPayload>) results.values;
            notifyDataSetChanged();
        }
    }
}
