/*
 * Lists subordinates' IDP records and supports searching through SubordinatFilter. The adapter
 * keeps two references. filteredItems keeps the full list given at construction. items is the list
 * on screen, and the filter replaces it with each result. Counting, binding and
 * CncItemClickListener all read items, so a position always refers to the rows currently shown.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsListSubOrdinatCnc;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class SubordinatAdapter extends RecyclerView.Adapter {
    /**
     * Starts as the same list object as filteredItems. After a non-empty search it is a new list
     * that holds only the matching rows.
     */
    public List<ClsListSubOrdinatCnc.Datum> items;
    public List<ClsListSubOrdinatCnc.Datum> filteredItems;

    /**
     * CncItemClickListener casts this context to CnCPertamaActivity.
     */
    public Context context;


    public SubordinatAdapter(Context context, List<ClsListSubOrdinatCnc.Datum> items) {
        this.items = items;
        this.filteredItems = items; // full list, kept as the source for filtering
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubordinatViewHolder viewHolder = (SubordinatViewHolder) holder;

        // Each field gets its label; for example, "IDP " is followed by the year, and "Posisi : "
        // by the position description.
        viewHolder.year.setText(ViewUtils.newBuilder("IDP ").append(items.get(position).getiDP_YEAR()).toString());
        viewHolder.employeeName.setText(ViewUtils.newBuilder("Nama Tenaga Ahli : ").append(items.get(position).getnAMA()).toString());
        viewHolder.position.setText(ViewUtils.newBuilder("Posisi : ").append(items.get(position).getpOSITION_DESC()).toString());
        viewHolder.status.setText(ViewUtils.newBuilder("Status : ").append(items.get(position).getsTATUS_IDP()).toString());

        // A new listener is set on each bind, so a recycled row opens the record it currently
        // shows.
        viewHolder.itemView.setOnClickListener(new CncItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.item_view_list_subordinat, parent, false);

        return new SubordinatViewHolder(itemView);
    }

    public class SubordinatViewHolder extends RecyclerView.ViewHolder {

        public TextView year;
        public TextView employeeName;
        public TextView position;
        public TextView status;

        public SubordinatViewHolder(View itemView) {
            super(itemView);

            year = itemView.findViewById(R.id.tv_tahun);
            employeeName = itemView.findViewById(R.id.tv_nama_tenaga);
            position = itemView.findViewById(R.id.tv_posisi);
            status = itemView.findViewById(R.id.tv_status);
        }
    }
}
