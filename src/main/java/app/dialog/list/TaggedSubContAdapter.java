/*
 * Lists subcontractor entries in rv_dialog_sub_cont rows, with the name as the title and the NRP
 * below it. It keeps the full list and the list currently shown, and TaggedSubContFilter replaces
 * the shown one. Each row's tap goes to ApprovePlanSubContListener, which uses roleType to choose
 * the ApprovePlanActivity field to fill.
 */
package app.dialog.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.onepama.plan_high_risk.R;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;

import java.util.List;

public class TaggedSubContAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * This is the source for every filter pass. Both fields start as the same list, so before any
     * filtering the rows are exactly the given data.
     */
    public List<ClsPicSubCont> allItems;
    public List<ClsPicSubCont> filteredItems;
    /**
     * ApprovePlanSubContListener reads this at tap time to choose the target field.
     */
    public String roleType;

    // data is passed into the constructor
    public TaggedSubContAdapter(List<ClsPicSubCont> data, Context context, String roleType) {
        this.allItems = data;
        this.filteredItems = data;
        this.roleType = roleType;
    }

    // inflates the rv list layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_dialog_sub_cont,
                parent, false);

        return new TaggedSubContViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TaggedSubContViewHolder viewHolder = (TaggedSubContViewHolder) holder;
        final ClsPicSubCont subCont = filteredItems.get(position);

        viewHolder.titleView.setText(ApiContainer.nullToBlank(subCont.getName()));
        viewHolder.descView.setText(ApiContainer.nullToBlank(subCont.getNrp()));
        // A new listener is made on each bind, so a tap on a recycled row acts on the entry that
        // row shows now.
        viewHolder.headerView.setOnClickListener(new ApprovePlanSubContListener(this, subCont));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // A null shown list gives zero rows instead of throwing.
        return filteredItems != null ? filteredItems.size() : 0;
    }


    // filter the items based on query text
    @Override
    public Filter getFilter() {
        return new TaggedSubContFilter(this);
    }


    // stores and recycles views as they are scrolled off screen
    public class TaggedSubContViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public View headerView;

        public TaggedSubContViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
            descView = itemView.findViewById(R.id.desc);
            headerView = itemView.findViewById(R.id.lnr_header);
        }

    }

}
