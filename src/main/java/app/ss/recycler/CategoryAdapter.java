/*
 * Lists assessment categories, each row showing an HTML description, an optional checkbox and a
 * nested list of radio options. On every bind, the category's items are copied into new option
 * models and handed to a new RevisiPenilaianAdapter inside the row. A CategoryCheckClickListener
 * on the checkbox then switches those options on or off and reports the choice to the revision
 * screen. penilaianId is passed to the nested adapter as its category id and is also read by the
 * listener.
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

import com.calnovik.general.jiep.new_points.model.ClsItemTaskPenilaian;
import com.calnovik.general.jiep.new_points.model.ClsMasterPenilaian;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter{
    /**
     * The constructor replaces this with the caller's list, so both sides share one list object.
     */
    public List<ClsMasterPenilaian.Category> categories = new ArrayList<>();
    public Context context;
    public int penilaianId;

    public CategoryAdapter(Context context, List<ClsMasterPenilaian.Category> categories, int penilaianId) {
        this.context = context;
        this.categories = categories;
        this.penilaianId = penilaianId;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        // Html.fromHtml renders markup in the description, so tags show as formatting rather than
        // literal text.
        categoryHolder.descView.setText(Html.fromHtml(categories.get(position).getItems_desc()));

        //check status checkbox visibility
        if(categories.get(position).isCan_deactived()){
            categoryHolder.statusCheckBox.setVisibility(View.VISIBLE);
        }else{
            categoryHolder.statusCheckBox.setVisibility(View.GONE);
        }

        //map ClsMasterPenilaian.Category.Item to ArrayList<ClsItemTaskPenilaian> in items
        ArrayList<ClsItemTaskPenilaian> items = new ArrayList<>();
        // Each option becomes a new ClsItemTaskPenilaian holding the option's text and value.
        // Every option receives the category's items_id rather than an id of its own, so all
        // options in one row carry the same item id.
        for (int i = 0; i < categories.get(position).getItems().size(); i++) {
            ClsItemTaskPenilaian item = new ClsItemTaskPenilaian();
            item.setText(categories.get(position).getItems().get(i).getText());
            item.setValue(categories.get(position).getItems().get(i).getValue());
            item.setItemId(categories.get(position).getItems_id());
            items.add(item);
        }

        // The nested adapter is rebuilt on each bind and starts with disabled false. The holder
        // keeps this instance so the checkbox listener switches the one actually shown.
        categoryHolder.itemAdapter = new RevisiPenilaianAdapter(context, items, penilaianId);
        categoryHolder.itemsRecycler.setAdapter(categoryHolder.itemAdapter);

        // The listener gets this adapter and the holder, so it reads the category and penilaianId
        // at click time.
        categoryHolder.statusCheckBox.setOnClickListener(new CategoryCheckClickListener(this, categoryHolder));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_detail_penilaian, parent, false);
        return new CategoryHolder(view);
    }

    /**
     * Holds one category row's views and the option adapter currently set on its nested list.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder{
        public TextView descView;
        public CheckBox statusCheckBox;
        public RecyclerView itemsRecycler;
        public RevisiPenilaianAdapter itemAdapter;

        public CategoryHolder(View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_desc_item);
            statusCheckBox = itemView.findViewById(R.id.chk_status);
            itemsRecycler = itemView.findViewById(R.id.rv_cb);
            // The nested list is laid out vertically with nested scrolling turned off, so
            // scrolling is left to the outer list.
            itemsRecycler.setHasFixedSize(true);
            itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
            itemsRecycler.setNestedScrollingEnabled(false);
        }
    }
}
