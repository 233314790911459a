/*
 * Lists saved timesheets in a site-instruction row layout, showing each entry's daywork id and job
 * description with the create section hidden. Tapping a card opens the entry through
 * SaveTimesheetItemClickListener, which reads filteredItems at the bound position. getFilter
 * narrows filteredItems to rows whose SI number contains the query. It always searches allItems,
 * so successive queries do not compound.
 */
package app.daywork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_dw_save_timesheet;

import java.util.ArrayList;
import java.util.List;

public class SaveTimesheetAdapter extends RecyclerView.Adapter implements Filterable {

  /**
   * Used by SaveTimesheetItemClickListener to build and start its Intent.
   */
  public Context context;
  public List<tbl_dw_save_timesheet> filteredItems;
  /**
   * Same list as filteredItems at construction. The filter never reassigns it, so it stays the
   * full source for every search.
   */
  public List<tbl_dw_save_timesheet> allItems;

  public SaveTimesheetAdapter(Context context, List<tbl_dw_save_timesheet> items) {
    this.context = context;
    this.allItems = items;
    this.filteredItems = items;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = ViewUtils.inflateLayout(parent, R.layout.rv_site_instruction_dw, parent, false);
    return new SaveTimesheetViewHolder(view);
  }

  @Override public int getItemCount() {
    // A null list counts as empty instead of failing.
    return filteredItems != null ? filteredItems.size() : 0;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SaveTimesheetViewHolder h = (SaveTimesheetViewHolder) holder;

    // Hides the row layout's create section, so tapping the card is the only action.
    h.createLayout.setVisibility(View.GONE);
    // The visible number is the daywork id, while the filter matches the SI number. A search can
    // therefore keep a row whose shown text does not contain the query.
    h.numberText.setText(filteredItems.get(position).getId_dw());
    h.detailText.setText(filteredItems.get(position).getDesk_pekerjaan());

    h.cardView.setOnClickListener(new SaveTimesheetItemClickListener(this, position));
  }

  public class SaveTimesheetViewHolder extends RecyclerView.ViewHolder {
    public TextView numberText, detailText;
    public LinearLayout createLayout;
    public CardView cardView;

    public SaveTimesheetViewHolder(View itemView) {
      super(itemView);

      numberText = itemView.findViewById(R.id.tv_si_number);
      detailText = itemView.findViewById(R.id.tv_detail);
      createLayout = itemView.findViewById(R.id.lnr_create_daywork);
      cardView = itemView.findViewById(R.id.cv_master);
    }
  }

  @Override public Filter getFilter() {
    return new Filter() {
      // Runs off the UI thread. It only builds a new list and leaves filteredItems untouched until
      // publishResults.
      @Override public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<tbl_dw_save_timesheet> resultList;
        // An empty query returns allItems, so every row is visible again.
        if (charString.isEmpty()) {
          resultList = allItems;
        } else {
          ArrayList<tbl_dw_save_timesheet> filteredList = new ArrayList<>();
          for (tbl_dw_save_timesheet row : allItems) {
            // match on site instruction number
            if (row.getSi_number().toLowerCase().contains(charString.toLowerCase())) {
              filteredList.add(row);
            }
          }
          resultList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultList;
        return filterResults;
      }

      @Override public void publishResults(CharSequence constraint, FilterResults results) {
        // Back on the UI thread, the result replaces filteredItems and every row is rebound.
        filteredItems = (ArrayList<tbl_dw_save_timesheet>) results.values;
        notifyDataSetChanged();
      }
    };
  }
}
