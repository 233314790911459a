/*
 * The outer list of assessment categories. Each row shows a category's HTML description and hosts
 * a nested list whose CategoryAdapter receives that category's sub-items and its category id. A
 * fresh nested adapter is created on every bind, so a recycled row never shows the previous
 * category's children.
 */
package app.ss.recycler;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.new_points.model.ClsMasterPenilaian;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PenilaianCategoryAdapter extends RecyclerView.Adapter {
    public Context context;

    public List<ClsMasterPenilaian> categories;

    public PenilaianCategoryAdapter(Context context, List<ClsMasterPenilaian> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

        // Html.fromHtml renders the category description's markup as styled text.
        holder.descriptionView.setText(Html.fromHtml(categories.get(i).getCategory_desc()));
        // This replaces any adapter the recycled holder still carried, so the sub-list always
        // matches row i.
        holder.subAdapter = new CategoryAdapter(context, categories.get(i).getCategory(),
                categories.get(i).getCategory_id());
        holder.subList.setAdapter(holder.subAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ViewUtils.inflateLayout(viewGroup, R.layout.item_view_penilaian_ss,
                viewGroup, false);

        return new CategoryViewHolder(itemView);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{
        public TextView descriptionView;
        public RecyclerView subList;
        public CategoryAdapter subAdapter;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            descriptionView = itemView.findViewById(R.id.tv_kategori);
            subList = itemView.findViewById(R.id.rv_subKatagori);
            CheckBox checkBox = itemView.findViewById(R.id.chk_status);

            // The inner list is sized by its content and scrolls with the outer list, so the whole
            // category appears in one scrolling view.
            subList.setHasFixedSize(true);
            subList.setLayoutManager(new LinearLayoutManager(context));
            subList.setNestedScrollingEnabled(false);
        }
    }
}
