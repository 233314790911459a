/*
 * Binds a list of ClsP2HSaranaInput to rows, putting getNolambung into fieldText and getStatus
 * into valueText. Each row gets a P2HClickListener built from the adapter, the listener and the
 * row's item. The listener interface declares no methods here, so the adapter only passes it on. A
 * null list counts as zero rows.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsP2HSaranaInput;
import com.calnovik.onepama.general.R;

import java.util.List;

public class P2hSaranaAdapter extends RecyclerView.Adapter {
    public List<ClsP2HSaranaInput> items;
    public P2hSaranaClickListener listener;
    public View itemView;

    public interface P2hSaranaClickListener {
    }

    public class P2hSaranaViewHolder extends RecyclerView.ViewHolder {
        public TextView fieldText;
        public TextView valueText;

        public P2hSaranaViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            fieldText = itemView.findViewById(R.id.txt_field);
            valueText = itemView.findViewById(R.id.txt_value);
        }
    }

    public P2hSaranaAdapter(List<ClsP2HSaranaInput> list, P2hSaranaClickListener listener) {
        super();
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Because this returns 0 for a null list, RecyclerView never asks onBindViewHolder for a
        // position, and items.get is not reached.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every inflate; it tracks only the newest row view.
        this.itemView = ViewUtils.inflateLayout(parent, R.layout.rv_p2hsaranalist, parent, false);
        return new P2hSaranaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        P2hSaranaViewHolder p2hSaranaViewHolder = (P2hSaranaViewHolder) holder;
        p2hSaranaViewHolder.fieldText.setText(items.get(position).getNolambung());
        p2hSaranaViewHolder.valueText.setText(items.get(position).getStatus());

        ClsP2HSaranaInput item = items.get(position);
        // A new listener is set on every bind, so a recycled row carries its current item.
        holder.itemView.setOnClickListener(new P2HClickListener(this, listener, item));
    }
}
