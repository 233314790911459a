package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsP2HListDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The answers of one vehicle's P2H Sarana check (P2HSaranaDetail): each item with the choice that
 * was picked; an item answered with a hazardous choice (bahaya) shows its answer in red.
 */
public class P2HDetailAdapter extends RecyclerView.Adapter {
    public List<ClsP2HListDetail> items;
    public DetailAdapterListener listener;

    public interface DetailAdapterListener {
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView fieldText;
        public TextView valueText;

        public DetailViewHolder(View itemView) {
            super(itemView);
            fieldText = itemView.findViewById(R.id.txt_field);
            valueText = itemView.findViewById(R.id.txt_value);
        }
    }

    public P2HDetailAdapter(List<ClsP2HListDetail> items, DetailAdapterListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_p2hsaranalist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder vh = (DetailViewHolder) holder;
        ClsP2HListDetail item = items.get(position);
        vh.fieldText.setText(item.getItem());
        vh.valueText.setText(item.getActual());
        boolean hazard = "1".equals(item.getBahaya()) || "true".equalsIgnoreCase(item.getBahaya());
        ViewUtils.setTextViewColor(vh.itemView.getContext(), hazard ? R.color.rejected : R.color.approved, vh.valueText);
        vh.itemView.setOnClickListener(new DetailClickListener(this, listener, item));
    }
}
