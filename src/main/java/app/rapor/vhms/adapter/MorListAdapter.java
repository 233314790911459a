package app.rapor.vhms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.rapor_operator.R;
import com.calnovik.rapor_operator.model.ClsMORAll;

import java.util.List;

/**
 * The MOR tab's list: one row per period of the operator's MOR (period, grade, hours and the
 * points that make up the MOR score).
 */
public class MorListAdapter extends RecyclerView.Adapter<MorListAdapter.Holder> {

    public final Context context;
    public final List<ClsMORAll> items;

    public MorListAdapter(Context context, List<ClsMORAll> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rv_rapor_mor, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ClsMORAll m = items.get(position);
        holder.period.setText(m.getID_PERIOD());
        holder.mor.setText("MOR " + value(m.getPOINT_MOR()));
        holder.grade.setText("Golongan " + value(m.getGOLONGAN()) + " - HM " + value(m.getHM_PERIOD()) + " / " + value(m.getHM_ACC())
                + " (" + value(m.getHM_GOLONGAN()) + ")");
        holder.points.setText("Safety " + value(m.getPOINT_SAFETY())
                + " | Daily Report " + value(m.getPOINT_DAILY_REPORT())
                + " | Mach. Appl. " + value(m.getPOINT_MACH_APPL())
                + "\nProductivity " + value(m.getPOINT_PRODUCTIVITY())
                + " | Discipline " + value(m.getPOINT_DISCIPLINE())
                + " | Versatility " + value(m.getPOINT_VERSATILITY()));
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
        public final TextView period, mor, grade, points;

        public Holder(View itemView) {
            super(itemView);
            period = itemView.findViewById(R.id.tv_mor_period);
            mor = itemView.findViewById(R.id.tv_mor_point);
            grade = itemView.findViewById(R.id.tv_mor_grade);
            points = itemView.findViewById(R.id.tv_mor_points);
        }
    }
}
