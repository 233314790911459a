/*
 * Shows trendline entries with their gol, final plan, final actual and getSelisih value, and
 * colours the getSelisih cell by its sign. Unlike the two plain trendline adapters, it keeps the
 * context, because it needs it to resolve colour resources. Binding reads the constructor's list
 * by position, and the row count is its size.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsMpTrendline;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class TrendlineDetailAdapter extends RecyclerView.Adapter {
    /**
     * Needed in onBindViewHolder for getResources when colouring the cell.
     */
    public Context context ;
    public List<ClsMpTrendline> items ;

    public TrendlineDetailAdapter(Context context, List<ClsMpTrendline> items) {
        this.context = context ;
        this.items = items ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_trendline_detail, parent, false);
        return new TrendlineDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrendlineDetailViewHolder h = (TrendlineDetailViewHolder) holder ;

        h.golText.setText(items.get(position).getGol());
        h.planText.setText(String.valueOf(items.get(position).getFinal_plan()));
        h.actualText.setText(String.valueOf(items.get(position).getFinal_aktual()));
        // String.valueOf keeps setText from treating the number as a string resource id.
        h.selisihText.setText(String.valueOf(items.get(position).getSelisih()));

        // A positive difference is red and a negative one yellow. A zero clears the colour, so a
        // recycled row does not keep the previous item's background.
        if(items.get(position).getSelisih() > 0){
            // For example, a value of 3 takes this branch and -2 takes the next one; only the
            // background changes, and the text stays the number itself.
            h.selisihText.setBackgroundColor(context.getResources().getColor(R.color.color_merah));
        }else if (items.get(position).getSelisih() < 0){
            h.selisihText.setBackgroundColor(context.getResources().getColor(R.color.color_kuning));
        }else {
            h.selisihText.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four text cells of rv_trendline_detail once per inflated row.
     */
    public class TrendlineDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView golText, planText, actualText, selisihText ;

        public TrendlineDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            golText    = itemView.findViewById(R.id.tv_gol);
            planText    = itemView.findViewById(R.id.tv_plan);
            actualText     = itemView.findViewById(R.id.tv_actual);
            selisihText     = itemView.findViewById(R.id.tv_selisih);
        }
    }
}
