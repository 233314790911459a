/*
 * Shows ClsRetListLuka records in a RecyclerView, one rv_transport_detail_booking row per record,
 * with a text that joins the inspection number, axial, radial and depth values. onCreateViewHolder
 * inflates the row and BookingViewHolder looks up its views once. onBindViewHolder fills the text,
 * makes the scan button visible and attaches a SubmitBookingListener, a ScanBookingListener given
 * the row position, and a BookingRowListener, each created with this adapter. The context and
 * items fields are public, so code holding the adapter can reach them.
 */
package app.tcal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.tcal.model.ClsRetListLuka;
import com.calnovik.onepama.general.R;

import java.util.List;

public class BookingDetailAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows, so nothing is bound.
     */
    public List<ClsRetListLuka> items;
    public Context context;

    public interface BookingClickListener {

    }

    public BookingClickListener listener;
    /**
     * Holds the view from the most recent onCreateViewHolder call and is overwritten for each new
     * holder.
     */
    public View inflatedView;

    public BookingDetailAdapter(Context context, List<ClsRetListLuka> items) {
        this.context = context;
        this.items =  items;
    }

    /**
     * Same as the two-argument constructor, but also keeps the click listener.
     */
    public BookingDetailAdapter(Context context, List<ClsRetListLuka> items, String url, String token, BookingClickListener listener) {
        this.context = context;
        this.items =  items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = ViewUtils.inflateLayout(parent,R.layout.rv_transport_detail_booking, parent, false);
        return new BookingViewHolder(inflatedView);
    }

    /**
     * Runs each time RecyclerView shows or reuses a row, so every bind replaces the listeners set
     * on the reused holder's buttons.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((BookingViewHolder) holder).scanButton.setVisibility(View.VISIBLE);
        ((BookingViewHolder) holder).seatText.setText(ViewUtils.newBuilder("")
                .append(items.get(position).getNo_inspeksi())
                .append("")
                .append(items.get(position).getAxial())
                .append("")
                .append(items.get(position).getRadial())
                .append("")
                .append(items.get(position).getDepth())
                .toString());

        ((BookingViewHolder) holder).submitButton.setOnClickListener(new SubmitBookingListener(BookingDetailAdapter.this));
        ((BookingViewHolder) holder).scanButton.setOnClickListener(new ScanBookingListener(BookingDetailAdapter.this,position));
        ClsRetListLuka data = items.get(position);
        inflatedView.setOnClickListener(new BookingRowListener(BookingDetailAdapter.this));
    }

    @Override
    public int getItemCount() {
        if(items != null) return items.size();
        else return 0;
    }

    /**
     * Looks up the row's text and buttons once per inflated view, so binding does not repeat
     * findViewById.
     */
    public class BookingViewHolder extends RecyclerView.ViewHolder {
        public TextView seatText;
        public Button scanButton;
        public Button submitButton;

        public BookingViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            seatText = itemView.findViewById(R.id.txt_bus_seat);
            scanButton = itemView.findViewById(R.id.btn_scan);
            submitButton = itemView.findViewById(R.id.btn_submit);
            View v_indicator_hijau = itemView.findViewById(R.id.v_indicator_hijau);
            View v_indicator_merah = itemView.findViewById(R.id.v_indicator_merah);
            View v_indicator_kuning = itemView.findViewById(R.id.v_indicator_kuning);
            LinearLayout lnr_master = itemView.findViewById(R.id.lnr_master);
        }
    }
}
