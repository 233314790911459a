/*
 * Lists ClsListSelisihProdty records by loader in a RecyclerView and links each row to a form.
 * Binding attaches two listeners: ItemClickListener on the row's root view, carrying the record
 * and the adapter's UnitListener, and OpenFormClickListener on the master layout, carrying the
 * position. UnitFilter reads filteredItems as the unchanged source and replaces items. items is
 * the list that is counted, bound and read by OpenFormClickListener, and the stored context is
 * what that listener uses to start the activity.
 */
package app.fpt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class UnitAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsListSelisihProdty> items;
    public List<ClsListSelisihProdty> filteredItems;
    /**
     * Holds the most recently inflated row view.
     */
    public View parentView;
    public UnitListener listener;
    /**
     * Kept so that OpenFormClickListener can start activities from it.
     */
    public Context context;


    /**
     * Declares no methods.
     */
    public interface UnitListener {
    }

    public UnitAdapter(Context context, List<ClsListSelisihProdty> modelList, String tes, UnitListener listener) {
        ViewUtils.createTwoDates();

        this.context = context;
        this.items = modelList;
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new UnitFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts items, the list UnitFilter replaces, so the row count matches what is bound.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnitViewHolder mHolder = (UnitViewHolder) holder;

        mHolder.pitText.setText(items.get(position).getLoader());

        ClsListSelisihProdty temp = items.get(position);
        // New listeners are created on every bind, so each one holds the record and position of
        // the row's current binding.
        mHolder.itemView.setOnClickListener(new ItemClickListener(this, listener, temp));
        // masterLayout is found inside the row, so a tap on it goes to OpenFormClickListener,
        // while taps elsewhere on the row go to ItemClickListener.
        mHolder.masterLayout.setOnClickListener(new OpenFormClickListener(this, position));


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = ViewUtils.inflateLayout(parent, R.layout.rv_list_unit_excon_prodty, parent, false);
        return new UnitViewHolder(parentView);
    }


    // ----------------    VIEW HOLDER   ------------------------------
    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView pitText;

        /**
         * Looks up the master layout and loader text once per holder.
         */
        public UnitViewHolder(@NonNull View view) {
            super(view);
            itemView.getContext();

            masterLayout = view.findViewById(R.id.rv_master);
            pitText = view.findViewById(R.id.txt_pit);

            view.findViewById(R.id.v_indicatormerah);
            view.findViewById(R.id.v_indicatorhijau);

        }
    }
}
