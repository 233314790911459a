/*
 * Shows ClsTiket records as rows with their fields and a status badge whose background depends on
 * whether the status reads issued. The list is fixed at construction and there is no filter. A
 * SecurePreferences store named "opage" is opened in the constructor and read on each bind. Every
 * row's master layout gets a TicketClickListener.
 */
package app.zenterix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.impage.model.ClsTiket;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter {
    public List<ClsTiket> tickets;
    public SecurePreferences prefs;

    public TicketAdapter(Context mContext, List<ClsTiket> items) {
        tickets = items;
        // Opened once here and reused by every bind.
        prefs = new SecurePreferences(mContext, "opage");
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderX, int position) {
        TicketViewHolder holder = (TicketViewHolder) holderX;
        prefs.getString("token");
        prefs.getString("pid_user");

        holder.nomorStText.setText(tickets.get(position).getNomor_st());
        holder.namaText.setText(tickets.get(position).getNama());
        // Only the first ten characters of the date text are shown; for text shaped like
        // "yyyy-MM-dd HH:mm:ss" that is the yyyy-MM-dd part. Shorter text makes substring throw.
        holder.tanggalText.setText(tickets.get(position).getTanggal().substring(0, 10));
        holder.dariText.setText(tickets.get(position).getDari());
        // Two fields joined by " - ": values A and B show as "A - B".
        holder.pesawatText.setText(tickets.get(position).getMaskapai() + " - " + tickets.get(position).getKode_booking());
        holder.tujuanText.setText(tickets.get(position).getTujuan());
        holder.statusText.setText(tickets.get(position).getStatus_tiket());
        // The check ignores case, so "Issued" or "ISSUED" gets the approve background and any
        // other status gets the pending one. The status must not be null.
        if (tickets.get(position).getStatus_tiket().toLowerCase().equals("issued")) {
            holder.statusText.setBackgroundResource(R.drawable.back_btn_approve);
        } else {
            holder.statusText.setBackgroundResource(R.drawable.back_btn_panding);
        }
        // The listener holds no row data, so every row behaves the same when tapped.
        holder.masterLayout.setOnClickListener(new TicketClickListener(TicketAdapter.this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout and ids come from a different R class than the one imported at the top, which
        // supplies the drawables.
        View itemLayout = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.rv_impage_list_ticket, parent, false);

        return new TicketViewHolder(itemLayout);
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {
        public TextView nomorStText, namaText, dariText, tujuanText, tanggalText, pesawatText, statusText;
        public LinearLayout masterLayout;

        public TicketViewHolder(View view) {
            super(view);
            itemView.getContext();
            nomorStText = view.findViewById(com.calnovik.onepama.general.R.id.txt_nomor_st);
            namaText = view.findViewById(com.calnovik.onepama.general.R.id.txt_nama);
            dariText = view.findViewById(com.calnovik.onepama.general.R.id.txt_dari);
            tujuanText = view.findViewById(com.calnovik.onepama.general.R.id.txt_tujuan);
            tanggalText = view.findViewById(com.calnovik.onepama.general.R.id.txt_tanggal);
            pesawatText = view.findViewById(com.calnovik.onepama.general.R.id.txt_pesawat);
            statusText = view.findViewById(com.calnovik.onepama.general.R.id.status);
            masterLayout = view.findViewById(com.calnovik.onepama.general.R.id.lnr_master);
        }
    }

}
