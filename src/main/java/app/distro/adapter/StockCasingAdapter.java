/*
 * Shows one row per ClsStockCasing with its district and its repair, retread, toptread and total
 * counts, and opens that district's stock detail through StockCasingClickListener when a row is
 * clicked. A null stock list counts as zero rows.
 */
package app.distro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.distro.model.ClsStockCasing;
import com.calnovik.onepama.general.R;

import java.util.List;

public class StockCasingAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsStockCasing> stocks;

    public StockCasingAdapter(Context context, List<ClsStockCasing> stocks) {
        this.context = context;
        this.stocks = stocks;
    }

    @Override
    public int getItemCount() {
        return stocks != null ? stocks.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StockCasingViewHolder viewHolder = (StockCasingViewHolder) holder;
        viewHolder.site.setText(stocks.get(position).getDISTRICT());
        // Counts go through Integer.toString because setText(int) would look the number up as a
        // string resource id.
        viewHolder.repair.setText(Integer.toString(stocks.get(position).getREPAIR()));
        viewHolder.retread.setText(Integer.toString(stocks.get(position).getRETREAD()));
        viewHolder.toptread.setText(Integer.toString(stocks.get(position).getTOPTREAD()));
        viewHolder.total.setText(Integer.toString(stocks.get(position).getTotal()));
        // The listener captures the bind position and reads the district from stocks only when
        // clicked.
        viewHolder.layout.setOnClickListener(new StockCasingClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_list_stock_casing_temp, parent, false);
        return new StockCasingViewHolder(view);
    }

    public class StockCasingViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView site;
        public TextView repair;
        public TextView retread;
        public TextView toptread;
        public TextView total;

        public StockCasingViewHolder(View itemView) {
            super(itemView);
            // Views are found by id, so the order of these lookups does not matter; lnr_master is
            // the row container that receives clicks.
            layout = itemView.findViewById(R.id.lnr_master);
            repair = itemView.findViewById(R.id.tv_repair);
            site = itemView.findViewById(R.id.tv_site);
            retread = itemView.findViewById(R.id.tv_retread);
            toptread = itemView.findViewById(R.id.tv_toptread);
            total = itemView.findViewById(R.id.tv_total);
        }
    }
}
