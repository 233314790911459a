/*
 * The top level of the saved-data view of an assessment: one row per ClsDataSS category, with its
 * HTML title and a nested DataItemAdapter for its items. The context is passed down unchanged. It
 * must be the TaskSSActivity that the item checkbox listener casts it to. A new child adapter per
 * bind keeps recycled rows from showing stale items.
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
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class PenilaianDataAdapter extends RecyclerView.Adapter {

    public List<ClsDataSS.LstPenilaian> penilaianList;

    public Context context;

    public int depth;

    public PenilaianDataAdapter(Context context, List<ClsDataSS.LstPenilaian> penilaianList, int depth) {
        this.context = context;
        this.penilaianList = penilaianList;
        this.depth = depth;
    }

    @Override
    public int getItemCount() {
        return penilaianList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DataCategoryViewHolder holder = (DataCategoryViewHolder) viewHolder;
        holder.titleView.setText(Html.fromHtml(penilaianList.get(i).getCategory_desc()));
        // Arguments go by position: the category id fills DataItemAdapter's depth parameter, which
        // its checkbox listener reports. This adapter's depth fills the category_id parameter.
        holder.subAdapter = new DataItemAdapter(context, penilaianList.get(i).getCategory(),
                penilaianList.get(i).getCategory_id(), depth);
        holder.childList.setAdapter(holder.subAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ViewUtils.inflateLayout(viewGroup, R.layout.item_view_penilaian_ss,
                viewGroup, false);

        return new DataCategoryViewHolder(itemView);
    }

    public class DataCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public RecyclerView childList;

        public DataItemAdapter subAdapter;

        public DataCategoryViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_kategori);
            childList = itemView.findViewById(R.id.rv_subKatagori);
            CheckBox checkBox = itemView.findViewById(R.id.chk_status);

            // The inner list uses a fixed size and a vertical layout, with nested scrolling off so
            // it scrolls with the outer list.
            childList.setHasFixedSize(true);
            childList.setLayoutManager(new LinearLayoutManager(context));
            childList.setNestedScrollingEnabled(false);
        }
    }
}
