/*
 * Draws a two-level scoring list: each outer row is a category header with its own nested
 * RecyclerView of items. On bind the header text is set and a new MeeItemAdapter is built over
 * that category's item list and attached to the nested list, receiving this adapter's context. The
 * view holder configures the nested list once, when the row is created.
 */
package app.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.presensi_mobile.model.ClsMee;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MeeCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsMee.Kategori> categories;

    public MeeCategoryAdapter(Context context, List<ClsMee.Kategori> list) {
        this.context = context;
        this.categories = list;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MeeCategoryViewHolder vHolder = (MeeCategoryViewHolder) holder;
        // An empty or null category name is shown as the literal text "null".
        vHolder.headerView.setText(TextUtils.isEmpty(categories.get(position).getKategori())? "null" : categories.get(position).getKategori());
        // A fresh item adapter per bind makes a recycled row show the items of its new category;
        // the item click listeners later cast this context to Mee, so it must be that activity.
        vHolder.itemAdapter = new MeeItemAdapter(this.context, categories.get(position).getItem());
        vHolder.itemList.setAdapter(vHolder.itemAdapter);
        vHolder.itemAdapter.notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.rv_group_penilaian, parent, false);
        return new MeeCategoryViewHolder(view);
    }


    public class MeeCategoryViewHolder extends RecyclerView.ViewHolder{
        public TextView headerView;
        public RecyclerView itemList;
        public MeeItemAdapter itemAdapter;
        public MeeCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.tv_header);
            itemList = itemView.findViewById(R.id.rv_list_data);
            // Nested scrolling is turned off so the inner list moves with the outer one instead of
            // scrolling on its own.
            itemList.setNestedScrollingEnabled(false);
            itemList.setHasFixedSize(true);
            // The layout manager is built with the outer adapter's context field.
            itemList.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
