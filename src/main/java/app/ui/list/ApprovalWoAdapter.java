/*
 * Shows ClsApprovalWO items in a RecyclerView, one row per item, with the equipment number in the
 * field text and an empty value text. Each bound row gets an ApprovalWoClickListener that carries
 * this adapter, the listener given to the constructor and that row's model. ApprovalWoListener
 * declares no methods here.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsApprovalWO;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ApprovalWoAdapter extends RecyclerView.Adapter
{
    /**
     * May be null; getItemCount then reports 0 rows, so onBindViewHolder is never reached.
     */
    public List<ClsApprovalWO> items;
    public ApprovalWoAdapter.ApprovalWoListener listener;

    /**
     * Holds only the most recently inflated row, since each onCreateViewHolder call overwrites it.
     */
    public View rowView;

    public ApprovalWoAdapter(List<ClsApprovalWO> list, ApprovalWoListener listener)
    {
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false);
        return new ApprovalWoViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        ApprovalWoViewHolder item = (ApprovalWoViewHolder) holder;

        item.fieldText.setText(items.get(position).getEquip_no());
        // Cleared on every bind so a recycled holder shows no leftover value.
        item.valueText.setText("");

        ClsApprovalWO model = items.get(position);
        // Attached to holder.itemView, so the click uses this row's model.
        holder.itemView.setOnClickListener(new ApprovalWoClickListener(this, listener, model));
    }

    public class ApprovalWoViewHolder extends RecyclerView.ViewHolder
    {
        public TextView fieldText;
        public TextView valueText;

        public ApprovalWoViewHolder(View itemView)
        {
            super(itemView);

            Context context = itemView.getContext();

            fieldText = itemView.findViewById(R.id.txt_field);
            valueText = itemView.findViewById(R.id.txt_value);
        }
    }

    public interface ApprovalWoListener
    {

    }
}
