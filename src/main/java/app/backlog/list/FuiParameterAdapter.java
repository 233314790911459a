/*
 * Shows one expandable row per tbl_t_plant_fui_dta item, each marked by whether records with
 * executioncode '0' still exist for it. items is the list on screen and allItems the full list
 * that FuiParameterFilter reads; the filter later swaps items and refreshes, and both start as the
 * same list. Binding attaches FuiExpandClickListener to the header and FuiExpandListener to the
 * ExpandableLayout. Expanding calls addDataToList on the view holder, which queries every record
 * for that parameter_fui and fui_number and shows them through FuiDetailAdapter.
 */
package app.backlog.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.orm.SugarRecord;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FuiParameterAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The list currently displayed; getItemCount, every bind and the click listeners index into
     * it, and FuiParameterFilter replaces it.
     */
    public List<tbl_t_plant_fui_dta> items;
    /**
     * The unfiltered source that each filter pass reads, so an empty query brings every row back.
     */
    public List<tbl_t_plant_fui_dta> allItems;

    /**
     * Used for text colors and handed to the nested FuiDetailAdapter when a row expands.
     */
    public Context context;

    public FuiParameterAdapter(Context context, List<tbl_t_plant_fui_dta> items) {
        this.items = items;
        this.allItems = items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new FuiParameterFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FuiParameterViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_parameterfui, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FuiParameterViewHolder fHolder = (FuiParameterViewHolder) holder;
        // Finds this row's records with executioncode '0'. The arguments are bound in order,
        // parameter_fui then fui_number, to match the two ? placeholders, and the query runs again
        // on every bind.
        String sql = "select * from tbltplantfuidta" +
                " where executioncode = '0'" +
                " and parameterfui = ?" +
                " and fuinumber = ?";
        List<tbl_t_plant_fui_dta> listFui = SugarRecord.findWithQuery(tbl_t_plant_fui_dta.class, sql,
                items.get(position).getParameter_fui(),
                items.get(position).getFui_number());
        fHolder.title.setText(items.get(position).getParameter_fui());
        // One or more matches gives the ic_error icon and color_orange status text; an empty
        // result gives the check icon and color_hijau status text.
        if (listFui.size() > 0) {
            fHolder.indicator.setImageResource(R.drawable.ic_error);
            fHolder.status.setText("sebagian detail sudah diisi");
            ViewUtils.setTextViewColor(context, R.color.color_orange, fHolder.status);
        } else {
            fHolder.indicator.setImageResource(com.calnovik.onepama.R.drawable.ic_check_read_true);
            fHolder.status.setText("data sudah diisi semua");
            ViewUtils.setTextViewColor(context, R.color.color_hijau, fHolder.status);
        }
        // Listeners are created anew on each bind, so a recycled holder carries the holder and
        // position of the row it now shows.
        fHolder.header.setOnClickListener(new FuiExpandClickListener(FuiParameterAdapter.this, fHolder, position));
        fHolder.expandable.setOnExpansionUpdateListener(new FuiExpandListener(FuiParameterAdapter.this, fHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once per inflated layout; addDataToList fills the nested fuiList on
     * demand.
     */
    public class FuiParameterViewHolder extends RecyclerView.ViewHolder {
        public ExpandableLayout expandable;
        public LinearLayout header;
        public RecyclerView fuiList;
        public TextView title, status;
        public ImageView indicator, moreImage;

        public FuiParameterViewHolder(@NonNull View itemView) {
            super(itemView);
            expandable = itemView.findViewById(R.id.exp_list);
            header = itemView.findViewById(R.id.lnr_header);
            fuiList = itemView.findViewById(R.id.rv_fui);
            title = itemView.findViewById(R.id.tv_header);
            indicator = itemView.findViewById(R.id.iv_indicator);
            moreImage = itemView.findViewById(R.id.img_more);
            status = itemView.findViewById(R.id.tv_status);
        }

        /**
         * Unlike the bind query, this one has no executioncode condition, so it lists every record
         * for the pair. Each call builds a fresh layout manager and FuiDetailAdapter, and nested
         * scrolling is turned off so the inner list scrolls with the outer one.
         */
        public void addDataToList(Context context, String parameter_fui, String fui_number) {
            String sql = "SELECT * FROM tbltplantfuidta"
                    + " WHERE parameterfui = ?"
                    + " and fuinumber = ?";
            List<tbl_t_plant_fui_dta> listFui = SugarRecord
                    .findWithQuery(tbl_t_plant_fui_dta.class,
                            sql,
                            parameter_fui, fui_number);
            fuiList.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = ViewUtils
                    .configureLinearLayoutManager(fuiList, true, RecyclerView.VERTICAL, false);
            fuiList.setLayoutManager(layoutManager);
            FuiDetailAdapter adapter = new FuiDetailAdapter(context, listFui);
            fuiList.setAdapter(adapter);
        }
    }
}
