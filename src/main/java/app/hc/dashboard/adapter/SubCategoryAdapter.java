/*
 * Shows a searchable, checkable list of sub category names. filteredItems is what the rows display
 * and count, allItems is the full list the filter searches, and the constructor starts both on the
 * same list. checkedStates and colorFlags are read by row position. Each bind attaches a
 * SubCategoryCheckListener that carries this adapter and the position, and it forwards checkbox
 * changes to the form or update screen chosen by mode.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Replaced by SubCategoryFilter.publishResults on each search; the row count and the displayed
     * names come from here.
     */
    public List<String> filteredItems;
    /**
     * Full list searched by SubCategoryFilter; filtering never changes it.
     */
    public List<String> allItems;
    /**
     * Read by SubCategoryCheckListener: "create" sends changes to the new PICA form, and any other
     * value sends them to the update screen.
     */
    public String mode;
    /**
     * One Boolean per position, used on bind to restore each checkbox.
     */
    public List<Boolean> checkedStates;
    /**
     * One Integer per position; unboxed on bind, so an entry must not be null.
     */
    public List<Integer> colorFlags;
    public Context context;

    public SubCategoryAdapter(Context context, List<String> items, List<Boolean> _checkedStates, List<Integer> _colorFlags, String _mode) {
        this.filteredItems = items;
        this.allItems = items;
        this.checkedStates = _checkedStates;
        this.colorFlags = _colorFlags;
        this.mode = _mode;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // Builds a new filter on each call, and that filter writes its result back into this
        // adapter's filteredItems.
        return new SubCategoryFilter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_subcategory, parent, false);
        return new SubCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubCategoryViewHolder h = (SubCategoryViewHolder) holder;
        h.nameText.setText(filteredItems.get(position));

        // The checked state comes from checkedStates by position, so a recycled checkbox shows
        // this row's state instead of the previous row's.
        h.checkBox.setChecked(checkedStates.get(position));

        // A flag of 1 turns the card yellow; any other flag restores the card's original colour.
        if (colorFlags.get(position) == 1) {
            h.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.color_kuning));
        } else {
            h.cardView.setCardBackgroundColor(h.defaultCardColor);
        }

        // A new listener replaces the one from the holder's previous bind, so later changes are
        // reported for the current position.
        h.checkBox.setOnCheckedChangeListener(new SubCategoryCheckListener(this, position));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView nameText;
        public CardView cardView;
        /**
         * The colour the card had when inflated, kept so a row whose flag is not 1 can return to
         * it after being highlighted.
         */
        private ColorStateList defaultCardColor;

        public SubCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.checkbox);
            nameText = itemView.findViewById(R.id.tv_nama);
            itemView.findViewById(R.id.v_checkbox);
            cardView = itemView.findViewById(R.id.cv_master);
            defaultCardColor = cardView.getCardBackgroundColor();
        }
    }
}
