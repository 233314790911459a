/*
 * RecyclerView adapter for a searchable list of ClsMelvarixSafetyGrading rows, each showing modul,
 * departemen, periode, week and score. allItems keeps the full list and filteredItems holds the
 * rows on screen; both start as the constructor's list. The filter from getFilter always searches
 * allItems and replaces filteredItems, and count, bind and click all read filteredItems. Clicks go
 * to a SafetyReviewClickListener built with this adapter and the row's position.
 */
package app.melvarix.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixListSafetyGrading;
import com.calnovik.melvarix.model.ClsMelvarixSafetyGrading;

import java.util.ArrayList;
import java.util.List;

public class SafetyGradingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    Context context;
    /**
     * allItems is never reassigned, so each query starts from the full list; filteredItems is the
     * list that positions index.
     */
    List<ClsMelvarixSafetyGrading> allItems, filteredItems;
    String keyword;
    private View rowView;

    public SafetyGradingAdapter(Context context, List<ClsMelvarixSafetyGrading> allItems, String keyword, SafetyGradingListener listener) {
        super();
        MelvarixListSafetyGrading safetyGrading = new MelvarixListSafetyGrading();

        this.allItems = allItems;
        this.filteredItems = allItems;
        this.keyword = keyword;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Every test below is a case-insensitive substring match of this query against one
                // field.
                String charString = constraint.toString();
                List<ClsMelvarixSafetyGrading> result;

                // An empty query hands back allItems itself, so every row returns.
                if (charString.isEmpty()) result = allItems;
                else {
                    ArrayList<ClsMelvarixSafetyGrading> filteredList = new ArrayList<>();

                    for (ClsMelvarixSafetyGrading row : allItems) {
                        // Rows with an empty modul are matched on week, periode and score only;
                        // other rows are also matched on modul. For example, the query "w1"
                        // matches a row with week "W12" in either branch.
                        if (TextUtils.isEmpty(row.getModul())) {
                            if (row.getWeek().toLowerCase().contains(charString.toLowerCase()) || row.getPeriode().toLowerCase().contains(charString.toLowerCase())
                                    || row.getScore().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else {
                            if (row.getModul().toLowerCase().contains(charString.toLowerCase()) || row.getWeek().toLowerCase().contains(charString.toLowerCase())
                                    || row.getPeriode().toLowerCase().contains(charString.toLowerCase())
                                    || row.getScore().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                    }

                    // The list is handed to publishResults, which sets the field on the UI thread.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list and redraws every row, since counts and positions may
                // all change.
                filteredItems = (ArrayList<ClsMelvarixSafetyGrading>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return (filteredItems != null ? filteredItems.size() : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SafetyGradingViewHolder safetygradingViewHolder = (SafetyGradingViewHolder) viewHolder;

        // Each field is read from filteredItems at the bound position, so a row shows the filtered
        // result, not the full list.
        safetygradingViewHolder.modulText.setText(filteredItems.get(position).getModul());
        safetygradingViewHolder.departemenText.setText(filteredItems.get(position).getDepartemen());
        safetygradingViewHolder.periodeText.setText(filteredItems.get(position).getPeriode());
        safetygradingViewHolder.weekText.setText(filteredItems.get(position).getWeek());
        safetygradingViewHolder.scoreText.setText(filteredItems.get(position).getScore());

        // The listener gets the position at bind time, which indexes filteredItems as it stood
        // then.
        safetygradingViewHolder.masterLayout.setOnClickListener(new SafetyReviewClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_list_safety_grading_saturow, viewGroup, false);
        return new SafetyGradingViewHolder(rowView);
    }

    private class SafetyGradingViewHolder extends RecyclerView.ViewHolder {
        TextView modulText, departemenText, periodeText, weekText, scoreText;
        LinearLayout masterLayout;

        SafetyGradingViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            // The five text views and the clickable row container are looked up once per holder,
            // so binding does not search the view tree again.
            masterLayout = itemView.findViewById(R.id.rv_master);
            modulText = itemView.findViewById(R.id.txt_modul);
            periodeText = itemView.findViewById(R.id.txt_periode);
            weekText = itemView.findViewById(R.id.txt_week);
            scoreText = itemView.findViewById(R.id.txt_score);
            departemenText = itemView.findViewById(R.id.txt_departemen);

        }
    }

    /**
     * Empty callback type that the constructor accepts; it declares no methods.
     */
    public interface SafetyGradingListener {

    }

}
