package app.rapor.vhms.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.rapor_operator.R;
import com.calnovik.rapor_operator.activity.DetailVhmsActivity;
import com.calnovik.rapor_operator.model.ClsVHMS;

import java.util.ArrayList;
import java.util.List;

/**
 * The VHMS hourly tab's list: one card per unit (unit and operator) with a row per production
 * hour (hour, loader, HM, ritasi, speed, loading time); a tap on an hour opens DetailVhmsActivity
 * with that hour's hauler or loader record. The search box filters the units by unit or operator.
 */
public class VhmsAdapter extends RecyclerView.Adapter<VhmsAdapter.Holder> {

    public final Context context;
    public final List<ClsVHMS> items;
    public List<ClsVHMS> filteredList;
    public final VhmsFilter filter = new VhmsFilter();

    public VhmsAdapter(Context context, List<ClsVHMS> items) {
        this.context = context;
        this.items = items;
        this.filteredList = items;
    }

    public class VhmsFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String text = constraint.toString().toLowerCase();
            List<ClsVHMS> found = new ArrayList<>();
            for (ClsVHMS v : items) {
                if (text.isEmpty() || String.valueOf(v.getUnit()).toLowerCase().contains(text)
                        || String.valueOf(v.getOpr()).toLowerCase().contains(text)) {
                    found.add(v);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredList = (List<ClsVHMS>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rv_rapor_vhms, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ClsVHMS unit = filteredList.get(position);
        holder.unit.setText(unit.getUnit());
        holder.opr.setText(unit.getOpr());
        holder.hours.removeAllViews();
        for (final ClsVHMS.ClsVHMSData hour : unit.getData()) {
            View row = LayoutInflater.from(context).inflate(R.layout.rv_rapor_vhms_hour, holder.hours, false);
            ((TextView) row.findViewById(R.id.tv_vhms_jam)).setText("Jam " + hour.getJam());
            ((TextView) row.findViewById(R.id.tv_vhms_values)).setText(
                    ("hauler".equals(hour.getType()) ? "Loader " + hour.getLoader() + " | HM " + hour.getHm() + " | " : "")
                            + "Ritasi " + hour.getRitasi() + " | Speed " + hour.getSpeed() + " | Loading " + hour.getLoading_time());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailVhmsActivity.class);
                    intent.putExtra("header", "Detail VHMS");
                    intent.putExtra("type", hour.getType());
                    intent.putExtra("data_hauler", hour.getData_hauler());
                    intent.putExtra("data_loader", hour.getData_loader());
                    context.startActivity(intent);
                }
            });
            holder.hours.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView unit, opr;
        public final LinearLayout hours;

        public Holder(View itemView) {
            super(itemView);
            unit = itemView.findViewById(R.id.tv_vhms_unit);
            opr = itemView.findViewById(R.id.tv_vhms_opr);
            hours = itemView.findViewById(R.id.lnr_vhms_hours);
        }
    }
}
