/*
 * Shows one row per seat booking in the rv_transport_detail_booking layout. Each bind compares the
 * row's nrp with the adapter's nrp to decide whether the scan button shows. It then writes the
 * seat label and picks one of three indicators from the row's duduk flag. Both button listeners
 * store a position and read bookings when tapped, so they see the list as it is at that moment.
 */
package app.transport.booking.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.bis.model.ClsTransportDetailBooking;
import com.calnovik.onepama.general.R;

import java.util.List;

public class TransportDetailBookingAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports 0, so no row is bound.
     */
    public List<ClsTransportDetailBooking> bookings;
    /**
     * Stored but never called here; OnSeatActionListener declares no methods.
     */
    public OnSeatActionListener listener;
    public View rowView;
    public Context context;
    /**
     * Compared with each row's nrp; only a matching row can show the scan button.
     */
    public String nrp;

    /**
     * Sent as the "bis" extra by SeatDetailClickListener.
     */
    public String busCode;

    public TransportDetailBookingAdapter(Context context, List<ClsTransportDetailBooking> bookings, String busCode, String nrp, OnSeatActionListener listener) {
        this.context = context;
        this.bookings = bookings;
        this.listener = listener;
        this.nrp = nrp;
        this.busCode = busCode;
    }

    @Override
    public int getItemCount(){
        if (bookings != null) {
            return bookings.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SeatViewHolder h = (SeatViewHolder) holder;
        // The scan button shows only when the row's nrp equals this.nrp and duduk is null or
        // false; submitButton ends up hidden on every path.
        if(bookings.get(position).getNrp() != null && bookings.get(position).getNrp().equals(this.nrp)){
            if (bookings.get(position).getDuduk() == null || bookings.get(position).getDuduk() == false) {
                h.submitButton.setVisibility(View.GONE);
                h.scanButton.setVisibility(View.VISIBLE);
            } else {
                h.submitButton.setVisibility(View.GONE);
                h.scanButton.setVisibility(View.GONE);
            }
        } else {
            h.submitButton.setVisibility(View.GONE);
            h.scanButton.setVisibility(View.GONE);
        }

        // A null or empty nrp marks the seat as unbooked, so the label is the seat followed by a
        // fixed suffix; otherwise it reads seat - nrp - nama.
        if (bookings.get(position).getNrp() == null || bookings.get(position).getNrp().toString().equals("")){
            h.seatText.setText(bookings.get(position).getSeat()
                    + " - KOSONG");
        } else {
            h.seatText.setText(bookings.get(position).getSeat() + " - " + bookings.get(position).getNrp()
                    + " - " + bookings.get(position).getNama());
        }

        // duduk null shows red, false shows yellow and true shows green; since a Boolean can only
        // be one of these, exactly one indicator is visible after each bind.
        if (bookings.get(position).getDuduk() == null){
            h.yellowIndicator.setVisibility(View.GONE);
            h.greenIndicator.setVisibility(View.GONE);
            h.redIndicator.setVisibility(View.VISIBLE);
        } else if (bookings.get(position).getDuduk() == false){
            h.greenIndicator.setVisibility(View.GONE);
            h.redIndicator.setVisibility(View.GONE);
            h.yellowIndicator.setVisibility(View.VISIBLE);
        } else if(bookings.get(position).getDuduk()){
            h.redIndicator.setVisibility(View.GONE);
            h.yellowIndicator.setVisibility(View.GONE);
            h.greenIndicator.setVisibility(View.VISIBLE);
        }

        // Both listeners are recreated on every bind with the new position, replacing those left
        // from an earlier bind of a recycled holder.
        h.submitButton.setOnClickListener(new SeatOccupiedListener(this,position));

        h.scanButton.setOnClickListener(new SeatDetailClickListener(this, position));

        ClsTransportDetailBooking item = bookings.get(position);

        rowView.setOnClickListener(new EmptyBookingClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflation also replaces rowView.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_transport_detail_booking, parent, false);
        return new SeatViewHolder(rowView);
    }


    /**
     * Looks up the seat text, the two buttons and the three indicators by id once per holder; the
     * lnr_master layout and the context are fetched but not kept.
     */
    public class SeatViewHolder extends RecyclerView.ViewHolder {
        public TextView seatText;
        public Button scanButton;
        public Button submitButton;
        public View greenIndicator;
        public View redIndicator, yellowIndicator;
        public SeatViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            seatText = itemView.findViewById(R.id.txt_bus_seat);
            scanButton = itemView.findViewById(R.id.btn_scan);
            submitButton = itemView.findViewById(R.id.btn_submit);
            greenIndicator = itemView.findViewById(R.id.v_indicator_hijau);
            redIndicator = itemView.findViewById(R.id.v_indicator_merah);
            yellowIndicator = itemView.findViewById(R.id.v_indicator_kuning);
            LinearLayout linearLayout = itemView.findViewById(R.id.lnr_master);
        }
    }

    public interface OnSeatActionListener {
    }
}
