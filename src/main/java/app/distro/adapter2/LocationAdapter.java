/*
 * Shows general items as label/value rows in a RecyclerView, one row per element of the list
 * passed to the constructor. Each bound row gets a LocationClickListener that carries this adapter
 * and the row's index; a tap hands that item's text to the tracking activity.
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
import com.calnovik.onepama.model.ClsItemGeneral;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter {

    /**
     * LocationClickListener reads this list at tap time, so the row count and the row contents
     * both follow this list as it stands when they are asked for.
     */
    public List<ClsItemGeneral> items;

    public LocationAdapter(Context context, List<ClsItemGeneral> items) {
        this.items = items;
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout master;
        public TextView value;
        public TextView label;

        public LocationViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.col_1);
            value = view.findViewById(R.id.col_2);
            master = view.findViewById(R.id.lnr_item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Puts the item's text in the first column and its value in the second, and replaces the row's
     * click listener on every bind, so a recycled row reports its new index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((LocationViewHolder) holder).label.setText(items.get(i).getText());
        ((LocationViewHolder) holder).value.setText(items.get(i).getValue());
        ((LocationViewHolder) holder).master.setOnClickListener(new LocationClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_item_location_tracking_tyre, viewGroup, false);
        return new LocationViewHolder(view);
    }
}
