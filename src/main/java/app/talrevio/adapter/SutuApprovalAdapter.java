/*
 * Shows ClsListSutu items as rows and filters them by text through SutuFilter. Like
 * SklNotApproveAdapter, it keeps sutuList as the full source the filter reads and filteredList as
 * the list that is counted and bound; both start as the list passed in. Each bind converts the
 * start and end timestamps to date-only text with DateFormatter and shows them as one range. Every
 * call to getFilter builds a new SutuFilter bound to this adapter.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsListSutu;
import com.calnovik.onepama.aria.hrga.model.Interface.RecyclerSutuLister;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.Calendar;
import java.util.List;

public class SutuApprovalAdapter extends RecyclerView.Adapter<SutuApprovalAdapter.SutuViewHolder> implements Filterable {

    private static final String APP_USERS = "opage";

    public List<ClsListSutu> sutuList;
    public List<ClsListSutu> filteredList;

    public SutuApprovalAdapter(Context context, List<ClsListSutu> dataList, RecyclerSutuLister recyclerSutuLister) {
        this.sutuList = dataList;
        filteredList = dataList;
        SecurePreferences pref = new SecurePreferences(context, APP_USERS);
    }

    @Override
    public Filter getFilter() {
        return new SutuFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null filteredList shows an empty list rather than throwing.
        return filteredList != null ? filteredList.size() : 0;
    }

    @Override
    public SutuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_sutu_approval, parent, false);
        return new SutuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SutuViewHolder holder, int position) {
        ClsListSutu dataSutu = filteredList.get(position);
        Calendar dateAwal1 = Calendar.getInstance();
        Calendar dateAkhir1 = Calendar.getInstance();
        // Timestamps are read as yyyy-MM-dd HH:mm:ss.SSS and shown as yyyy-MM-dd; how another form
        // is shown depends on DateFormatter.
        String dateAwal = DateFormatter.convertDate("yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd", dataSutu.getAwal());
        String dateAkhir = DateFormatter.convertDate("yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd", dataSutu.getAkhir());
        // The unit text joins number and NRP as "<nomorst> - <nrp>", and kodeText shows the number
        // alone.
        holder.unitText.setText(dataSutu.getNomorst() + " - " + dataSutu.getNrp());
        holder.namaText.setText(dataSutu.getNama());
        holder.keperluanText.setText(dataSutu.getKeperluan());
        // The day count is followed by " Hari", so a value of 3 shows "3 Hari".
        holder.totalText.setText(dataSutu.getHari() + " Hari");
        holder.tanggalText.setText(dateAwal + " - " + dateAkhir);
        holder.tujuanText.setText(dataSutu.getTujuan());
        holder.kodeText.setText(dataSutu.getNomorst());
    }

    public class SutuViewHolder extends RecyclerView.ViewHolder {
        public TextView namaText;
        public TextView tanggalText;
        public TextView unitText;
        public TextView keperluanText;
        public TextView totalText;
        public TextView tujuanText;
        public TextView kodeText;

        public SutuViewHolder(View itemView) {
            super(itemView);
            RelativeLayout linearCeklis = itemView.findViewById(R.id.lnrbody);
            CheckBox chbApprove = itemView.findViewById(R.id.chbApprove);

            // The seven texts are looked up once per holder, so each bind only sets text.
            namaText = itemView.findViewById(R.id.txt_nama);
            tanggalText = itemView.findViewById(R.id.txt_tanggal);
            unitText = itemView.findViewById(R.id.txt_unit);
            keperluanText = itemView.findViewById(R.id.txt_keperluan);
            totalText = itemView.findViewById(R.id.txt_total);
            tujuanText = itemView.findViewById(R.id.txt_tujuan);
            kodeText = itemView.findViewById(R.id.txt_kode);
        }
    }

}
