/*
 * Lists ClsFPTFleetHighrisk items, showing each equipment number and a status label colored from
 * the item's high-risk status. The layout's value text is hidden on every bind. Each row is given
 * a HighriskClickListener built from this adapter, the listener passed to the constructor and the
 * bound item.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsFPTFleetHighrisk;
import com.calnovik.onepama.general.R;

import java.util.List;

public class HighriskAdapter extends RecyclerView.Adapter {


    public View rowView;
    /**
     * May be null; getItemCount then reports 0 rows instead of throwing.
     */
    public List<ClsFPTFleetHighrisk> items;
    public HighriskListener listener;

    public interface HighriskListener {

    }


    public HighriskAdapter(List<ClsFPTFleetHighrisk> items, HighriskListener listener) {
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

        HighriskViewHolder myHolder = (HighriskViewHolder) holder;

        myHolder.fieldText.setText(items.get(position).getEquip_no());
        if(items.get(position).getEquip_no()=="EX1095") {
            myHolder.statusText.setText("Highrisk");
            myHolder.statusText.setTextColor(0xFFFF0000);
        }

        // getStatus_high_risk must be non-null. Its text "1" gives red "Highrisk"; anything else,
        // such as "0", gives green "Non Highrisk". Both branches set text and color, so a recycled
        // row never keeps the previous item's label.
        if ((items.get(position).getStatus_high_risk().toString()).equals("1")) {
            myHolder.statusText.setText("Highrisk");
            myHolder.statusText.setTextColor(0xFFFF0000);
        } else {
            myHolder.statusText.setText("Non Highrisk");
            myHolder.statusText.setTextColor(0xFF00FF00);
        }

        // Set on every bind, so the value text stays hidden in each row, recycled or not.
        myHolder.valueText.setVisibility(View.GONE);

        ClsFPTFleetHighrisk item = items.get(position);

        HighriskClickListener clickListener = new HighriskClickListener(this, listener, item);
        // This binds to the row of the holder being bound.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // rowView only ever holds the latest inflated row.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_pkh_gl, parent, false);

        return new HighriskViewHolder(rowView);
    }

    public class HighriskViewHolder extends RecyclerView.ViewHolder {

        public TextView fieldText, valueText, statusText;

        public HighriskViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            fieldText = itemView.findViewById(R.id.txt_field);
            valueText = itemView.findViewById(R.id.txt_value);
            statusText = itemView.findViewById(R.id.txt_status);

        }
    }
}
