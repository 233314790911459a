/*
 * Lists pencapaian totals, one row per finding type with its ticket count. Each row is inflated
 * from item_sap_pencapaian into a PencapaianViewHolder and filled in onBindViewHolder. Tapping a
 * row hands the item to PencapaianClickListener, which needs this adapter's context to be a
 * ReportPencapaian activity.
 */
package app.sap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsSAPReport;

import app.text.ViewUtils;

import java.util.List;

public class PencapaianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept for PencapaianClickListener, which casts it to ReportPencapaian and starts the detail
     * activity from it.
     */
    public Context context;
    public List<ClsSAPReport.ClsReportPencapaian> pencapaianList;

    public PencapaianAdapter(Context context, List<ClsSAPReport.ClsReportPencapaian> pencapaianList) {
        this.context = context;
        this.pencapaianList = pencapaianList;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return pencapaianList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PencapaianAdapter.PencapaianViewHolder viewHolder = (PencapaianAdapter.PencapaianViewHolder) holder;

        ClsSAPReport.ClsReportPencapaian item = pencapaianList.get(position);
        viewHolder.jenisView.setText(item.getTEMUAN_JENIS());
        // The count is made into text so setText doesn't take it as a string resource id.
        viewHolder.jlmView.setText(String.valueOf(item.getTOTAL_TICKET()));
        // A new listener is made on each bind, so a recycled row always opens the item it now
        // shows.
        viewHolder.itemLayout.setOnClickListener(new PencapaianClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_sap_pencapaian, parent, false);
        return new PencapaianAdapter.PencapaianViewHolder(view);
    }

    public class PencapaianViewHolder extends RecyclerView.ViewHolder {

        public TextView jenisView, jlmView;
        public LinearLayout itemLayout;

        public PencapaianViewHolder(@NonNull View itemView) {
            super(itemView);

            jenisView = itemView.findViewById(R.id.tv_jenis);
            jlmView = itemView.findViewById(R.id.tv_jlm);
            itemLayout = itemView.findViewById(R.id.lnr_item_pencapaian);
        }
    }
}
