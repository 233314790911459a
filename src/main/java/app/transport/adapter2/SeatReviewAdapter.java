/*
 * A seat list without action buttons: each ClsTransportDetailBooking is bound to a label and one
 * of three indicators. The only click listener does nothing. The Context given to the constructor
 * is not stored.
 */
package app.transport.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.bis.model.ClsTransportDetailBooking;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SeatReviewAdapter extends RecyclerView.Adapter {

    public List<ClsTransportDetailBooking> seats;

    /**
     * Set to the view from the latest onCreateViewHolder call; onBindViewHolder attaches its
     * listener to this view rather than to the bound holder's row.
     */
    public View rowView;

    public SeatReviewAdapter(Context context, List<ClsTransportDetailBooking> seats) {
        // Only the seat list is kept; this adapter holds no listener and no current user.
        this.seats = seats;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_transport_detail_review, parent, false);
        return new SeatReviewViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, final int position) {
        SeatReviewViewHolder holder = (SeatReviewViewHolder) holder0;
        // A null or empty nrp gives the seat followed by " - KOSONG"; otherwise seat, nrp and nama
        // are joined by " - ".
        if (seats.get(position).getNrp() == null || seats.get(position).getNrp().toString().equals("")) {
            holder.seatText.setText(seats.get(position).getSeat() + " - KOSONG");
        } else {
            holder.seatText.setText(seats.get(position).getSeat() + " - " + seats.get(position).getNrp() + " - " + seats.get(position).getNama());
        }
        // Null duduk shows red, false shows yellow and true shows green; each branch also hides
        // the other two, since holders are reused across positions.
        if (seats.get(position).getDuduk() == null) {
            holder.yellowIndicator.setVisibility(View.GONE);
            holder.greenIndicator.setVisibility(View.GONE);
            holder.redIndicator.setVisibility(View.VISIBLE);
        } else {
            if (seats.get(position).getDuduk()==false) {
                holder.greenIndicator.setVisibility(View.GONE);
                holder.redIndicator.setVisibility(View.GONE);
                holder.yellowIndicator.setVisibility(View.VISIBLE);
            } else {
                // getDuduk is unboxed here, and it is non-null at this point because the null case
                // was handled above.
                if (seats.get(position).getDuduk()) {
                    holder.redIndicator.setVisibility(View.GONE);
                    holder.yellowIndicator.setVisibility(View.GONE);
                    holder.greenIndicator.setVisibility(View.VISIBLE);
                }
            }
        }

        ClsTransportDetailBooking seat = seats.get(position);
        rowView.setOnClickListener(new ReviewNoOpClickListener(this));
    }

    @Override
    public int getItemCount()  {
        // A null seats list yields zero rows.
        return seats != null ? seats.size() : 0;
    }

    public class SeatReviewViewHolder extends RecyclerView.ViewHolder {
        public TextView seatText;
        public View greenIndicator;
        public View redIndicator;
        public View yellowIndicator;

        public SeatReviewViewHolder(View itemView) {
            super(itemView);
            final Context context = itemView.getContext();
            seatText = itemView.findViewById(R.id.txt_bus_seat);
            yellowIndicator = itemView.findViewById(R.id.v_indicator_kuning);
            greenIndicator = itemView.findViewById(R.id.v_indicator_hijau);
            redIndicator = itemView.findViewById(R.id.v_indicator_merah);
            LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
        }
    }
}
