package app.core.sap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsSAPTasklist;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

/**
 * The department's tickets of BrowseTicket, read only: each row shows the ticket id, its hazard code,
 * its status, where it came from and when it was made. The list is the screen's own, refilled in place.
 */
public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {
    public Context context;
    public List<ClsSAPTasklist> tickets;

    public TicketAdapter(Context context, List<ClsSAPTasklist> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TicketViewHolder(ViewUtils.inflateLayout(parent, R.layout.item_sap_ticket_dept, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        ClsSAPTasklist ticket = tickets.get(position);
        holder.idText.setText(ticket.getID_TICKET());
        holder.kodeText.setText(ticket.getTEMUAN_KODE_BAHAYA());
        holder.statusText.setText(ticket.getSTATUS());
        holder.sourceText.setText(ApiContainer.nullToBlank(ticket.getSOURCE_DATA()));
        holder.dateText.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", ticket.getCREATED_DATE())
                + " " + ApiContainer.nullToBlank(ticket.getTIME()));
    }

    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        public TextView idText, kodeText, statusText, sourceText, dateText;

        public TicketViewHolder(@NonNull View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.tv_id_ticket);
            kodeText = itemView.findViewById(R.id.tv_kode_bahaya);
            statusText = itemView.findViewById(R.id.tv_status);
            sourceText = itemView.findViewById(R.id.tv_source);
            dateText = itemView.findViewById(R.id.tv_tanggal);
        }
    }
}
