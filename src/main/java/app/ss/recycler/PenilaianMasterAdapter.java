/*
 * The top level of the assessment form built from master data: one row per ClsMasterPenilaian
 * category. Each row holds its HTML title and a nested MasterItemAdapter for that category's
 * items. The context is passed down unchanged and must be the RegistrasiSSActivity that
 * MasterItemAdapter and its check listener cast it to. A new child adapter is built per bind.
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

import com.calnovik.general.jiep.new_points.model.ClsMasterPenilaian;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class PenilaianMasterAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<ClsMasterPenilaian> categories;

    public PenilaianMasterAdapter(Context context, List<ClsMasterPenilaian> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MasterCategoryViewHolder holder = (MasterCategoryViewHolder) viewHolder;

        holder.titleView.setText(Html.fromHtml(categories.get(i).getCategory_desc()));
        // The category id becomes the child's depth, which is how MasterItemAdapter ties selected
        // items to this category. For example, category 3 restores only selections whose category
        // id is 3.
        holder.subAdapter = new MasterItemAdapter(context, categories.get(i).getCategory(),
                categories.get(i).getCategory_id());
        holder.childList.setAdapter(holder.subAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ViewUtils.inflateLayout(viewGroup, R.layout.item_view_penilaian_ss,
                viewGroup, false);

        return new MasterCategoryViewHolder(itemView);
    }

    public class MasterCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public RecyclerView childList;

        public MasterItemAdapter subAdapter;

        public MasterCategoryViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_kategori);
            childList = itemView.findViewById(R.id.rv_subKatagori);
            CheckBox checkBox = itemView.findViewById(R.id.chk_status);

            // The inner list uses a fixed size and a vertical layout, and it moves with the outer
            // list instead of scrolling separately.
            childList.setHasFixedSize(true);
            childList.setLayoutManager(new LinearLayoutManager(context));
            childList.setNestedScrollingEnabled(false);
        }
    }
}
