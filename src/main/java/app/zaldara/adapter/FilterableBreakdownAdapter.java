package app.zaldara.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_m_zaldara_unit;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The unit picker of the new-breakdown form: the stored units (number and district), filtered by
 * the search text; a tapped unit fills the form's unit number and closes the picker.
 */
public class FilterableBreakdownAdapter extends RecyclerView.Adapter<FilterableBreakdownAdapter.UnitViewHolder>
        implements Filterable
{
    public List<tbl_m_zaldara_unit> items, allItems;
    public NewBreakdownActivity activity;

    public FilterableBreakdownAdapter(List<tbl_m_zaldara_unit> items, NewBreakdownActivity activity)
    {
        this.items = items;
        this.allItems = items;
        this.activity = activity;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String word = charSequence.toString().toLowerCase();
                List<tbl_m_zaldara_unit> found = new ArrayList<>();
                for (tbl_m_zaldara_unit unit : allItems) {
                    if (word.isEmpty() || unit.getEquip_number().toLowerCase().contains(word)) {
                        found.add(unit);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence charSequence, FilterResults results) {
                items = (List<tbl_m_zaldara_unit>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new UnitViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_operator, parent, false));
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position)
    {
        final tbl_m_zaldara_unit unit = items.get(position);
        holder.number.setText(unit.getEquip_number());
        holder.district.setText(unit.getDstrct_code());
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.unitInput.setText(unit.getEquip_number());
                activity.operatorPopup.dismiss();
            }
        });
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder
    {
        public TextView number, district;
        public LinearLayout row;

        public UnitViewHolder(View v)
        {
            super(v);
            number = v.findViewById(R.id.nama);
            district = v.findViewById(R.id.nrp);
            row = v.findViewById(R.id.lnr_list);
        }
    }
}
