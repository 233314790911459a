/*
 * Lists ClsSegarBugar records in a RecyclerView by their getJenis_olahraga text and filters them
 * by a case-insensitive substring match on that text. allItems keeps the constructor's full list
 * and items the displayed one. SegarBugarFilter builds a result from allItems in performFiltering,
 * and publishResults puts it into items and calls notifyDataSetChanged, so getItemCount and
 * onBindViewHolder read whatever items holds. Each bind attaches a SegarBugarClickListener to the
 * row and a MenuRowClickListener to its menuLayout.
 */
package app.mess.callback;

import android.annotation.SuppressLint;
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

import com.calnovik.general.mtbu.mess.model.ClsSegarBugar;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class SegarBugarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable{

    /**
     * Rows on screen. publishResults swaps this list, and getItemCount treats it as empty when it
     * is null.
     */
    public List<ClsSegarBugar> items;
    /**
     * Source for every filter pass. Filtering creates new lists rather than removing from this
     * one, so an empty query brings back all rows.
     */
    public List<ClsSegarBugar> allItems;
    /**
     * Passed to each row's SegarBugarClickListener, which stores it.
     */
    public SegarBugarAdapter.SegarBugarClickHandler clickHandler;

    /**
     * Replaced on every onCreateViewHolder, so it holds only the last inflated row.
     */
    public View rowView;
    public interface SegarBugarClickHandler{
        // FreshGoodsCallback's handler overrides this (an exercise row and its position).
        void onSegarBugarItemClick(ClsSegarBugar clsSegarBugar, int position);
    }
    /**
     * The context is not kept, and both lists start as the same object.
     */
    public SegarBugarAdapter(Context context, List<ClsSegarBugar> MenuData, SegarBugarAdapter.SegarBugarClickHandler clickHandler) {
        this.items = MenuData;
        this.allItems = MenuData;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        if (items != null){
            return items.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_impckt_menu, parent, false);
        return new SegarBugarAdapter.SegarBugarViewHolder(rowView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SegarBugarAdapter.SegarBugarViewHolder menuViewHolder = (SegarBugarAdapter.SegarBugarViewHolder) holder;
        menuViewHolder.menuName.setText(items.get(position).getJenis_olahraga());

        SegarBugarAdapter.SegarBugarClickHandler handler = this.clickHandler;
        ClsSegarBugar menu = items.get(position);
        // The item listener is attached to this holder's own row view.
        menuViewHolder.itemView.setOnClickListener(new SegarBugarClickListener(this, handler, menu));
        // Taps inside menuLayout are handled by this listener instead of the row's, because a
        // clickable child consumes its own touches, and MenuRowClickListener.onClick does nothing.
        menuViewHolder.menuLayout.setOnClickListener(new MenuRowClickListener(this));
    }

    @Override
    public Filter getFilter() {
        // A new filter object is returned on each call.
        return new SegarBugarFilter(this);
    }

    public class SegarBugarFilter extends Filter {

        private final SegarBugarAdapter adapter;

        public SegarBugarFilter(SegarBugarAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            final String filterString = charSequence.toString();
                final List<ClsSegarBugar> result;
                // An empty query publishes allItems itself rather than a copy.
                if (filterString.isEmpty()) {
                    // The result is built here; items is changed only in publishResults.
                    result = adapter.allItems;
                } else {
                    final ArrayList<ClsSegarBugar> filteredList = new ArrayList<>();
                    for (final ClsSegarBugar menu : adapter.allItems) {
                        if (TextUtils.isEmpty(menu.getJenis_olahraga())) {
                            // An empty value cannot contain a non-empty query
                            continue;
                        } else {
                            // Example: query "RUN" matches "Morning run" and skips "Yoga".
                            if (menu.getJenis_olahraga().toLowerCase().contains(filterString.toLowerCase())) {
                                filteredList.add(menu);
                            }
                        }
                    }
                    result = filteredList;
                }
                final Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
            return filterResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread after performFiltering, and the swapped list takes effect
            // through notifyDataSetChanged, which rebinds the visible rows.
            adapter.items = (ArrayList<ClsSegarBugar>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    public class SegarBugarViewHolder extends RecyclerView.ViewHolder {

        public TextView menuName;
        public LinearLayout menuLayout;

        public SegarBugarViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            // Views are looked up once per inflated row and reused on every rebind.
            menuName = itemView.findViewById(R.id.menu_name);
            menuLayout = itemView.findViewById(R.id.ln_menu);
        }
    }

}
