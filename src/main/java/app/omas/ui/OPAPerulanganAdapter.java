package app.omas.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.model.ClsListOPAOmas;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The rows of the repeated-fatigue list (ListOPAPerulanganOmas): one worker each, with department, position and the
 * remark of the period's repeats; filteredList is what is shown, items the period's whole answer. A row's click goes
 * to the listener (OpaClickListener).
 */
public class OPAPerulanganAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<ClsListOPAOmas> items;
    public List<ClsListOPAOmas> filteredList;
    public OPAPerulanganClickListener listener;

    public interface OPAPerulanganClickListener {
        default void onItemClick(ClsListOPAOmas item) {
        }
    }

    public OPAPerulanganAdapter(Context context, List<ClsListOPAOmas> items) {
        this.items = items;
        this.filteredList = items;
    }

    public OPAPerulanganAdapter(Context context, List<ClsListOPAOmas> items, OPAPerulanganClickListener listener) {
        this(context, items);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PerulanganViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_list_opa_perulangan_omas, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClsListOPAOmas row = filteredList.get(position);
        ((PerulanganViewHolder) holder).text.setText("Nama : " + row.getNama() + " (" + row.getNrp() + " )\nDepartemen : "
                + row.getDepartemen() + "\nJabatan : " + row.getJabatan() + "\nRemark : " + row.getRemark());
        holder.itemView.setOnClickListener(new OpaClickListener(this, listener, row));
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        if (filter != null) return filter;
        return filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String keyword = constraint.toString().toLowerCase();
                List<ClsListOPAOmas> found = new ArrayList<>();
                for (ClsListOPAOmas row : items) {
                    if (keyword.isEmpty() || (!TextUtils.isEmpty(row.getNrp()) && row.getNrp().toLowerCase().contains(keyword))
                            || (!TextUtils.isEmpty(row.getNama()) && row.getNama().toLowerCase().contains(keyword))) {
                        found.add(row);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                filteredList = (List<ClsListOPAOmas>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class PerulanganViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public PerulanganViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txt_text);
        }
    }
}
