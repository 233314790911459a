package app.melvarix.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;

import java.util.ArrayList;
import java.util.List;

/**
 * The unit kinds of the application form's pick popup, filtered by the search text (JenisUnitSearchWatcher); a row
 * tapped is the kind taken. In no file of the first commit; written from its callers (JenisUnitSearchWatcher's
 * getFilter().filter, MelvarixPengajuanSIMSIB's popup) after its twin PickListAdapter (the IUP areas: same row
 * layout, case-insensitive substring filter, an empty query bringing back every item).
 */
public class JenisUnitAdapter extends RecyclerView.Adapter<JenisUnitAdapter.UnitViewHolder> implements Filterable {

    public final MelvarixPengajuanSIMSIB activity;
    public final List<ClsTcallUserMelvarix> items;
    public List<ClsTcallUserMelvarix> filteredItems;

    public JenisUnitAdapter(MelvarixPengajuanSIMSIB activity, List<ClsTcallUserMelvarix> items) {
        this.activity = activity;
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @NonNull
    @Override
    public UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnitViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_times_pick_sheestem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UnitViewHolder holder, int position) {
        final ClsTcallUserMelvarix item = filteredItems.get(position);
        holder.pickText.setText(item.getJenis_unit());
        holder.masterLayout.setOnClickListener(v -> activity.pickUnitType(item));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString().toLowerCase();
                List<ClsTcallUserMelvarix> found = new ArrayList<>();
                for (ClsTcallUserMelvarix item : items) {
                    if (query.isEmpty() || item.getJenis_unit().toLowerCase().contains(query)) found.add(item);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredItems = (List<ClsTcallUserMelvarix>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class UnitViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout masterLayout;
        public final TextView pickText;

        UnitViewHolder(View view) {
            super(view);
            pickText = view.findViewById(R.id.pick);
            masterLayout = view.findViewById(R.id.rlt_master);
        }
    }
}
