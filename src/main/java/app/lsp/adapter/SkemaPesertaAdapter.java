/*
 * Lists ClsJadwal2_PesertaBySkema groups, each row showing the skema title above a nested
 * two-column grid of its participants. onBindViewHolder gives the row's inner RecyclerView a new
 * GridLayoutManager and a new AsesiJadwalAdapter built over that group's getAsesi list. The
 * participant cells are therefore rendered and colored entirely by AsesiJadwalAdapter.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsJadwal2_PesertaBySkema;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class SkemaPesertaAdapter extends RecyclerView.Adapter{

    public List<ClsJadwal2_PesertaBySkema> skemaList;
    public Context context;

    public SkemaPesertaAdapter(Context context, List<ClsJadwal2_PesertaBySkema> skemaList) {
        this.skemaList = skemaList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return skemaList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SkemaViewHolder skemaViewHolder = (SkemaViewHolder) viewHolder;
        skemaViewHolder.titleText.setText(skemaList.get(i).getJudul_skema());
        // The layout manager and inner adapter are recreated on every bind, so a recycled row
        // drops the previous group's grid. With a span of 2, five participants fill three lines
        // laid out as 2, 2 and 1.
        GridLayoutManager layoutManagerGrid = new GridLayoutManager(context, 2);
        skemaViewHolder.asesiList.setLayoutManager(layoutManagerGrid);
        // setHasFixedSize(true) tells the inner list that its own size does not change with its
        // adapter's contents.
        skemaViewHolder.asesiList.setHasFixedSize(true);
        // getAsesi must not return null, because the inner adapter calls size on it in
        // getItemCount.
        AsesiJadwalAdapter adapter = new AsesiJadwalAdapter(context, skemaList.get(i).getAsesi());
        skemaViewHolder.asesiList.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_lsp_jadwal2_peserta_by_skema, viewGroup, false);
        return new SkemaViewHolder(view);
    }

    public class SkemaViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public RecyclerView asesiList;

        public SkemaViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_judul_skema);
            asesiList = view.findViewById(R.id.rv_list_asesi);
        }
    }
}
