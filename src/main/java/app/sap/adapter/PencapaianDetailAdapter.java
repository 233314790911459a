/*
 * Lists the tickets behind one pencapaian total. Each row is inflated from
 * item_sap_pencapaian_detail and shows the ticket date, ID, TEMUAN_KODE_BAHAYA and status in four
 * columns. Tapping a row runs a DetailClickListener, which uses this adapter's context to open
 * SAPDetailReview for that ticket.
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

public class PencapaianDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be able to start activities, since DetailClickListener calls startActivity on it.
     */
    public Context context;
    public List<ClsSAPReport.ClsReportPencapaianDetail> detailList;

    public PencapaianDetailAdapter(Context context, List<ClsSAPReport.ClsReportPencapaianDetail> detailList) {
        this.context = context;
        this.detailList = detailList;
    }

    @Override
    public int getItemCount() {
        // detailList must not be null; an empty list shows no rows.
        return detailList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PencapaianDetailAdapter.PencapaianDetailViewHolder viewHolder = (PencapaianDetailAdapter.PencapaianDetailViewHolder) holder;

        ClsSAPReport.ClsReportPencapaianDetail item = detailList.get(position);
        // The date text is shown as received, with no reformatting, unlike DepartemenAdapter.
        viewHolder.tglView.setText(item.getTGL_TICKET());
        viewHolder.idView.setText(item.getID_TICKET());
        viewHolder.kodeView.setText(item.getTEMUAN_KODE_BAHAYA());
        viewHolder.statusView.setText(item.getSTATUS());
        // A new listener is made on each bind, so a recycled row opens the ticket it currently
        // shows.
        viewHolder.itemLayout.setOnClickListener(new DetailClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_sap_pencapaian_detail, parent, false);
        return new PencapaianDetailAdapter.PencapaianDetailViewHolder(view);
    }

    public class PencapaianDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView tglView, idView, kodeView, statusView;
        public LinearLayout itemLayout;

        public PencapaianDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            tglView = itemView.findViewById(R.id.col_1);
            idView = itemView.findViewById(R.id.col_2);
            kodeView = itemView.findViewById(R.id.col_3);
            statusView = itemView.findViewById(R.id.col_4);
            // The whole row container takes the click, not just one column.
            itemLayout = itemView.findViewById(R.id.lnr_item_pencapaian);
        }
    }
}
