package app.facheck.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.facheck.model.ClsFacheckEq;
import com.calnovik.onepama.facheck.R;

import java.util.List;

/**
 * The units of one loader (FacheckListEq): each unit's operator, fatigue prediction and criterion,
 * and who entered it when. Read only: the row layout's breakdown/standby buttons stay hidden.
 */
public class FacheckEqAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsFacheckEq> items;

    public FacheckEqAdapter(Context context, List<ClsFacheckEq> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        ClsFacheckEq item = items.get(position);
        ((TextView) view.findViewById(R.id.txt_equip)).setText(Html.fromHtml("<b>Equip No : </b>" + item.getEQUIP_NO()));
        ((TextView) view.findViewById(R.id.txt_nrp)).setText(item.getNRP());
        ((TextView) view.findViewById(R.id.txt_nama)).setText(item.getNAMA());
        ((TextView) view.findViewById(R.id.txt_fleetno)).setText(Html.fromHtml("<b>Input : </b>" + item.getNAMA_PEMBUAT() + " " + item.getDATETIME_INPUT()));
        ((TextView) view.findViewById(R.id.txt_tglshift)).setText(Html.fromHtml("<b>Tanggal : </b>" + item.getTANGGAL() + " <b> Shift : </b>" + item.getSHIFT()));
        ((TextView) view.findViewById(R.id.txt_fatigue)).setText("Prediksi Fatigue : " + item.getJAM_FATIGUE());
        ((TextView) view.findViewById(R.id.txt_kriteria)).setText(item.getKRITERIA_FATIGUE_DESC());
        view.findViewById(R.id.btn_breakdown).setVisibility(View.GONE);
        view.findViewById(R.id.btn_standby).setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_facheck_list_eq, parent, false)) {
        };
    }
}
