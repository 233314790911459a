package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * FTWListOperatorIFC's rows: an operator of the IFC fatigue check (name and nrp, pit, fleet, unit, shift) and whether he
 * is checked yet, green once checked. A row opens his check (IfcFatigueCheckClickListener, which reads context and
 * items). Written from its callers; the row layout is BelumFtwAdapter2's.
 */
public class IfcOperatorAdapter extends RecyclerView.Adapter<IfcOperatorAdapter.OperatorViewHolder> {
    public Context context;
    public List<ClsFTWCheckFatigue> items;

    public IfcOperatorAdapter(Context context, List<ClsFTWCheckFatigue> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OperatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_operator_belum_ftw, parent, false));
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, int position) {
        ClsFTWCheckFatigue item = items.get(position);
        holder.txt_nama.setText(item.getOprnama() + " (" + item.getOprnrp() + ")");
        holder.txt_pit.setText(item.getPit());
        holder.txt_fleet.setText(item.getFleet());
        holder.txt_unit.setText(item.getUnit());
        holder.txt_shift.setText(item.getShift());
        holder.txt_status_fatigue.setText(item.isStatus() ? "Sudah Cek Fatigue" : "Belum Cek Fatigue");
        holder.txt_status_fatigue.setTextColor(item.isStatus() ? Color.rgb(46, 125, 50) : Color.rgb(198, 40, 40));
        holder.itemView.setOnClickListener(new IfcFatigueCheckClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OperatorViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_nama, txt_pit, txt_fleet, txt_unit, txt_shift, txt_status_fatigue;

        public OperatorViewHolder(View view) {
            super(view);
            txt_nama = view.findViewById(R.id.txt_nama);
            txt_pit = view.findViewById(R.id.txt_pit);
            txt_fleet = view.findViewById(R.id.txt_fleet);
            txt_unit = view.findViewById(R.id.txt_unit);
            txt_shift = view.findViewById(R.id.txt_shift);
            txt_status_fatigue = view.findViewById(R.id.txt_status_fatigue);
        }
    }
}
