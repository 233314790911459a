/*
 * Shows special assignments in a RecyclerView with text search. It keeps the full list plus a
 * filtered list that decides which rows are shown. SpecialAssignmentFilter builds a new filtered
 * list from the full one and writes it back. Each row's content opens the edit form, and its
 * right-side view starts a confirmed delete.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsSpecialAssignment;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SpecialAssignmentAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ClsSpecialAssignment> items;
    /**
     * Holds the rows currently shown, and getItemCount and onBindViewHolder read only this list.
     */
    public List<ClsSpecialAssignment> filteredItems;

    public SpecialAssignmentAdapter(Context context, List<ClsSpecialAssignment> items) {
        this.context = context;
        this.items = items;
        // This starts as the same list object as items, so before any search the two fields share
        // one list.
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter, so all filters write into the same
        // filteredItems.
        return new SpecialAssignmentFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not the full one, so a search that matches nothing shows no
        // rows.
        return this.filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpecialAssignmentViewHolder viewHolder = (SpecialAssignmentViewHolder) holder;
        // The position indexes the filtered list, which matches the count RecyclerView was last
        // told about.
        ClsSpecialAssignment current = filteredItems.get(position);

        viewHolder.titleText.setText(current.getSPECIAL_ASSIGNMENT());
        viewHolder.targetText.setText(current.getTARGET_AKHIR_TAHUN());
        viewHolder.personText.setText(current.getNRP() + " / " + current.getNAME());
        viewHolder.yearMonthText.setText(current.getYEARS() + " / " + current.getMONTHS());
        // The percentage value gets a literal "%" appended, so a value of 75 shows as "75%".
        viewHolder.percentageText.setText(current.getTARGET_PERSENTASI() + "%");
        // The view named editView actually triggers deletion, while tapping the content area opens
        // the editor.
        viewHolder.editView.setOnClickListener(new SpecialAssignmentDeleteListener(this, current));
        // Both listeners are replaced on every bind, so recycled rows always act on the item they
        // currently show.
        viewHolder.contentView.setOnClickListener(new SpecialAssignmentEditListener(this, current));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_special_assignment, parent, false);
        return new SpecialAssignmentViewHolder(view);
    }

    public class SpecialAssignmentViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView targetText;
        public TextView personText;
        public TextView yearMonthText;
        public TextView percentageText;
        public View editView;
        public View contentView;

        public SpecialAssignmentViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txtSpecialAssignment);
            targetText = itemView.findViewById(R.id.txtTarget);
            personText = itemView.findViewById(R.id.txtPerson);
            yearMonthText = itemView.findViewById(R.id.txtYearMonth);
            percentageText = itemView.findViewById(R.id.txtPersentase);
            editView = itemView.findViewById(R.id.right_edit);
            contentView = itemView.findViewById(R.id.content);
        }

    }
}
