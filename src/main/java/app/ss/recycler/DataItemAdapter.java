/*
 * Binds one row per category item in the task view. Each row shows the item's HTML description, a
 * deactivation checkbox shown only when the item allows it, and a nested TaskPenilaianAdapter fed
 * with copies of the item's options. The checked state comes from each item's is_cbx_checked flag.
 * ItemCheckListener reads this adapter's categories, context and depth to report taps, so the
 * context must be a TaskSSActivity.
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

import com.calnovik.general.jiep.new_points.model.ClsDataSS;
import com.calnovik.general.jiep.new_points.model.ClsItemTaskPenilaian;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DataItemAdapter extends RecyclerView.Adapter {
    public Context context;

    public List<ClsDataSS.Category> categories = new ArrayList<>();

    /**
     * Sent with every checkbox report; PenilaianDataAdapter fills it with the parent category's
     * id.
     */
    public int depth;

    public DataItemAdapter(Context context, List<ClsDataSS.Category> categories, int depth,
                           int category_id) {
        this.context = context;
        this.categories = categories;
        this.depth = depth;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DataItemViewHolder holder = (DataItemViewHolder) viewHolder;
        // Html.fromHtml turns the description's markup into styled text instead of showing the
        // tags.
        holder.descriptionView.setText(Html.fromHtml(categories.get(i).getItems_desc()));

        // GONE removes the checkbox's space as well, so items that can't be deactivated show no
        // gap.
        if (categories.get(i).isCan_deactived()){
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // New option objects are built on every bind, and each takes its parent item's id as
        // itemId. For example, an item with id 7 and three options yields three entries that all
        // carry 7.
        ArrayList<ClsItemTaskPenilaian> penilaianList = new ArrayList<>();
        for (int x = 0; x < categories.get(i).getItems().size(); x++){
            ClsItemTaskPenilaian item = new ClsItemTaskPenilaian();
            item.setText(categories.get(i).getItems().get(x).getText());
            item.setValue(categories.get(i).getItems().get(x).getValue());
            item.setIs_selected(categories.get(i).getItems().get(x).isIs_selected());
            item.setItemId(categories.get(i).getItems_id());
            penilaianList.add(item);
        }

        // A new nested adapter replaces the one a recycled holder carried, so the disabled state
        // below has to be applied after it is created.
        holder.subAdapter = new TaskPenilaianAdapter(context, penilaianList,
                depth);
        holder.childList.setAdapter(holder.subAdapter);

        // A new listener is attached on each bind, so it always refers to this holder and this
        // adapter.
        holder.checkBox.setOnClickListener(new ItemCheckListener(this, holder));

        // Both branches set the box and the nested disabled flag explicitly, so a recycled row
        // never keeps the previous item's tick.
        if (categories.get(holder.getAdapterPosition()).isIs_cbx_checked()){
            holder.subAdapter.setDisabled(true);
            holder.checkBox.setChecked(true);
        } else {
            holder.subAdapter.setDisabled(false);
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ViewUtils.inflateLayout(viewGroup, R.layout.item_view_detail_penilaian,
                viewGroup, false);

        return new DataItemViewHolder(itemView);
    }

    public class DataItemViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;

        public RecyclerView childList;

        public TaskPenilaianAdapter subAdapter;

        public CheckBox checkBox;

        public DataItemViewHolder(View itemView) {
            super(itemView);

            descriptionView = itemView.findViewById(R.id.tv_desc_item);
            checkBox = itemView.findViewById(R.id.chk_status);
            childList = itemView.findViewById(R.id.rv_cb);

            // The rows use a vertical layout on the adapter's context, with nested scrolling off
            // so the inner list moves with the outer one.
            childList.setHasFixedSize(true);
            childList.setLayoutManager(new LinearLayoutManager(context));
            childList.setNestedScrollingEnabled(false);
        }
    }
}
