/*
 * Shows casing stock per district, with repair, retread, top-tread and total counts in each row.
 * Rows read the items list. A tap starts the detail screen for that district through
 * StockCasingClickListener, which builds its Intent from the context kept here.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.distro.model.ClsStockCasing;

import java.util.List;

public class StockCasingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept for StockCasingClickListener, which builds its Intent from this context and calls
     * startActivity on it.
     */
    public Context context;
    public List<ClsStockCasing> items;

    public StockCasingAdapter(Context context, List<ClsStockCasing> items) {
        this.context = context;
        this.items = items;
    }

    public class StockCasingViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout master;
        public TextView site;
        public TextView repair;
        public TextView retread;
        public TextView topTread;
        public TextView total;

        public StockCasingViewHolder(View view) {
            super(view);
            master = view.findViewById(R.id.lnr_master);
            repair = view.findViewById(R.id.tv_repair);
            site = view.findViewById(R.id.tv_site);
            retread = view.findViewById(R.id.tv_retread);
            topTread = view.findViewById(R.id.tv_toptread);
            total = view.findViewById(R.id.tv_total);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of a crash, and with a count of zero
        // RecyclerView never calls onBindViewHolder.
        return items != null ? items.size() : 0;
    }

    /**
     * The counts are ints and go through Integer.toString, because TextView.setText(int) would
     * read the number as a string resource id. Example: a REPAIR of 3 shows "3".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((StockCasingViewHolder) holder).site.setText(items.get(i).getDISTRICT());
        ((StockCasingViewHolder) holder).repair.setText(Integer.toString(items.get(i).getREPAIR()));
        ((StockCasingViewHolder) holder).retread.setText(Integer.toString(items.get(i).getRETREAD()));
        ((StockCasingViewHolder) holder).topTread.setText(Integer.toString(items.get(i).getTOPTREAD()));
        ((StockCasingViewHolder) holder).total.setText(Integer.toString(items.get(i).getTotal()));
        ((StockCasingViewHolder) holder).master.setOnClickListener(new StockCasingClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_distro_list_stock_casing, viewGroup, false);
        return new StockCasingViewHolder(view);
    }
}
