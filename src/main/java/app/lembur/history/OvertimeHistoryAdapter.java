/*
 * Shows overtime history rows in a RecyclerView and lets them be narrowed by a text query. The
 * adapter binds from its items list, which starts as the same list object as originalItems.
 * getFilter returns an OvertimeHistoryFilter that searches originalItems, then replaces items and
 * calls notifyDataSetChanged. onCreateViewHolder inflates each row and its holder looks up the
 * widgets once; onBindViewHolder sets the status color and then fills the six text fields.
 */
package app.lembur.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.jiep.lembur.model.ClsListHistoryLembur;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Customized history adapter for overtime status.
 */
public class OvertimeHistoryAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * View holder for an overtime history row.
     */
    public static class OvertimeHistoryHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated row so binding does not search the view tree again; the ids
         * come from the rv_history_lembur layout.
         */
        public TextView typeSkl, tglCreated, reason, dariJam, sampaiJam, status;

        public OvertimeHistoryHolder(final View v) {
            super(v);

            typeSkl = v.findViewById(R.id.type_skl);
            tglCreated = v.findViewById(R.id.tgl_created);
            reason = v.findViewById(R.id.reason);
            dariJam = v.findViewById(R.id.dari_jam);
            sampaiJam = v.findViewById(R.id.sampai_jam);
            status = v.findViewById(R.id.status);
        }
    }

    /**
     * Adapter context.
     */
    public final Context context;

    /**
     * Original list of data.
     */
    public final List<ClsListHistoryLembur> originalItems;

    /**
     * Data that will be used by adapter.
     */
    public List<ClsListHistoryLembur> items;

    public OvertimeHistoryAdapter(final Context context, final List<ClsListHistoryLembur> items) {
        this.context = context;
        // Both fields hold the same list object until a filter result is published. After that,
        // items holds the filtered list, while originalItems keeps the full set that each later
        // filter pass searches.
        this.originalItems = this.items = items;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is made on each call; it reads originalItems and writes items on
        // this adapter.
        return new OvertimeHistoryFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the currently shown list, so after filtering it is the number of matches, not the
        // full history.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Status 99 picks the approved color, 98 the rejected color, and any other value the other
        // color. The color is set on every bind because holders are recycled and would otherwise
        // keep a previous row's color.
        if(items.get(position).getStatus() == 99){
            ViewUtils.setTextViewColor(context, R.color.approved, ((OvertimeHistoryHolder) holder).status);
        }
        else if(items.get(position).getStatus() == 98){
            ViewUtils.setTextViewColor(context, R.color.rejected, ((OvertimeHistoryHolder) holder).status);
        }
        else{
            ViewUtils.setTextViewColor(context, R.color.other, ((OvertimeHistoryHolder) holder).status);
        }
        ((OvertimeHistoryHolder) holder).typeSkl.setText(items.get(position).getType_skl());
        ((OvertimeHistoryHolder) holder).tglCreated.setText(DateFormatter.format("yyyy-MM-dd'T'hh:mm:ss", "dd-MM-yyyy",
                items.get(position).getTgl_created()));
        ((OvertimeHistoryHolder) holder).reason.setText(items.get(position).getReason());
        ((OvertimeHistoryHolder) holder).dariJam.setText(items.get(position).getDari_jam());
        ((OvertimeHistoryHolder) holder).sampaiJam.setText(items.get(position).getSampai_jam());
        ((OvertimeHistoryHolder) holder).status.setText(items.get(position).getStatus_desc());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        //Inflate custom rv layout.
        final View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_history_lembur, parent, false);
        return new OvertimeHistoryHolder(itemView);
    }
}
