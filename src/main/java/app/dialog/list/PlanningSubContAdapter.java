/*
 * Lists sub-contractor people by name and NRP in a picker. It hands the tapped record, together
 * with the field key that chooses the form slot to fill, to PlanningSubContSelectListener.
 * subConts holds the full list, and filteredSubConts is the list the rows are bound from and
 * counted by. getFilter returns a new SubContFilter tied to this adapter on each call.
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

public class PlanningSubContAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsPicSubCont> subConts;
    public List<ClsPicSubCont> filteredSubConts;
    /**
     * Passed unchanged to the select listener, which uses it to choose the target form field.
     */
    public String fieldKey;

    public PlanningSubContAdapter(List<ClsPicSubCont> subConts, Context context, String fieldKey) {
        this.subConts = subConts;
        // filteredSubConts starts as the same list reference as subConts, so every row shows until
        // a filter replaces it.
        filteredSubConts = subConts;
        this.fieldKey = fieldKey;
    }

    @Override
    public Filter getFilter() {
        return new SubContFilter(PlanningSubContAdapter.this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (filteredSubConts != null) ? filteredSubConts.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SubContViewHolder itemHolder = (SubContViewHolder) holder;
        ClsPicSubCont subCont = filteredSubConts.get(position);
        itemHolder.nameText.setText(ApiContainer.nullToBlank(subCont.getName()));
        itemHolder.descText.setText(ApiContainer.nullToBlank(subCont.getNrp()));
        // The listener receives the record object itself rather than a position, so a click
        // selects the record that was bound even if the filtered list is replaced later.
        itemHolder.headerView.setOnClickListener(new PlanningSubContSelectListener(PlanningSubContAdapter.this, subCont));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_dialog_sub_cont, parent, false);
        return new SubContViewHolder(itemView);
    }

    public class SubContViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView descText;
        public View headerView;

        public SubContViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text);
            descText = itemView.findViewById(R.id.desc);
            headerView = itemView.findViewById(R.id.lnr_header);
        }
    }
}
