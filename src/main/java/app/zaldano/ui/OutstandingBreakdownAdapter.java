/*
 * Lists outstanding breakdown records using the shared outstanding-takeup row layout, with its
 * views relabelled. The title holds date, nrp, name and dept, and the subtitle holds no_lambung
 * and supplier. The type label is always "Breakdown", and the detail holds the breakdown text.
 * Tapping a row passes this adapter and the row index to TakeUpBreakdownListener, which opens the
 * take-up screen for that record.
 */
package app.zaldano.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.model.ClsOutstandingBd;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Raw adapter type, so the bind must cast its holder; only BreakdownViewHolder is ever created.
 */
public class OutstandingBreakdownAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsOutstandingBd> items;

    public OutstandingBreakdownAdapter(Context context, List<ClsOutstandingBd> items) {
        this.context = context;
        this.items = items;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.rv_outstanding_takeup_sarana,
                viewGroup,
                false
        );
        return new BreakdownViewHolder(v);
    }

    /**
     * Title example: tanggal "aTb", nrp "1", name "N", dept "D" give "a / 1 - N, D". Tanggal and
     * the other fields are not null-checked.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((BreakdownViewHolder) viewHolder).title.setText(String.format(
                "%s / %s - %s, %s",
                items.get(i).getTanggal().split("T")[0],
                items.get(i).getNrp(),
                items.get(i).getName(),
                items.get(i).getDept()
        ));
        ((BreakdownViewHolder) viewHolder).subtitle.setText(String.format(
                "%s - %s",
                items.get(i).getNo_lambung(),
                items.get(i).getNama_supplier()
        ));
        ((BreakdownViewHolder) viewHolder).type.setText("Breakdown");
        ((BreakdownViewHolder) viewHolder).detail.setText(items.get(i).getBreakdown());

        ((BreakdownViewHolder) viewHolder).layout.setOnClickListener(new TakeUpBreakdownListener(this, i));
    }

    /**
     * Reuses the takeup layout's ids: subtitle sits in estimasi, type in tujuan, and detail in
     * keperluan.
     */
    public class BreakdownViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle, type, detail;
        public RelativeLayout layout;

        public BreakdownViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tanggal);
            subtitle = v.findViewById(R.id.estimasi);
            type = v.findViewById(R.id.tujuan);
            detail = v.findViewById(R.id.keperluan);
            layout = v.findViewById(R.id.rl_takeup);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
