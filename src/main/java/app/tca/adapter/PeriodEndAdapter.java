/*
 * Shows a list of tbl_vw_period_end records in a RecyclerView, one row per list entry in list
 * order. onCreateViewHolder inflates the rv_tca_check_pressure layout and wraps it in a
 * PeriodEndViewHolder, whose looked-up views onBindViewHolder then fills with the unit number and
 * district code. The context field is set by the constructor and reassigned from each new holder's
 * item view, and it is used for the colour lookup.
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
import com.calnovik.onepama.table.tca.tbl_vw_period_end;

import java.util.List;

public class PeriodEndAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<tbl_vw_period_end> periodEnds;

    public PeriodEndAdapter(Context context, List<tbl_vw_period_end> periodEnds) {
        this.context = context;
        this.periodEnds = periodEnds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.tca.R.layout.rv_tca_check_pressure, parent, false);
        RecyclerView.ViewHolder viewHolder = new PeriodEndViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PeriodEndViewHolder tyreHolder = (PeriodEndViewHolder)holder;
        tbl_vw_period_end period_end =  periodEnds.get(position);
        tyreHolder.unitText.setText(period_end.getUnit_number());
        // A hide value above zero paints the unit in the rejected colour, and zero or below resets
        // it to the fixed hex colour, so a recycled row never keeps the other colour.
        if (period_end.getHide() > 0)
            ViewUtils.setTextViewColor(context, R.color.rejected, tyreHolder.unitText);
        else
            tyreHolder.unitText.setTextColor(Color.parseColor("#33B5E5"));

        tyreHolder.districtText.setText(period_end.getDstrct_code());
        // Each bind attaches a new EmptyClickListener bound to this adapter, replacing whatever
        // listener a recycled row held.
        tyreHolder.rowLayout.setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    public int getItemCount() {
        return periodEnds.size();
    }

    public class PeriodEndViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout rowLayout;
        public TextView unitText, districtText;
        public PeriodEndViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            rowLayout = itemView.findViewById(com.calnovik.onepama.tca.R.id.linear_row_tyre_bck_detail);
            unitText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_unit);
            districtText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_district);
        }
    }
}
