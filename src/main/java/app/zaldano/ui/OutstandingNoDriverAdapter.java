/*
 * Lists outstanding no-driver records in the shared outstanding-takeup row layout. The title holds
 * date, nrp, name and dept, and the subtitle holds no_lambung and supplier. The type label is
 * always "No Driver", and the detail holds posisi. Tapping a row passes this adapter and the row
 * index to TakeUpNoDriverListener, which opens the take-up screen for that record.
 */
package app.zaldano.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.model.ClsOutstandingNoDriver;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Raw adapter type, so binds cast to NoDriverViewHolder, the only holder it creates.
 */
public class OutstandingNoDriverAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsOutstandingNoDriver> items;

    public OutstandingNoDriverAdapter(Context context, List<ClsOutstandingNoDriver> items) {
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
        return new NoDriverViewHolder(v);
    }

    /**
     * Title example: tanggal "aTb", nrp "1", name "N", dept "D" give "a / 1 - N, D". None of the
     * fields is null-checked before use.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((NoDriverViewHolder) viewHolder).title.setText(String.format(
                "%s / %s - %s, %s",
                items.get(i).getTanggal().split("T")[0],
                items.get(i).getNrp(),
                items.get(i).getName(),
                items.get(i).getDept()
        ));
        ((NoDriverViewHolder) viewHolder).subtitle.setText(String.format(
                "%s - %s",
                items.get(i).getNo_lambung(),
                items.get(i).getNama_supplier()
        ));
        ((NoDriverViewHolder) viewHolder).type.setText("No Driver");
        ((NoDriverViewHolder) viewHolder).detail.setText(items.get(i).getPosisi());

        ((NoDriverViewHolder) viewHolder).layout.setOnClickListener(new TakeUpNoDriverListener(this, i));
    }

    /**
     * Uses the takeup layout's ids: subtitle in estimasi, type in tujuan, and detail in keperluan.
     */
    public class NoDriverViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle, type, detail;
        public RelativeLayout layout;

        public NoDriverViewHolder(View v) {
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
