/*
 * Lists outstanding take-up requests. Each row shows the request date with nrp, name and dept; an
 * estimate line with the time range and passenger count; the destination; and the purpose. Tapping
 * a row passes this adapter and the row index to TakeUpRequestListener, which opens the take-up
 * screen for that record. The items list is shared by reference with the caller.
 */
package app.zaldano.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.model.ClsOutstandingTakeup;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Raw adapter type; binds cast to TakeupViewHolder, the only holder created.
 */
public class OutstandingTakeupAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsOutstandingTakeup> items;

    public OutstandingTakeupAdapter(Context context, List<ClsOutstandingTakeup> items) {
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
        return new TakeupViewHolder(v);
    }

    /**
     * Estimate example: est_time_from "a", est_time_to "b" and penumpang 4 give "Estimasi: a - b /
     * 4 Orang". Tanggal is cut at its first 'T' and must not be null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((TakeupViewHolder) viewHolder).date.setText(String.format(
                "%s / %s - %s, %s",
                items.get(i).getTanggal().split("T")[0],
                items.get(i).getNrp(),
                items.get(i).getName(),
                items.get(i).getDept()
        ));
        ((TakeupViewHolder) viewHolder).estimate.setText(String.format(
                "Estimasi: %s - %s / %s Orang",
                items.get(i).getEst_time_from(),
                items.get(i).getEst_time_to(),
                items.get(i).getPenumpang()
        ));
        ((TakeupViewHolder) viewHolder).destination.setText(items.get(i).getTujuan());
        ((TakeupViewHolder) viewHolder).purpose.setText(items.get(i).getKeperluan());

        ((TakeupViewHolder) viewHolder).layout.setOnClickListener(new TakeUpRequestListener(this, i));
    }

    /**
     * Field names match the layout ids here: date in tanggal, estimate in estimasi, destination in
     * tujuan, and purpose in keperluan.
     */
    public class TakeupViewHolder extends RecyclerView.ViewHolder {
        public TextView date, estimate, destination, purpose;
        public RelativeLayout layout;

        public TakeupViewHolder(View v) {
            super(v);
            date = v.findViewById(R.id.tanggal);
            estimate = v.findViewById(R.id.estimasi);
            destination = v.findViewById(R.id.tujuan);
            purpose = v.findViewById(R.id.keperluan);
            layout = v.findViewById(R.id.rl_takeup);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
