package app.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsUnitSch;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The units NewUnit offers for a new schedule: hull number, type, make and description, each with
 * a check box that marks the unit as selected.
 */
public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {
    public Context context;
    public List<ClsUnitSch> pelaksanaList;

    public UnitAdapter(Context context, List<ClsUnitSch> pelaksanaList) {
        this.context = context;
        this.pelaksanaList = pelaksanaList;
    }

    @Override
    public int getItemCount() {
        return pelaksanaList.size();
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_unit_sch, parent, false));
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position) {
        ClsUnitSch unit = pelaksanaList.get(position);
        holder.lambungText.setText(unit.getNomorLambung());
        holder.jenisText.setText(unit.getJenis() + " " + unit.getMerek());
        holder.descriptionText.setText(unit.getDescriptions());
        holder.selectBox.setOnCheckedChangeListener(null);
        holder.selectBox.setChecked(unit.isSelected());
        holder.selectBox.setOnCheckedChangeListener((button, checked) -> unit.setSelected(checked));
    }

    public static class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView lambungText, jenisText, descriptionText;
        public CheckBox selectBox;

        public UnitViewHolder(View itemView) {
            super(itemView);
            lambungText = itemView.findViewById(R.id.txv_unit_lambung);
            jenisText = itemView.findViewById(R.id.txv_unit_jenis);
            descriptionText = itemView.findViewById(R.id.txv_unit_desc);
            selectBox = itemView.findViewById(R.id.cb_unit);
        }
    }
}
