/*
 * Lists outstanding work orders per person, showing the value of getShift1nrpname() and the
 * outstanding count with thousands formatting. It reuses the tv_posisi and tv_jumlah ids inside
 * the temp_rv_sl_rekap layout, so the field named tvPosition holds the name here.
 */
package app.lorvarel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.NumberFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.road_maintenance.model.ClsWoAchievement;

import java.util.List;

public class WoOutstandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsWoAchievement.ClsWoOutstanding> items;

    /**
     * The list is kept by reference, so getItemCount and binding read it as it stands at that
     * moment.
     */
    public WoOutstandingAdapter(Context context, List<ClsWoAchievement.ClsWoOutstanding> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = ViewUtils.inflateLayout(parent, R.layout.temp_rv_sl_rekap, parent, false);
        return new WoOutstandingViewHolder(v);
    }

    //bind data to view
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        WoOutstandingViewHolder h = (WoOutstandingViewHolder) holder;
        h.tvPosition.setText(items.get(position).getShift1nrpname());
        // The count is converted to its decimal string and then formatted by
        // NumberFormatter.formatThousands before display.
        h.tvQuantity.setText(new NumberFormatter(String.valueOf(items.get(position).getJml_outstanding())).formatThousands());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WoOutstandingViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPosition;
        public TextView tvQuantity;

        /**
         * Both views are looked up once per holder and refilled on every bind.
         */
        public WoOutstandingViewHolder(View itemView) {
            super(itemView);
            tvPosition = itemView.findViewById(R.id.tv_posisi);
            tvQuantity = itemView.findViewById(R.id.tv_jumlah);
        }
    }
}
