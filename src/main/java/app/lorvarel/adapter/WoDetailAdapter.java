/*
 * Shows the outstanding detail rows of one work-order class inside a WoAchievementAdapter card,
 * one line per outstanding position with its count. WoAchievementAdapter creates a new instance on
 * each bind from the row's detail list and sets it on the card's nested RecyclerView.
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

public class WoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsWoAchievement.ClsWoAchievementDetail> items;

    /**
     * The list is kept by reference, so getItemCount and binding read it as it stands at that
     * moment.
     */
    public WoDetailAdapter(Context context, List<ClsWoAchievement.ClsWoAchievementDetail> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_outstanding, parent, false);
        return new WoDetailViewHolder(v);
    }

    //bind data to view
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        WoDetailViewHolder h = (WoDetailViewHolder) holder;
        // The count is formatted from its decimal string by NumberFormatter.formatThousands. Both
        // text views come from the rv_outstanding layout.
        h.tvPosition.setText(items.get(position).getOutstanding_position());
        h.tvQuantity.setText(new NumberFormatter(String.valueOf(items.get(position).getJml_all())).formatThousands());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WoDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPosition;
        public TextView tvQuantity;

        /**
         * Only the position and count views are looked up, once per holder, and they are reused on
         * every bind.
         */
        public WoDetailViewHolder(View itemView) {
            super(itemView);
            tvPosition = itemView.findViewById(R.id.tv_posisi);
            tvQuantity = itemView.findViewById(R.id.tv_jumlah);
        }
    }
}
