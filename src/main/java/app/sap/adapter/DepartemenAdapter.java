/*
 * Shows one row per department report item in a RecyclerView. onCreateViewHolder inflates
 * item_sap_departemen into a DepartemenViewHolder, which looks up its five text views once, and
 * onBindViewHolder fills them from the item at that position. The list is held by reference, so
 * the caller changes what is shown by changing departemenList and notifying the adapter.
 */
package app.sap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsSAPReport;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class DepartemenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null; the
     * constructor's context is not kept.
     */
    public List<ClsSAPReport.ClsReportDepartemen> departemenList;

    public DepartemenAdapter(Context context, List<ClsSAPReport.ClsReportDepartemen> departemenList) {
        this.departemenList = departemenList;
    }

    @Override
    public int getItemCount() {
        return departemenList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only DepartemenViewHolder instances,
        // whatever the view type.
        DepartemenAdapter.DepartemenViewHolder viewHolder = (DepartemenAdapter.DepartemenViewHolder) holder;

        ClsSAPReport.ClsReportDepartemen item = departemenList.get(position);
        viewHolder.idTicketView.setText(item.getID_TICKET());
        // The ticket date arrives as date-and-time text in the first pattern and is shown as day,
        // abbreviated month and four-digit year, dropping the time part.
        viewHolder.tanggalView.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", item.getTEMUAN_TANGGAL()));
        viewHolder.kodeBahayaView.setText(item.getTEMUAN_KODE_BAHAYA());
        viewHolder.statusView.setText(item.getSTATUS());
        // Lead time is made into a string first, since TextView.setText with an int would treat it
        // as a string resource id.
        viewHolder.leadtimeView.setText(String.valueOf(item.getLEADTIME_DAYS()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_sap_departemen, parent, false);
        return new DepartemenAdapter.DepartemenViewHolder(view);
    }

    public class DepartemenViewHolder extends RecyclerView.ViewHolder {

        public TextView idTicketView, tanggalView, kodeBahayaView, statusView, leadtimeView;

        public DepartemenViewHolder(@NonNull View itemView) {
            super(itemView);

            idTicketView = itemView.findViewById(R.id.tv_id_ticket);
            tanggalView = itemView.findViewById(R.id.tv_tgl);
            kodeBahayaView = itemView.findViewById(R.id.tv_code);
            statusView = itemView.findViewById(R.id.tv_status);
            leadtimeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
