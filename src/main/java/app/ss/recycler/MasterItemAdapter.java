/*
 * Binds one category's items in the registration form. Each row shows the item's HTML description,
 * a deactivation checkbox shown only when allowed, and a nested RegistrasiPenilaianAdapter holding
 * copies of the item's options. The checked state is read from the selectedItems of the
 * RegistrasiSSActivity that is the context, not from the model. MasterItemCheckListener reports
 * taps to that same activity, so a rebind shows what was last reported.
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

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsItemTaskPenilaian;
import com.calnovik.general.jiep.new_points.model.ClsMasterPenilaian;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MasterItemAdapter extends RecyclerView.Adapter {
    public Context context;

    public List<ClsMasterPenilaian.Category> categories = new ArrayList<>();

    /**
     * PenilaianMasterAdapter fills this with the category id. It is matched against getCategoryId
     * of selected items and sent with each checkbox report.
     */
    public int depth;

    public MasterItemAdapter(Context context, List<ClsMasterPenilaian.Category> categories, int depth) {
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
        MasterItemViewHolder holder = (MasterItemViewHolder) viewHolder;
        holder.descriptionView.setText(Html.fromHtml(categories.get(i).getItems_desc()));

        if (categories.get(i).isCan_deactived()){
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // Options copy text and value and take the parent's items_id; no selection state is
        // copied. For example, an item with id 4 and two options yields two fresh options, both
        // with itemId 4.
        ArrayList<ClsItemTaskPenilaian> penilaianList = new ArrayList<>();
        for (int x = 0; x < categories.get(i).getItems().size(); x++){
            ClsItemTaskPenilaian item = new ClsItemTaskPenilaian();
            item.setText(categories.get(i).getItems().get(x).getText());
            item.setValue(categories.get(i).getItems().get(x).getValue());
            item.setItemId(categories.get(i).getItems_id());
            penilaianList.add(item);
        }

        holder.subAdapter= new RegistrasiPenilaianAdapter(context, penilaianList,
                depth);
        holder.childList.setAdapter(holder.subAdapter);

        // Restores the checked state the activity holds for this item on every bind, so a
        // recycled row shows the deactivation that was reported and disables the options to match.
        boolean checked = false;
        RegistrasiSSActivity activity = (RegistrasiSSActivity) context;
        // This is a linear scan where the first entry with the same item id and category id
        // decides; if none matches, the box stays unchecked.
        for (int s = 0; s < activity.selectedItems.size(); s++) {
            if (activity.selectedItems.get(s).getItems_id() == categories.get(i).getItems_id()
                    && activity.selectedItems.get(s).getCategoryId() == depth) {
                checked = activity.selectedItems.get(s).is_cbx_checked;
                break;
            }
        }
        holder.subAdapter.setDisabled(checked);
        holder.checkBox.setChecked(checked);

        // The listener is attached after setChecked, which does not fire click listeners, so
        // restoring the state sends no report.
        holder.checkBox.setOnClickListener(new MasterItemCheckListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ViewUtils.inflateLayout(viewGroup, R.layout.item_view_detail_penilaian,
                viewGroup, false);

        return new MasterItemViewHolder(itemView);
    }

    public class MasterItemViewHolder extends RecyclerView.ViewHolder{
        public TextView descriptionView;

        public RecyclerView childList;

        public RegistrasiPenilaianAdapter subAdapter;

        public CheckBox checkBox;

        public MasterItemViewHolder(View itemView) {
            super(itemView);

            descriptionView = itemView.findViewById(R.id.tv_desc_item);
            checkBox = itemView.findViewById(R.id.chk_status);
            childList = itemView.findViewById(R.id.rv_cb);

            // The inner list uses a fixed size and a vertical layout, and it scrolls with the
            // outer list rather than on its own.
            childList.setHasFixedSize(true);
            childList.setLayoutManager(new LinearLayoutManager(context));
            childList.setNestedScrollingEnabled(false);
        }
    }
}
