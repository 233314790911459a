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

/**
 * The problem categories of a QC sheet's step 1 as check boxes the user ticks; a tick is kept in the
 * item's selected flag, so categoryList is sent back as the user left it.
 */
public class ProblemCategoryAdapter extends RecyclerView.Adapter {
    public List<ClsKriteriaImprovement.Datum> categoryList;

    public ProblemCategoryAdapter(Context context, List<ClsKriteriaImprovement.Datum> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProblemCategoryAdapter2.ProblemCategoryViewHolder(ViewUtils.inflateLayout(parent, R.layout.item_problem_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CheckBox checkBox = ((ProblemCategoryAdapter2.ProblemCategoryViewHolder) viewHolder).checkBox;
        ClsKriteriaImprovement.Datum item = categoryList.get(position);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setText(item.getCategory_desc());
        checkBox.setOnCheckedChangeListener((button, checked) -> item.setSelected(checked));
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
