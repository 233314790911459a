package app.flus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flus.activity.InputCoachingSafetyActivity;
import com.calnovik.general.jiep.flus.model.ClsListSubordinat;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The subordinate picker of the coaching form (ServiceFlus/GetListSubordinatSL): rows of nrp, name and
 * position, filtered by the popup's search text (nrp or name); a tap fills the form's nrp, name and
 * position fields and closes the popup.
 */
public class CoachingListAdapter extends RecyclerView.Adapter<CoachingListAdapter.UserHolder> implements Filterable {

    public final List<ClsListSubordinat.Datum> allItems;
    public List<ClsListSubordinat.Datum> items;
    public final InputCoachingSafetyActivity activity;

    public CoachingListAdapter(List<ClsListSubordinat.Datum> list, InputCoachingSafetyActivity activity) {
        this.allItems = list;
        this.items = list;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_flus, parent, false));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        ClsListSubordinat.Datum user = items.get(position);
        holder.nameText.setText(user.getNama());
        holder.nrpText.setText(user.getNrp());
        holder.jabatanText.setText(user.getJabatan());
        holder.itemView.setOnClickListener(v -> {
            activity.nrpInput.setText(user.getNrp());
            activity.subordinatNameInput.setText(user.getNama());
            activity.positionInput.setText(user.getJabatan());
            activity.popupWindow.dismiss();
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                List<ClsListSubordinat.Datum> found = new ArrayList<>();
                for (ClsListSubordinat.Datum user : allItems) {
                    if (query.isEmpty() || String.valueOf(user.getNama()).toLowerCase().contains(query)
                            || String.valueOf(user.getNrp()).toLowerCase().contains(query)) {
                        found.add(user);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<ClsListSubordinat.Datum>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class UserHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, nrpText, jabatanText;

        public UserHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvNama);
            nrpText = view.findViewById(R.id.tvNrp);
            jabatanText = view.findViewById(R.id.tvJabatan);
        }
    }
}
