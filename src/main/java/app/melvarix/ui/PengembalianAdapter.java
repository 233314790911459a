package app.melvarix.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.melvarix.model.ClsOpaMtbuParams;
import com.calnovik.onepama.melvarix.R;

import java.util.List;

/**
 * Rows of the OPA hour returns (OpaMtbuFormListPengembalianOpa): nrp and name, the remark, and whether the IT
 * team has received the return yet (green or red mark). A tap on a row hands its pid and name to the listener,
 * which records the return.
 */
public class PengembalianAdapter extends RecyclerView.Adapter<PengembalianAdapter.PengembalianViewHolder> {

    public final String label;
    public final List<ClsOpaMtbuParams> items;
    public final PengembalianListener listener;

    public PengembalianAdapter(List<ClsOpaMtbuParams> items, String label, PengembalianListener listener) {
        this.items = items;
        this.label = label;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(PengembalianViewHolder holder, int position) {
        final ClsOpaMtbuParams item = items.get(position);
        boolean received = Boolean.TRUE.equals(item.getStatus());
        holder.fleetText.setText(item.getNrp() + " - " + item.getNama());
        holder.pitText.setText(item.getKeterangan());
        holder.pitsText.setText(received ? "Sudah diterima team IT" : "belum diterima team IT");
        holder.greenIndicator.setVisibility(received ? View.VISIBLE : View.GONE);
        holder.redIndicator.setVisibility(received ? View.GONE : View.VISIBLE);
        holder.container.setOnClickListener(v -> listener.returnTime(item.getPid(), item.getNama()));
    }

    @Override
    public PengembalianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PengembalianViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_list_pengembalian_opa_mtbu, parent, false));
    }

    public static class PengembalianViewHolder extends RecyclerView.ViewHolder {
        public final TextView fleetText, pitText, pitsText;
        public final LinearLayout container;
        public final View redIndicator, greenIndicator;

        public PengembalianViewHolder(View itemView) {
            super(itemView);
            fleetText = itemView.findViewById(R.id.txt_fleet);
            pitText = itemView.findViewById(R.id.txt_pit);
            pitsText = itemView.findViewById(R.id.txt_pits);
            container = itemView.findViewById(R.id.lnr);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
        }
    }

    /** What a row's tap asks for: the return of that row's OPA hours. */
    public interface PengembalianListener {
        void returnTime(String pid, String nama);
    }
}
