package app.rapor.vhms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.rapor_operator.R;
import com.calnovik.rapor_operator.model.ClsIPODaily;

import java.util.List;

/**
 * The Prodty tab's daily rows of the chosen month: date, shift, unit and location, then the
 * day's figures. Mode 1 (months before the user's FPT period) shows the FPI figures, mode 2 the
 * FPT figures; both show the day's JKP.
 */
public class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.Holder> {

    public final Context context;
    public final List<ClsIPODaily> items;
    public final int mode;

    public OperatorAdapter(Context context, List<ClsIPODaily> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rv_rapor_daily, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ClsIPODaily d = items.get(position);
        holder.date.setText(d.getINSENTIF_DATE() + " - Shift " + value(d.getSHIFT_CODE()));
        holder.unit.setText(value(d.getCN_UNIT()) + " @ " + value(d.getLOCATION_NAME()));
        if (mode == 1) {
            holder.figures.setText("FPI " + value(d.getPROD_FOR_FPI_X_100()) + "% | Pdty/HM " + value(d.getPDTYBYHM())
                    + " | JKP " + value(d.getJKP_VALUE()));
        } else {
            holder.figures.setText("FPT " + value(d.getFPT_VALUE()) + " | Prod " + value(d.getPROD_ACTUAL_FPT()) + " / "
                    + value(d.getPROD_PLAN_FPT()) + " | JKP " + value(d.getJKP_VALUE()));
        }
    }

    /** A value as text, "-" when the server left it out. */
    private static String value(Object v) {
        return v == null ? "-" : String.valueOf(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView date, unit, figures;

        public Holder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_daily_date);
            unit = itemView.findViewById(R.id.tv_daily_unit);
            figures = itemView.findViewById(R.id.tv_daily_figures);
        }
    }
}
