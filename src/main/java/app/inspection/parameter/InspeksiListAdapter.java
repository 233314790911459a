/*
 * Lists inspection records, one row per item, showing id, reformatted date, inspector,
 * over-inspection text, status and hazard code. Each bind attaches an InspeksiListClickListener
 * that holds this adapter and the row position. That listener reads the item and the adapter's
 * context when tapped, so both fields must stay in step with what is displayed.
 */
package app.inspection.parameter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsInspeksi;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class InspeksiListAdapter extends RecyclerView.Adapter<InspeksiListAdapter.ListViewHolder> {

    /**
     * Must be a ListInspeksi for the click listener's cast to succeed.
     */
    public Context context;
    public List<ClsInspeksi.ClsInspeksiList> items;

    public InspeksiListAdapter(Context context, List<ClsInspeksi.ClsInspeksiList> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_inspeksi_list, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        holder.id.setText(items.get(position).getId());
        // The raw getTgl() text and two patterns go to ApiContainer.reformatDate2. The output
        // pattern dd-MMM-yyyy gives the day, the abbreviated month name and the four-digit year.
        holder.date.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy", items.get(position).getTgl()));
        holder.inspector.setText(items.get(position).getInspector());
        holder.overInspeksi.setText(items.get(position).getOver_inspeksi());
        holder.status.setText(items.get(position).getStatus());
        holder.hazardCode.setText(items.get(position).getKode_bahaya());
        // A new listener is made on each bind, so it carries the position currently bound to this
        // holder.
        holder.container.setOnClickListener(new InspeksiListClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the seven child views of one row; container is the clickable area.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {

        public TextView id;
        public TextView date;
        public TextView inspector;
        public TextView overInspeksi;
        public TextView status;
        public TextView hazardCode;

        public LinearLayout container;

        public ListViewHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.tv_id);
            date = itemView.findViewById(R.id.tv_tgl);
            inspector = itemView.findViewById(R.id.tv_inspector);
            overInspeksi = itemView.findViewById(R.id.tv_over_inspeksir);
            status = itemView.findViewById(R.id.tv_status);
            hazardCode = itemView.findViewById(R.id.tv_kode_bahaya);
            container = itemView.findViewById(R.id.content);
        }
    }
}
