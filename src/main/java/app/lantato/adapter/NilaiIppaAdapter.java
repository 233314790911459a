/*
 * Lists scoring periods with their final score and grade. Each row has a button that opens the
 * detail screen through NilaiIppaClickListener, which reads this adapter's context and items
 * fields at click time. Period, score and grade are passed to setText as their getters return
 * them.
 */
package app.lantato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.nilai_ippa.model.ClsNilaiIppa;
import com.calnovik.onepama.general.R;

import java.util.List;

public class NilaiIppaAdapter extends RecyclerView.Adapter<NilaiIppaAdapter.NilaiIppaHolder> {

    public Context context;
    public List<ClsNilaiIppa> items;

    public NilaiIppaAdapter(Context context, List<ClsNilaiIppa> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NilaiIppaHolder holder, int i) {
        holder.periode.setText(items.get(i).getPeriode());
        holder.score_akhir.setText(items.get(i).getScore_akhir());
        holder.predikat_akhir.setText(items.get(i).getPredikat_akhir());

        // The listener is set on the button rather than the whole row, so only the button opens
        // details. It is replaced on every bind, so a recycled row points at its current position.
        holder.btn_master.setOnClickListener(new NilaiIppaClickListener(this, i));
    }

    @Override
    public NilaiIppaHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_nilai_ippa,viewGroup,false);
        return new NilaiIppaHolder(v);
    }

    public class NilaiIppaHolder extends RecyclerView.ViewHolder {

        public TextView periode, score_akhir, predikat_akhir;
        public Button btn_master;

        public NilaiIppaHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            periode = itemView.findViewById(R.id.periode);
            score_akhir = itemView.findViewById(R.id.score_akhir);
            predikat_akhir = itemView.findViewById(R.id.predikat_akhir);
            btn_master = itemView.findViewById(R.id.btn_master);
        }

    }

}
