package app.core.feature.modules.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsValidasiPassenger;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The observed items of one passenger observation (ValidasiPassengerDetail): each item with its result.
 */
public class ValidasiPassengerAdapter extends RecyclerView.Adapter<ValidasiPassengerAdapter.ItemViewHolder> {
    public Context context;
    public List<ClsValidasiPassenger.Item> items;

    public ValidasiPassengerAdapter(Context context, List<ClsValidasiPassenger.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_observation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ClsValidasiPassenger.Item item = items.get(position);
        holder.itemText.setText(item.getItem());
        holder.resultText.setText(item.getResult());
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText, resultText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.txv_obs_item);
            resultText = itemView.findViewById(R.id.txv_obs_result);
        }
    }
}
