/*
 * Lists ClsListMekanikBelnoTix entries as "nrp - nama" rows with text filtering. mekanikList keeps
 * the full list and mekanikListFiltered the shown one, and both start as the same object.
 * MekanikFilter searches mekanikList and replaces mekanikListFiltered. Binding marks each shown
 * item with setClick("1") and attaches a MekanikClickListener that passes the tapped entry to
 * BelnoTixAssignGL.instance.
 */
package belnotix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsListMekanikBelnoTix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MekanikAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsListMekanikBelnoTix> mekanikList;
    /**
     * The shown list, which both binding and getItemCount read.
     */
    public List<ClsListMekanikBelnoTix> mekanikListFiltered;

    public MekanikAdapter(Context context, List<ClsListMekanikBelnoTix> mekanikList) {
        this.mekanikList = mekanikList;
        this.mekanikListFiltered = mekanikList;
    }

    public static class MekanikViewHolder extends RecyclerView.ViewHolder {

        public TextView namaText;
        public RelativeLayout rowLayout;

        public MekanikViewHolder(View view) {
            super(view);

            namaText = view.findViewById(R.id.nama_gl);
            TextView invText = view.findViewById(butterknife.R.id.info);
            rowLayout = view.findViewById(R.id.rlt_master);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup,
                R.layout.rv_alter_penumpang, viewGroup, false);
        return new MekanikViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MekanikAdapter.MekanikViewHolder viewHolder = (MekanikAdapter.MekanikViewHolder) holder;

        // The item comes from the filtered list, so the position stays within the range that
        // getItemCount reported.
        final ClsListMekanikBelnoTix mekanik = mekanikListFiltered.get(position);

        // For nrp "A1" and nama "B" the row reads "A1 - B".
        viewHolder.namaText.setText(mekanik.getNrp()
                + " - " + mekanik.getNama());

        // This runs on every bind, so each item that gets bound is marked, whether or not it is
        // tapped.
        mekanik.setClick("1");


        // The listener holds the item object itself, not the position.
        viewHolder.rowLayout.setOnClickListener(new MekanikClickListener(this, mekanik));

    }

    @Override
    public int getItemCount() {
        return mekanikListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        return new MekanikAdapter.MekanikFilter(this);
    }

    public static class MekanikFilter extends Filter {

        public final MekanikAdapter adapter;

        public MekanikFilter(MekanikAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String filterPattern = constraint.toString();
            List<ClsListMekanikBelnoTix> resultList;

            if (filterPattern.isEmpty()) {
                // An empty pattern returns mekanikList itself, which restores the full list.
                resultList = adapter.mekanikList;
            } else {
                List<ClsListMekanikBelnoTix> filteredList = new ArrayList<>();

                for (ClsListMekanikBelnoTix user : adapter.mekanikList) {
                    // An entry is kept when nama or nrp contains the pattern, ignoring case, so
                    // both must be non-null. For example, the pattern "a1" keeps an entry with nrp
                    // "A12".
                    if (user.getNama().toLowerCase().contains(filterPattern.toLowerCase()) || user.getNrp().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(user);
                    }
                }
                resultList = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // After the shown list is replaced, notifyDataSetChanged rebinds all rows from it.
            adapter.mekanikListFiltered = (ArrayList<ClsListMekanikBelnoTix>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

}
