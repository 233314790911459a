/*
 * Lists ClsHSTListTiket entries with booking code, destination, flight number and e-ticket file
 * name. Each field's section is shown or hidden depending on whether its value is empty. Every
 * row's file area gets a TicketClickListener with the row position. The list is used as passed in,
 * with no filtering.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsHSTListTiket;
import com.calnovik.onepama.general.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TicketDetailAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsHSTListTiket> tickets;

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TicketViewHolder viewHolder = (TicketViewHolder) holder;
        if (TextUtils.isEmpty(tickets.get(position).getKODE_BOOKING())){
            viewHolder.bookingLayout.setVisibility(View.GONE);
            // INVISIBLE keeps the image's space in the layout, while the booking layout above
            // collapses fully.
            viewHolder.codeImage.setVisibility(View.INVISIBLE);
        }
        else{
            viewHolder.bookingLayout.setVisibility(View.VISIBLE);
            viewHolder.codeImage.setVisibility(View.VISIBLE);
            viewHolder.bookingCodeText.setText(tickets.get(position).getKODE_BOOKING());
        }

        // Empty or null destinations and flight numbers show "N/A" instead of a blank field.
        String tujuan = TextUtils.isEmpty(tickets.get(position).getTUJUAN()) ? "N/A" : tickets.get(position).getTUJUAN();
        viewHolder.destinationText.setText(tujuan);

        String flight_now = !TextUtils.isEmpty(tickets.get(position).getFLIGHT_NO()) ? tickets.get(position).getFLIGHT_NO() : "N/A";
        viewHolder.flightNoText.setText(flight_now);

        // The divider is hidden on the first row and on any row without a booking code.
        if (position == 0 || TextUtils.isEmpty(tickets.get(position).getKODE_BOOKING())){
            viewHolder.lineView.setVisibility(View.GONE);
        }
        else{
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(tickets.get(position).getPATH_TIKET_NEW())){
            viewHolder.fileLayout.setVisibility(View.GONE);
        }
        else{
            viewHolder.fileLayout.setVisibility(View.VISIBLE);
            // Keeps the text after the last '/'; a path with no slash gives lastIndexOf -1, so the
            // whole path is kept.
            String fileName = tickets.get(position).getPATH_TIKET_NEW().substring(tickets.get(position).getPATH_TIKET_NEW().lastIndexOf('/') + 1);
            // Long names keep their last 30 characters. For example, a 42-character name loses its
            // first 12, which keeps the extension visible.
            if(fileName.length() > 30){
                fileName = fileName.substring(fileName.length()-30);
            }
            viewHolder.fileNameText.setText(fileName);
        }
        // The listener is attached even when the file layout is hidden, but it can't be tapped
        // while hidden.
        viewHolder.fileLayout.setOnClickListener(new TicketClickListener(this, position));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_detail_ticket_st, viewGroup, false);
        return new TicketViewHolder(view);
    }

    public TicketDetailAdapter(Context context, List<ClsHSTListTiket> items) {
        this.context = context;
        tickets = items;
    }

    /**
     * Looks up the ticket row's views once per inflated layout.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {
        public View lineView;
        public TextView bookingCodeText, destinationText, flightNoText, fileNameText;
        public LinearLayout fileLayout, bookingLayout;
        public CircleImageView codeImage;

        public TicketViewHolder(@NonNull View itemView) {
            super(itemView);
            lineView = ViewUtils.findViewsChain(itemView, R.id.v_line1, R.id.v_line2, R.id.view_garis);
            bookingCodeText = itemView.findViewById(R.id.tv_kode_booking);
            destinationText = itemView.findViewById(R.id.tv_tujuan);
            flightNoText = itemView.findViewById(R.id.tv_flight_no);
            fileNameText = itemView.findViewById(R.id.tv_file_e_ticket);
            fileLayout = itemView.findViewById(R.id.lnr_file_e_ticket);
            bookingLayout = itemView.findViewById(R.id.lnr_kode_booking);
            codeImage = itemView.findViewById(R.id.cimg_kode);
        }
    }
}
