/*
 * Lists the seats of one booking as ClsTransportDetailBooking rows, each showing a seat label and
 * one of three indicator views chosen by getDuduk. A row whose nrp equals currentNrp and whose
 * duduk is null or false shows two buttons. The submit button requests a confirmation through
 * SeatConfirmClickListener, and the scan button opens TransportBarcode through
 * SeatBarcodeClickListener. Every other row hides both buttons.
 */
package app.transport.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.bis.model.ClsTransportDetailBooking;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SeatBookingAdapter extends RecyclerView.Adapter {

    public interface SeatSelectListener {
    }

    public Context context;
    public SeatSelectListener listener;
    public List<ClsTransportDetailBooking> seats;
    /**
     * Compared with each seat's nrp to decide whether that row's submit and scan buttons are
     * shown.
     */
    public String currentNrp;
    /**
     * Sent as the bis extra by SeatBarcodeClickListener, whichever seat is clicked.
     */
    public String bisName;
    public View rowView;

    public SeatBookingAdapter(Context context, List<ClsTransportDetailBooking> seats, String bisName, String nrp, SeatSelectListener listener) {
        this.context = context;
        this.seats = seats;
        this.listener = listener;
        this.currentNrp = nrp;
        this.bisName = bisName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_transport_detail_booking, parent, false);
        return new SeatBookingViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, final int position) {
        SeatBookingViewHolder holder = (SeatBookingViewHolder) holder0;
        // The nrp null check comes first, so equals is never called on null, and a null currentNrp
        // matches no seat. Both branches set visibility because a recycled holder keeps the state
        // from its last bind.
        if (seats.get(position).getNrp() != null && seats.get(position).getNrp().equals(currentNrp) && (seats.get(position).getDuduk() == null || seats.get(position).getDuduk()==false)) {
            holder.submitButton.setVisibility(View.VISIBLE);
            holder.scanButton.setVisibility(View.VISIBLE);
        } else {
            holder.submitButton.setVisibility(View.GONE);
            holder.scanButton.setVisibility(View.GONE);
        }
        // A null or empty nrp shows the seat followed by the literal KOSONG; otherwise seat, nrp
        // and nama are joined by " - ", so seat "3", nrp "100" and nama "X" give "3 - 100 - X".
        if (seats.get(position).getNrp() == null || seats.get(position).getNrp().toString().equals("")) {
            holder.seatText.setText(seats.get(position).getSeat() + " - KOSONG");
        } else {
            holder.seatText.setText(seats.get(position).getSeat() + " - " + seats.get(position).getNrp() + " - " + seats.get(position).getNama());
        }
        // Exactly one indicator ends up visible: red for null duduk, yellow for false and green
        // for true. Each branch hides the other two so that reused rows do not keep an old
        // indicator.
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
                if (seats.get(position).getDuduk()==true) {
                    holder.redIndicator.setVisibility(View.GONE);
                    holder.yellowIndicator.setVisibility(View.GONE);
                    holder.greenIndicator.setVisibility(View.VISIBLE);
                }
            }
        }

        // Both button listeners are attached on every bind, whether the buttons are visible or
        // not, and they capture the position at bind time.
        holder.submitButton.setOnClickListener(new SeatConfirmClickListener(this, position));

        holder.scanButton.setOnClickListener(new SeatBarcodeClickListener(this, position));

        ClsTransportDetailBooking seat = seats.get(position);
        // Attaches a no-op listener to the last inflated row. The local seat is unused.
        rowView.setOnClickListener(new BookingNoOpClickListener(this));
    }

    @Override
    public int getItemCount()  {
        return seats != null ? seats.size() : 0;
    }

    public class SeatBookingViewHolder extends RecyclerView.ViewHolder {
        public Button scanButton;
        public Button submitButton;
        public TextView seatText;
        public View greenIndicator;
        public View redIndicator;
        public View yellowIndicator;

        public SeatBookingViewHolder(View itemView) {
            super(itemView);
            final Context context = itemView.getContext();
            seatText = itemView.findViewById(R.id.txt_bus_seat);
            scanButton = itemView.findViewById(R.id.btn_scan);
            submitButton = itemView.findViewById(R.id.btn_submit);
            greenIndicator = itemView.findViewById(R.id.v_indicator_hijau);
            redIndicator = itemView.findViewById(R.id.v_indicator_merah);
            yellowIndicator = itemView.findViewById(R.id.v_indicator_kuning);
            LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
        }
    }
}
