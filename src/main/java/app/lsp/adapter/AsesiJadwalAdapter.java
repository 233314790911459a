/*
 * Binds each ClsJadwal3_Asesi entry of a list to one row showing nrp, nama, district code and
 * plan_jadwal, with plan_jadwal tinted by whether the entry is on time. SkemaPesertaAdapter builds
 * one of these for each bound skema row and hands it that skema's asesi list, so the list belongs
 * to the caller and is read here only through get and size. onCreateViewHolder inflates the row
 * layout and caches its four TextViews in the holder, and onBindViewHolder then fills them by
 * position.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsJadwal3_Asesi;
import com.calnovik.onepama.R;

import java.util.List;

public class AsesiJadwalAdapter extends RecyclerView.Adapter{

    /**
     * Read by index on every bind; a null list makes getItemCount throw NullPointerException.
     */
    public List<ClsJadwal3_Asesi> asesiList;
    public Context context;

    public AsesiJadwalAdapter(Context context, List<ClsJadwal3_Asesi> asesiList) {
        this.asesiList = asesiList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return asesiList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns AsesiJadwalViewHolder.
        AsesiJadwalViewHolder asesiJadwalViewHolder = (AsesiJadwalViewHolder) viewHolder;
        asesiJadwalViewHolder.nrpText.setText(asesiList.get(i).getNrp());
        asesiJadwalViewHolder.namaText.setText(asesiList.get(i).getNama());
        asesiJadwalViewHolder.distrikText.setText(asesiList.get(i).getDstrct_code());
        // Both branches set a color, so a recycled holder never keeps the tint of the row it
        // showed before: an on-time entry uses approved and any other uses rejected.
        if(asesiList.get(i).isIs_tepatwaktu()){
            ViewUtils.setTextViewColor(context, R.color.approved, asesiJadwalViewHolder.planJadwalText);
        }else{
            ViewUtils.setTextViewColor(context, R.color.rejected, asesiJadwalViewHolder.planJadwalText);
        }
        asesiJadwalViewHolder.planJadwalText.setText(asesiList.get(i).getPlan_jadwal());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, com.calnovik.onepama.ocel_lsp.R.layout.rv_lsp_jadwal3_asesi, viewGroup, false);
        return new AsesiJadwalViewHolder(view);
    }

    public class AsesiJadwalViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpText, namaText, distrikText, planJadwalText;

        public AsesiJadwalViewHolder(View view) {
            super(view);
            nrpText = view.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_nrp);
            namaText = view.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_nama);
            distrikText = view.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_distrik);
            planJadwalText = view.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_plan_jadwal);
        }
    }
}
