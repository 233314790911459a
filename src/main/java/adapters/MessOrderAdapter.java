/*
 * Shows mess order summary rows in a RecyclerView and narrows them with a text filter. Both
 * constructors point allItems and displayedItems at the same list. The filter either replaces
 * displayedItems with a new list of matches or restores allItems when the query is empty, then
 * notifies the view to rebind. Each bind fills the building with its floor, the menu and the
 * amount, and attaches a separate click listener to each of four views, built from this adapter
 * and the row position.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MessOrderAdapter extends RecyclerView.Adapter<MessOrderAdapter.MessViewHolder> implements Filterable {

    public Context context;
    /**
     * Unfiltered source list that the filter always searches; filtering never replaces it.
     */
    public List<ClsMess> allItems;
    /**
     * Rows the RecyclerView shows and that positions index into; it starts as the same list as
     * allItems and is swapped by publishResults.
     */
    public List<ClsMess> displayedItems;
    /**
     * Holds the last row view inflated in onCreateViewHolder.
     */
    public View currentView;


    public class MessViewHolder extends RecyclerView.ViewHolder {

        public TextView gedungText;
        public TextView menuText;
        public TextView jumlahText;
        public LinearLayout masterLayout;

        /**
         * Looks up the row's views once, so each bind only sets text and listeners.
         */
        public MessViewHolder(View itemView) {

            super(itemView);

            Context context = itemView.getContext();
            masterLayout = itemView.findViewById(R.id.rv_master);
            LinearLayout firstLayout = itemView.findViewById(R.id.lnr_1);
            LinearLayout secondLayout = itemView.findViewById(R.id.lnr_2);
            gedungText = itemView.findViewById(R.id.txt_gedung);
            menuText = itemView.findViewById(R.id.txt_menu);
            jumlahText = itemView.findViewById(R.id.txt_jumlah);
        }
    }

    public MessOrderAdapter(Context context, List<ClsMess> allItems) {
        // ViewUtils.createDates() is called before any field is set, in both constructors.
        ViewUtils.createDates();
        this.context = context;
        this.displayedItems = allItems;
        this.allItems = allItems;
    }

    /**
     * The user and callback arguments are not stored, so this behaves like the two-argument
     * constructor.
     */
    public MessOrderAdapter(Context context, List<ClsMess> allItems, String user, MessCallback callback) {
        ViewUtils.createDates();
        this.context = context;
        this.displayedItems = allItems;
        this.allItems = allItems;
    }

    public interface MessCallback {
    }

    @Override
    public MessViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        this.currentView = ViewUtils.inflateLayout(view, R.layout.rv_mess_excellent_order_summary, view, false);
        return new MessViewHolder(this.currentView);
    }

    @Override
    public void onBindViewHolder (MessViewHolder viewHolder, int position) {
        // Building and floor share one label, e.g. gedung "A" and lantai 2 give "A LT.2".
        viewHolder.gedungText.setText(displayedItems.get(position).getGedung()+" LT."+displayedItems.get(position).getLantai());
        viewHolder.menuText.setText(displayedItems.get(position).getMenu());
        // getJumlah() is converted with toString(), so a null amount throws here.
        viewHolder.jumlahText.setText((displayedItems.get(position).getJumlah()).toString());
        // New listeners are created on every bind so that each captures the position being bound;
        // rebinding after a filter replaces them.
        viewHolder.masterLayout.setOnClickListener(new ReviewOrderTapListener(this, position));
        viewHolder.menuText.setOnClickListener(new ReviewOrderPressListener(this, position));
        viewHolder.jumlahText.setOnClickListener(new ReviewOrderSelectListener(this, position));
        viewHolder.gedungText.setOnClickListener(new ReviewOrderOpenListener(this, position));
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsMess> result;
                // An empty query hands back allItems itself, so clearing the search restores the
                // full list.
                if (charString.isEmpty()) {
                    result = allItems;
                } else {
                    ArrayList<ClsMess> filteredList = new ArrayList<>();
                    for (ClsMess data : allItems) {
                        // without a building, match on the menu only
                        if (TextUtils.isEmpty(data.getGedung())) {
                            if (data.getMenu().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(data);
                            }
                        } else {
                            // Case-insensitive substring test: query "nasi" keeps a row whose menu
                            // is "Nasi Goreng", whatever its building.
                            if (data.getGedung().toLowerCase().contains(charString.toLowerCase()) || data.getMenu().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(data);
                            }
                        }
                    }
                    // The result is kept local on the filter's worker thread; publishResults
                    // assigns displayedItems on the UI thread.
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                displayedItems = (ArrayList<ClsMess>) filterResults.values;
                // Every row is rebound, since positions from the old list no longer line up with
                // the new one.
                notifyDataSetChanged();
            }
        };
    }
}
