package app.rapor.vhms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rapor.vhms.ui.MorFragment;

import com.calnovik.onepama.rapor_operator.R;
import com.calnovik.rapor_operator.model.ClsMOROperator;

import java.util.ArrayList;
import java.util.List;

/**
 * The operator picker of the MOR tab: one row per operator (name, NRP, position); a tap shows the
 * operator on the tab through MorFragment.showOperator. The search box filters on name or NRP.
 */
public class MorOperatorAdapter extends RecyclerView.Adapter<UserAdapter.Holder> implements Filterable {

    public final List<ClsMOROperator> items;
    public List<ClsMOROperator> shown;
    public final Context context;

    public MorOperatorAdapter(List<ClsMOROperator> items, Context context) {
        this.items = items;
        this.shown = items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint.toString().toLowerCase();
                List<ClsMOROperator> found = new ArrayList<>();
                for (ClsMOROperator o : items) {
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
                shown = (List<ClsMOROperator>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public UserAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.rv_rapor_operator_user, parent, false));
    }

    @Override
    public void onBindViewHolder(UserAdapter.Holder holder, int position) {
        final ClsMOROperator o = shown.get(position);
        holder.name.setText(o.getNAME());
        holder.nrp.setText(o.getNRP());
        holder.detail.setText(o.getPOS_TITLE());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MorFragment.instance.showOperator(o.getNAME(), o.getNRP());
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown == null ? 0 : shown.size();
    }
}
