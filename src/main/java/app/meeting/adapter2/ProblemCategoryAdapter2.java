/*
 * Shows ClsKriteriaImprovement categories as a read-only checklist. Each row is one checkbox whose
 * label is the category description and whose tick follows the item's selected flag. Nothing in
 * the adapter changes the items, so any change to the selection has to be made in the list by its
 * owner before rebinding.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.new_points.model.ClsKriteriaImprovement;
import com.calnovik.onepama.new_points.R;

import java.util.List;

public class ProblemCategoryAdapter2 extends RecyclerView.Adapter {
    public List<ClsKriteriaImprovement.Datum> items;

    public ProblemCategoryAdapter2(Context context, List<ClsKriteriaImprovement.Datum> list) {

        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent,R.layout.item_problem_category,parent,false);
        return new ProblemCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProblemCategoryViewHolder holder = (ProblemCategoryViewHolder) viewHolder;
        // Clicks are disabled so the tick only mirrors isSelected. It is set again on every bind
        // because a reused holder still carries the previous row's state.
        holder.checkBox.setClickable(false);
        holder.checkBox.setChecked(items.get(position).isSelected());
        holder.checkBox.setText(items.get(position).getCategory_desc());

    }



    @Override
    public int getItemCount() {
        return items.size();
    }



    public static class ProblemCategoryViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public ProblemCategoryViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.cb_problem_category);

        }
    }
}
