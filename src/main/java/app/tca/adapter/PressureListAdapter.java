/*
 * RecyclerView adapter that lists pressure check rows, one per record in the given list, each
 * showing the unit number and district code. Rows whose hide value is above zero draw the unit
 * number in the rejected color resource, the rest in a fixed parsed color. Each row gets a click
 * listener that does nothing.
 */
package app.tca.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.tca.tbl_vw_check_pressure_all;

import java.util.List;

public class PressureListAdapter extends RecyclerView.Adapter {
    public List<tbl_vw_check_pressure_all> pressures;
    public Context context;

    public PressureListAdapter(Context ctx, List<tbl_vw_check_pressure_all> pres) {
        this.context = ctx;
        this.pressures = pres;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout and ids come from the tca R class, while the rejected color comes from the
        // other R class imported above.
        final View root = ViewUtils.inflateLayout(parent, com.calnovik.onepama.tca.R.layout.rv_tca_check_pressure, parent, false);
        return new PressureRowHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PressureRowHolder holder = (PressureRowHolder) viewHolder;
        tbl_vw_check_pressure_all pressure = pressures.get(i);
        holder.unitText.setText(pressure.getUnit_number());
        // Only values above zero count: hide 1 gives the rejected color, while 0 or a negative
        // value gives the fixed color.
        if(pressure.getHide()>0){
            ViewUtils.setTextViewColor(context, R.color.rejected, holder.unitText);
        } else {
            holder.unitText.setTextColor(Color.parseColor("#33B5E5"));
        }
        holder.districtText.setText(pressure.getDstrct_code());

        // A new do-nothing listener is set on each bind, so tapping a row has no effect.
        holder.rowLayout.setOnClickListener(new NoOpClickListener(this));
    }

    @Override
    public int getItemCount() {
        return pressures.size();
    }

    public class PressureRowHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;

        public TextView unitText, districtText;

        public PressureRowHolder(View itemView) {
            super(itemView);
            // Assigns the outer adapter's context field, which setTextViewColor in
            // onBindViewHolder then uses.
            context = itemView.getContext();
            rowLayout = itemView.findViewById(com.calnovik.onepama.tca.R.id.linear_row_tyre_bck_detail);
            unitText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_unit);
            districtText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_district);
        }


    }


}
