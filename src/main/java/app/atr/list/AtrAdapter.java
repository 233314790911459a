/*
 * Binds a list of ClsListAtr records to RecyclerView rows built from the rv_list_atr layout.
 * onCreateViewHolder inflates a row, and AtrViewHolder looks up its five text views once.
 * onBindViewHolder then fills those views from the record at the given position. The list is held
 * by reference, so callers that change it must notify the adapter themselves.
 */
package app.atr.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.atr_pribadi.model.ClsListAtr;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.DateFormatter;

import java.util.List;

public class AtrAdapter extends RecyclerView.Adapter<AtrAdapter.AtrViewHolder> {
    /**
     * Shared with callers. Both the row count and each row's contents are read from it on every
     * bind.
     */
    public List<ClsListAtr> items;

    /**
     * The context argument is accepted but not stored.
     */
    public AtrAdapter(Context context, List<ClsListAtr> items) {

        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AtrViewHolder holder, int position) {
        // The date text comes from DateFormatter.format, called with both pattern arguments empty
        // on the raw ta_date value.
        holder.date.setText(DateFormatter.format("","",items.get(position).getTa_date()));

        holder.timeIn.setText(items.get(position).getTrans_in());
        holder.timeOut.setText(items.get(position).getTrans_out());
        holder.workCode.setText(items.get(position).getAbsence_code());
        holder.overtime.setText(items.get(position).getOt());
    }

    @Override
    public AtrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_list_atr, parent, false);
        return new AtrViewHolder(itemView);
    }

    public class AtrViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView timeIn,timeOut,workCode,overtime;

        public AtrViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            date = itemView.findViewById(R.id.tanggal);

            timeIn = itemView.findViewById(R.id.in);
            timeOut = itemView.findViewById(R.id.out);
            workCode = itemView.findViewById(R.id.workcode);
            overtime = itemView.findViewById(R.id.ot);
        }
    }
}
