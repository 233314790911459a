/*
 * Shows a searchable list of ClsFTWMappingGLFatigueCheckSubcont rows as "nrp - name" lines. The
 * adapter keeps two list references: subcontList is the full source and filteredList is what is
 * displayed, and both start as the same object. SubcontFilter searches subcontList, then
 * publishResults swaps in the match list as filteredList and redraws. Binding sets each shown
 * item's click flag to "1" and gives the row a GlOperatorClickListener.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsFTWMappingGLFatigueCheckSubcont;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class FatigueSubcontAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Full, unfiltered source; the filter searches this list, never filteredList.
     */
    public List<ClsFTWMappingGLFatigueCheckSubcont> subcontList;
    /**
     * Read by getItemCount and onBindViewHolder, and replaced by every published filter result.
     */
    public List<ClsFTWMappingGLFatigueCheckSubcont> filteredList;


    public class SubcontViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public RelativeLayout masterLayout;

        public SubcontViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nama_gl);
            TextView nrpText = itemView.findViewById(butterknife.R.id.info);
            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }

    public FatigueSubcontAdapter(Context mContext, List<ClsFTWMappingGLFatigueCheckSubcont> arrayGl) {
        // Both fields refer to the caller's list, so until the first filter the adapter displays
        // that list itself.
        this.filteredList = arrayGl;
        this.subcontList = arrayGl;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = ViewUtils.inflateLayout(parent, R.layout.rv_alter_penumpang, parent, false);
        return new SubcontViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubcontViewHolder subcontViewHolder = (SubcontViewHolder) holder;
        // position indexes filteredList, the list currently shown, not subcontList.
        ClsFTWMappingGLFatigueCheckSubcont filteredSubcont = filteredList.get(position);
        subcontViewHolder.nameText.setText(filteredSubcont.getNrp() + " - " + filteredSubcont.getName());

        // The flag is set on every item each time it is bound, that is, whenever it scrolls into
        // view.
        filteredSubcont.setClick("1");
        subcontViewHolder.masterLayout.setOnClickListener(new GlOperatorClickListener(this, filteredSubcont, subcontViewHolder));
    }


    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * One filter per adapter; every getFilter call returns this same instance.
     */
    private final Filter filter = new SubcontFilter(this);

    @Override
    public Filter getFilter() {
        return filter;
    }

    public static class SubcontFilter extends Filter {
        public final FatigueSubcontAdapter adapter;

        public SubcontFilter(FatigueSubcontAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String s = charSequence.toString();
            List<ClsFTWMappingGLFatigueCheckSubcont> result;
            // An empty query restores the subcontList reference itself rather than a copy.
            if (s.isEmpty()) {
                result = adapter.subcontList;
            } else {
                ArrayList<ClsFTWMappingGLFatigueCheckSubcont> list = new ArrayList<>();
                for (ClsFTWMappingGLFatigueCheckSubcont subcont : adapter.subcontList) {
                    // Case-insensitive substring test on name or nrp: query "ab" matches name
                    // "Abdul" or nrp "12AB3". Both getters must be non-null.
                    if (subcont.getName().toLowerCase().contains(s.toLowerCase()) || subcont.getNrp().toLowerCase().contains(s.toLowerCase())) {
                        list.add(subcont);
                    }
                }
                result = list;
            }

            FilterResults fr = new FilterResults();
            fr.values = result;
            return fr;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults results) {
            // Runs on the UI thread after performFiltering; it replaces filteredList and then
            // redraws every row.
            adapter.filteredList = (ArrayList<ClsFTWMappingGLFatigueCheckSubcont>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
