/*
 * RecyclerView adapter for ClsPayload rows. Each row shows a green or red status icon and a
 * pipe-joined summary line, and rows can be filtered through PayloadFilter. payloads is the list
 * on screen and allPayloads the full list; both begin as the same object, and PayloadFilter
 * replaces only payloads. Each row gets two click handlers: the whole row goes to
 * PayloadTransItemClickListener with the item, and the inner container goes to
 * PayloadTransDetailClickListener with the position.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class PayloadAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    public List<ClsPayload> payloads;
    public OnItemClickListener listener;

    public View rootView;

    /**
     * It declares no methods; it is only handed on to PayloadTransItemClickListener.
     */
    public interface OnItemClickListener {

    }


    public PayloadAdapter3(Context context, List<ClsPayload> payloads, OnItemClickListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.payloads = payloads;
        this.allPayloads = payloads;
        this.listener = listener;
    }
    public List<ClsPayload> allPayloads;


    @Override
    public int getItemCount() {
        return payloads.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PayloadViewHolder.
        PayloadAdapter3.PayloadViewHolder viewHolder = (PayloadAdapter3.PayloadViewHolder) holder;
        // Only exact "Taken Up" shows the green icon.
        if ("Taken Up".equals(payloads.get(position).getStatus_payload())) {
            viewHolder.greenIcon.setVisibility(View.VISIBLE);
            viewHolder.redIcon.setVisibility(View.GONE);
        } else {
            viewHolder.redIcon.setVisibility(View.VISIBLE);
            viewHolder.greenIcon.setVisibility(View.GONE);
        }
        // Example: unit "HD01", lokasi "PIT A", payload 100, total 3 and status "Taken Up" give
        // "HD01 | PIT A | 100 | 3 | Taken Up"; a null field prints as "null".
        viewHolder.statusText.setText(payloads.get(position).getUnit() +
                " | " + payloads.get(position).getLokasi() + " | " + payloads.get(position).getPayload() + " | " +
                payloads.get(position).getTotal() + " | " +
                payloads.get(position).getStatus_payload()
        );

        ClsPayload clsPayload = payloads.get(position);
        // The item listener is set on this holder's own row view.
        viewHolder.itemView.setOnClickListener(new PayloadTransItemClickListener(this, listener, clsPayload));
        // The detail handler gets the bind-time position rather than the item, unlike the row
        // handler above.
        viewHolder.container.setOnClickListener(new PayloadTransDetailClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // rootView keeps only the most recently inflated row; every call overwrites it.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_payload, parent, false);
        return new PayloadViewHolder(rootView);
    }

    /**
     * Leaves listener null, so row clicks get a null listener.
     */
    public PayloadAdapter3(Context context, List<ClsPayload> payloads) {
        ViewUtils.createDates();
        this.context = context;
        this.payloads = payloads;
        this.allPayloads = payloads;
    }

    public class PayloadViewHolder extends RecyclerView.ViewHolder {
        public ImageView greenIcon;
        public ImageView redIcon;
        public LinearLayout container;
        public TextView statusText;

        public PayloadViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            statusText = itemView.findViewById(R.id.txt_text);
            greenIcon = itemView.findViewById(R.id.imggreen);
            redIcon = itemView.findViewById(R.id.imgred);
            container = itemView.findViewById(R.id.lnr_wearable);
        }
    }

    /**
     * Builds a new PayloadFilter on every call instead of caching one.
     */
    @Override
    public Filter getFilter() {
        return new PayloadFilter(this);
    }

}
