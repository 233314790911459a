/*
 * Renders tbl_inpro_nilaimor records as read-only score cards in a RecyclerView.
 * onCreateViewHolder inflates the row layout through ViewUtils. The view holder caches the text
 * views once per row view, and onBindViewHolder fills them from items at the given position. There
 * is no filter, so positions index items directly, and a null list shows no rows.
 */
package app.inpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_nilaimor;

import java.util.List;

public class NilaiMorAdapter extends RecyclerView.Adapter {

    /**
     * The only list; it is held by reference, so changes to it appear on the next bind or notify.
     */
    public List<tbl_inpro_nilaimor> items;

    public NilaiMorAdapter(Context context, List<tbl_inpro_nilaimor> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public class NilaiMorViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpText;
        public TextView periodeText;
        public TextView disiplinText;
        public TextView versatilityText;
        public TextView nilaiMorText;
        public TextView gcText;
        public TextView jmlSsText;
        public TextView kelasSsText;
        public TextView hmText;
        public TextView hmGolText;
        public TextView promosiText;

        /**
         * Looks up each text view once, so binding a recycled row does not repeat findViewById.
         */
        public NilaiMorViewHolder(View view) {
            super(view);
            nrpText = view.findViewById(R.id.tv_nrp);

            periodeText = view.findViewById(R.id.tv_periode);
            TextView statusText = view.findViewById(R.id.tv_status);

            versatilityText = view.findViewById(R.id.tv_versatility);
            disiplinText = view.findViewById(R.id.tv_disiplin);
            nilaiMorText = view.findViewById(R.id.tv_nilaimor);

            TextView productifityText = view.findViewById(R.id.tv_productifity);
            gcText = view.findViewById(R.id.tv_gc);
            jmlSsText = view.findViewById(R.id.tv_jmlss);
            kelasSsText = view.findViewById(R.id.tv_kelas_ss);
            hmText = view.findViewById(R.id.tv_hm);
            hmGolText = view.findViewById(R.id.tv_hmgol);
            promosiText = view.findViewById(R.id.tv_promosi);

            View bodyView = view.findViewById(R.id.v_body);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NilaiMorViewHolder viewHolder = (NilaiMorViewHolder) holder;
        // nrpText shows the period label, and periodeText shows the indisipliner value as a
        // percentage; a value of 12 shows as "INTELLIGENCE OPERATION (IO) : 12%".
        viewHolder.nrpText.setText(ViewUtils.newBuilder("PERIODE : ").append(items.get(position).getPeriode()).toString());
        viewHolder.periodeText.setText(ViewUtils.newBuilder("INTELLIGENCE OPERATION (IO) : ").append(items.get(position).getIndisipliner()).append("%").toString());
        // Numeric fields go through String.valueOf so setText always gets text; a bare int passed
        // to setText would be read as a string resource id.
        viewHolder.disiplinText.setText(String.valueOf(items.get(position).getDisiplin()));
        viewHolder.versatilityText.setText(String.valueOf(items.get(position).getVersatility()));
        viewHolder.nilaiMorText.setText(String.valueOf(items.get(position).getNilai_mor()));
        viewHolder.gcText.setText(String.valueOf(items.get(position).getGc()));
        viewHolder.jmlSsText.setText(String.valueOf(items.get(position).getJml_ss()));
        // kelas_ss and promosi_akhir are passed straight to setText, so they are already text.
        viewHolder.kelasSsText.setText(items.get(position).getKelas_ss());
        viewHolder.hmText.setText(String.valueOf(items.get(position).getHm()));
        viewHolder.hmGolText.setText(String.valueOf(items.get(position).getHm_gol()));
        viewHolder.promosiText.setText(items.get(position).getPromosi_akhir());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; the RecyclerView attaches the row itself.
        View itemLayoutView = ViewUtils.inflateLayout(parent, R.layout.rv_inpro_nilai_mor,
                parent, false);
        return new NilaiMorViewHolder(itemLayoutView);
    }
}
