/*
 * Shows report tickets as cards with a coloured status strip and opens a ticket's detail when its
 * card is tapped. The adapter renders the tickets list exactly as given, with no filtering. Each
 * bind attaches a TicketClickListener that reads the same list and context when clicked.
 */
package app.ticket;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.models.ClsTicket;

import java.util.List;

public class TicketReportAdapter
        extends RecyclerView.Adapter<TicketReportAdapter.TicketReportViewHolder> {
    public List<ClsTicket> tickets;
    public Context context;

    public class TicketReportViewHolder extends RecyclerView.ViewHolder {
        public TextView ticketNo, codeNumber, correctionDate, statusText, creator;
        public LinearLayout statusLayout;
        public CardView cardMaster;

        public TicketReportViewHolder(View v) {
            super(v);
            ticketNo = v.findViewById(R.id.tNoTicket);
            codeNumber = v.findViewById(R.id.tCodeNumber);
            correctionDate = v.findViewById(R.id.tTglCorrection);
            statusText = v.findViewById(R.id.tv_status);
            creator = v.findViewById(R.id.tCreator);

            statusLayout = v.findViewById(R.id.lnr_status);
            cardMaster = v.findViewById(R.id.cv_master);
        }
    }

    public TicketReportAdapter(Context context,List<ClsTicket> tickets ) {
        this.tickets = tickets;
        this.context = context;
    }

    @Override
    public TicketReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_tsr_report, parent, false);
        return new TicketReportViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }


    @Override
    public void onBindViewHolder(TicketReportViewHolder holder, int position) {
        holder.ticketNo.setText(tickets.get(position).getIdTicket());
        holder.codeNumber.setText(tickets.get(position).getCodeNumber());
        // Keeps the first ten characters of the creation timestamp, the date part of a string laid
        // out as yyyy-MM-dd and more; the value needs at least ten characters.
        holder.correctionDate.setText(tickets.get(position).getCreatedAt().substring(0, 10));

        /*
        * Status Colour
        * */
        int status_validation = tickets.get(position).getStatusValidation();
        // The status is chosen in three ways: a validation status of 0 with a non-empty validation
        // date means Rejected, 0 without one means Waiting Approval, and any other number means
        // Approved, each with its own background colour.
        if (status_validation == 0){
            // The validation date is cast to String, so it has to be a string or null here.
            String date_validation = (String) tickets.get(position).getDateValidation();
            if (date_validation != null && !date_validation.isEmpty()){
                holder.statusText.setText("Rejected");
                holder.statusLayout.setBackgroundColor(Color.parseColor("#EF5350"));
            }else {
                holder.statusText.setText("Waiting Approval");
                holder.statusLayout.setBackgroundColor(Color.parseColor("#0288D1"));
            }
        }else {
            holder.statusText.setText("Approved");
            holder.statusLayout.setBackgroundColor(Color.parseColor("#4CAF50"));
        }

        holder.creator.setText(tickets.get(position).getCreatedBy());

        // A fresh listener on each bind ties the click to the position this holder currently
        // shows.
        holder.cardMaster.setOnClickListener(new TicketClickListener(this, position));
    }

}
