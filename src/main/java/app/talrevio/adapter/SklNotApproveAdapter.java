/*
 * Shows overtime requests as rows with number, date, requestor, department, job text, start and
 * stop times and a coloured status band, and filters them through SklFilter. It keeps two lists.
 * sklList holds every row and is the filter's source, while filteredList is what the adapter
 * counts and binds. Both start as the same list, and after each filter pass filteredList is
 * replaced by the result. Every call to getFilter builds a new SklFilter bound to this adapter.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsListSkl;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;

import java.util.List;

public class SklNotApproveAdapter extends RecyclerView.Adapter<SklNotApproveAdapter.SklViewHolder> implements Filterable {

    public Context context;
    /**
     * The complete list, which the filter always reads; it must keep every row while filters are
     * applied.
     */
    public List<ClsListSkl> sklList;
    /**
     * The rows currently shown, which SklFilter replaces in publishResults.
     */
    public List<ClsListSkl> filteredList;


    public SklNotApproveAdapter(Context context, List<ClsListSkl> dataList) {
        this.context = context;
        this.sklList = dataList;
        filteredList = dataList;
        SecurePreferences pref = new SecurePreferences(context);
    }

    @Override
    public Filter getFilter() {
        return new SklFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null filteredList shows an empty list rather than throwing.
        return filteredList != null ? filteredList.size() : 0;
    }

    @Override
    public SklViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_hrga_skl_not_approve, parent, false);
        return new SklViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SklViewHolder holder, int position) {
        ClsListSkl data = filteredList.get(position);

        // On every bind the approve checkbox area and the editable job field are hidden and the
        // read-only job text is shown, so rows in this list can only be viewed.
        holder.layoutChbApprove.setVisibility(View.GONE);
        holder.edtUraianPekerjaan.setVisibility(View.GONE);
        holder.uraianPekerjaanText.setVisibility(View.VISIBLE);
        holder.noSklText.setText(data.getNo_skl());
        holder.tanggalText.setText(data.getTanggal_lembur());
        holder.nrpRequestorText.setText(data.getNrp_requestor() + " - " + data.getNama_requestor());
        holder.departemenText.setText(data.getDept_code_requestor());
        holder.uraianPekerjaanText.setText(data.getUraian_pekerjaan());
        // Start and stop are shown as their first sixteen characters, so both strings must be at
        // least that long or substring throws.
        holder.startText.setText(data.getStart().substring(0, 16));
        holder.stopText.setText(data.getStop().substring(0, 16));
        holder.statusText.setText(data.getStatus());

        // A proses value of 3 gives the color_hijau band and 9 gives color_merah; any other value,
        // such as 1, gives color_kuning.
        int proses = data.getProses();
        switch (proses) {
            case 3:
                holder.frmStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_hijau));
                break;
            case 9:
                holder.frmStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_merah));
                break;
            default:
                holder.frmStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_kuning));
                break;
        }
    }

    public class SklViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutChbApprove;
        public TextView noSklText;
        public TextView tanggalText;
        public TextView nrpRequestorText;
        public TextView departemenText;
        public TextView uraianPekerjaanText;
        public EditText edtUraianPekerjaan;
        public TextView startText;
        public TextView stopText;
        public TextView statusText;
        public FrameLayout frmStatus;

        public SklViewHolder(View itemView) {
            super(itemView);

            layoutChbApprove = itemView.findViewById(R.id.lnrChbApprove);
            noSklText = itemView.findViewById(R.id.txtNoSkl);
            tanggalText = itemView.findViewById(R.id.txtTanggal);
            nrpRequestorText = itemView.findViewById(R.id.txtNrpRequestor);
            departemenText = itemView.findViewById(R.id.txtDepartemen);
            uraianPekerjaanText = itemView.findViewById(R.id.txtUraianPekerjaan);
            edtUraianPekerjaan = itemView.findViewById(R.id.edtUraianPekerjaan);
            startText = itemView.findViewById(R.id.txtStart);
            stopText = itemView.findViewById(R.id.txtStop);
            statusText = itemView.findViewById(R.id.txtStatus);
            frmStatus = itemView.findViewById(R.id.frm_status);
        }
    }
}
