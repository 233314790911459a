package app.rapor.vhms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rapor.vhms.ui.VhmsHourlyFragment;

import com.calnovik.onepama.rapor_operator.R;
import com.calnovik.rapor_operator.model.ClsIPOOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * The operator picker of the VHMS hourly tab: one row per operator (name, NRP, group leader; the
 * "ALL" row picks every operator); a tap sets the operator through VhmsHourlyFragment.setSelectedOperator.
 * The search box filters on name or NRP.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    public final List<ClsIPOOperator> items;
    public List<ClsIPOOperator> shown;
    public final Context context;

    public ItemAdapter(List<ClsIPOOperator> items, Context context) {
        this.items = items;
        this.shown = items;
        this.context = context;
    }

    public class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String text = constraint.toString().toLowerCase();
            List<ClsIPOOperator> found = new ArrayList<>();
            for (ClsIPOOperator o : items) {
                if (text.isEmpty() || String.valueOf(o.getNAME()).toLowerCase().contains(text)
                        || String.valueOf(o.getNRP()).toLowerCase().contains(text)) {
                    found.add(o);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            shown = (List<ClsIPOOperator>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rv_rapor_operator_user, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ClsIPOOperator o = shown.get(position);
        holder.name.setText(o.getNAME());
        holder.nrp.setText(o.getNRP());
        holder.detail.setText("GL - " + o.getGL_SUPERIOR_NAME());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VhmsHourlyFragment.instance.setSelectedOperator(o.getNAME(), o.getNRP());
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown == null ? 0 : shown.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name, nrp, detail;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_user_name);
            nrp = itemView.findViewById(R.id.tv_user_nrp);
            detail = itemView.findViewById(R.id.tv_user_detail);
        }
    }
}
