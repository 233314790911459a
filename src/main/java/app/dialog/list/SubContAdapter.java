package app.dialog.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.onepama.plan_high_risk.R;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;

import java.util.List;

public class SubContAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsPicSubCont> allItems;
    public List<ClsPicSubCont> filteredItems;

    // data is passed into the constructor
    public SubContAdapter(List<ClsPicSubCont> data, Context context) {
        this.allItems = data;
        this.filteredItems = data;
    }

    // inflates the rv list layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_dialog_sub_cont,
                parent, false);

        return new SubContAdapter.SubContViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SubContViewHolder viewHolder = (SubContViewHolder) holder;
        final ClsPicSubCont subCont = filteredItems.get(position);

        viewHolder.titleView.setText(ApiContainer.nullToBlank(subCont.getName()));
        viewHolder.descView.setText(ApiContainer.nullToBlank(subCont.getNrp()));
        viewHolder.headerView.setOnClickListener(new SubContSelectListener(this, subCont));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return filteredItems.size();
    }


    // filter the items based on query text
    @Override
    public Filter getFilter() {
        return new SubContFilter(this);
    }


    // stores and recycles views as they are scrolled off screen
    public class SubContViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public View headerView;

        public SubContViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
            descView = itemView.findViewById(R.id.desc);
            headerView = itemView.findViewById(R.id.lnr_header);
        }

    }

}
