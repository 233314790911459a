/*
 * Shows the rapid-test list in a RecyclerView. Each row inflates rv_list_data_absensi_rapid into a
 * RapidViewHolder. Binding and the item count both read filteredRapids, while rapids keeps the
 * full list that RapidFilter searches before it replaces filteredRapids with its result.
 */
package h.x.l0.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.model.ClsGetListRapid;

import java.util.List;

public class RapidListAdapter extends RecyclerView.Adapter implements
        Filterable {

    public List<ClsGetListRapid> rapids;
    public List<ClsGetListRapid> filteredRapids;

    /**
     * Both fields start as the same list, so every row shows until a filter runs.
     */
    public RapidListAdapter(Context c, List<ClsGetListRapid> rapids, RapidMarker nbAtasan){
        this.rapids = rapids;
        this.filteredRapids = rapids;
        new SecurePreferences(c,"opage");
    }


    @Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View rowNbAtasanView = ViewUtils.inflateLayout(parent, R.layout.rv_list_data_absensi_rapid,parent,false);
    return new RapidViewHolder(rowNbAtasanView);
}

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RapidViewHolder rapidHolder = (RapidViewHolder) holder;
        // Binding reads filteredRapids, and so does getItemCount.
        final ClsGetListRapid rapid = this.filteredRapids.get(position);
        rapidHolder.kodeText.setText(rapid.getPid_str());
        rapidHolder.nrpText.setText(rapid.getNrp());
        rapidHolder.districtText.setText(rapid.getDistrict());
        rapidHolder.namaText.setText(rapid.getNama());
        rapidHolder.statusText.setText(rapid.getKategori_rapid());
        // tanggal is passed to convertDate with the patterns "yyyyMMdd" and "yyyy-MM-dd".
        rapidHolder.tanggalText.setText(DateFormatter.convertDate("yyyyMMdd","yyyy-MM-dd",rapid.getTanggal()));
    }

    @Override
    public int getItemCount() {
        // A null filteredRapids reports zero rows instead of throwing.
        return (this.filteredRapids != null) ? this.filteredRapids.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Each call creates a fresh RapidFilter bound to this adapter.
        return new RapidFilter(this);
    }

/**
 * Looks up its six text views by id once per inflated row, so binding only sets their text.
 */
public class RapidViewHolder extends RecyclerView.ViewHolder {
    public TextView kodeText;
    public TextView nrpText;
    public TextView namaText;
    public TextView tanggalText;
    public TextView districtText;
    public TextView statusText;

    public RapidViewHolder(View v) {
        super(v);
        CheckBox chbApprove = v.findViewById(R.id.chbApprove);
        nrpText = v.findViewById(R.id.txt_nrp);
        namaText = v.findViewById((R.id.txt_nama));
        districtText = v.findViewById(R.id.txt_distrik);
        tanggalText = v.findViewById(R.id.txt_tanggal);
        statusText = v.findViewById(R.id.txt_status);
        kodeText = v.findViewById(R.id.txt_kode);

    }
}
}
