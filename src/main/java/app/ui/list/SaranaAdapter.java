/*
 * Lists ClsListItemCekP2HSarana items using the rv_about_me row layout, putting each item's
 * pilihan text in the field view and blanking the value view. Each bind attaches a
 * P2hSaranaClickListener built from this adapter, the constructor's listener and the bound item.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsListItemCekP2HSarana;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SaranaAdapter extends RecyclerView.Adapter {


    public View rowView;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    public List<ClsListItemCekP2HSarana> items;
    public SaranaListener listener;

    public interface SaranaListener {

    }


    public SaranaAdapter(List<ClsListItemCekP2HSarana> items, SaranaListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        SaranaViewHolder myHolder = (SaranaViewHolder) holder;

        myHolder.fieldText.setText(items.get(position).getPilihan());
        // Cleared on every bind so that a recycled row never shows text left by another item.
        myHolder.valueText.setText("");

        ClsListItemCekP2HSarana item = items.get(position);

        P2hSaranaClickListener clickListener = new P2hSaranaClickListener(this, listener, item);
        // This binds to holder.itemView, the row being bound.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // rowView holds only the most recently inflated row.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false);

        return new SaranaViewHolder(rowView);
    }

    /**
     * Only the field and value text views are kept; both ids must exist in rv_about_me, since
     * onBindViewHolder calls setText on them.
     */
    public class SaranaViewHolder extends RecyclerView.ViewHolder {

        public TextView fieldText, valueText;

        public SaranaViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            fieldText = itemView.findViewById(R.id.txt_field);
            valueText = itemView.findViewById(R.id.txt_value);

        }
    }
}
