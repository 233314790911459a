/*
 * Lists units in a RecyclerView, one row per unit, showing its unit, operator, type and remaining
 * amount in Kg. Tapping a row hands this adapter and the row position to UnitClickListener, which
 * reads the units list and isProcess from here to open the charging sheet.
 */
package app.jalvafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.blast.activity.JalvafenUnitBlasting;
import com.calnovik.general.adro.blast.model.ClsJalvafenUnit;
import com.calnovik.onepama.general.R;

import java.util.List;

public class JalvafenUnitAdapter extends RecyclerView.Adapter<JalvafenUnitAdapter.UnitViewHolder> {

    public List<ClsJalvafenUnit> units;
    public JalvafenUnitBlasting activity;
    /**
     * Passed unchanged to the charging sheet as the "isProses" extra.
     */
    public int isProcess;

    public JalvafenUnitAdapter(Context context, JalvafenUnitBlasting activity, List<ClsJalvafenUnit> units,int  isProcess) {
        this.units = units;
        this.activity = activity;
        this.isProcess = isProcess;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewRv = ViewUtils.inflateLayout(parent, R.layout.rv_jalvafen_unit, parent, false);
        return new UnitViewHolder(viewRv);
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, final int position) {
        holder.unitText.setText(this.units.get(position).getUnit());
        holder.operatorText.setText(this.units.get(position).getNrp_opt());
        holder.typeText.setText(this.units.get(position).getJenis_unit());

        // remaining amount rounded to two decimal places
        double sisa = Double.parseDouble(this.units.get(position).getSisa());
        // getSisa must be a numeric string, or Double.parseDouble above throws and the row fails
        // to bind. Rounding to two decimals works like this: 12.3456 * 100 = 1234.56, which rounds
        // to 1235, and 1235 / 100 = 12.35, shown as "12.35 Kg".
        double scale = (long) Math.pow(10.0, 2);
        holder.remainingText.setText(Math.round(sisa * scale) / scale + " Kg");

        // The listener keeps the position from bind time, so it points at the right unit only
        // while the list is not changed without rebinding.
        holder.unitRow.setOnClickListener(new UnitClickListener(this,position));
    }


    @Override
    public int getItemCount() {
        return units.size();
    }




    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView unitText, operatorText, typeText, remainingText;

        public RelativeLayout unitRow;

        public UnitViewHolder(View itemView) {
            super(itemView);

            this.unitText = itemView.findViewById(R.id.unit);
            this.operatorText = itemView.findViewById(R.id.operator);
            this.typeText = itemView.findViewById(R.id.jenis);
            this.remainingText = itemView.findViewById(R.id.sisa);

            this.unitRow = itemView.findViewById(R.id.rl_unit);
        }
    }
}
