/*
 * Shows payload records in a RecyclerView, one card per ClsPayload, with time, plan, payload,
 * status and sticky tonnage texts. Binding first resets visibility, then fills each text in its
 * own guarded block. It colours the card red when the status contains "problem" and green
 * otherwise. Clicks on a card go to PayloadItemClickListener with this adapter and the row
 * position. No filtering is done, so positions index straight into payloads.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class PayloadHorizontalAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the most recently inflated card view; every onCreateViewHolder call overwrites it.
     */
    public View rowView;
    public List<ClsPayload> payloads;
    public String payloadType;
    public PayloadHorizontalAdapter(Context context, List<ClsPayload> payloads,String payloadType) {
        this.context = context;
        this.payloads = payloads;
        this.payloadType = payloadType;
    }
    /**
     * Reads payloads directly, so the list must not be null when the RecyclerView asks for the
     * count.
     */
    public int getItemCount() {
        return this.payloads.size();
    }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayloadHorizontalHolder payloadHorizontalHolder = (PayloadHorizontalHolder) holder;
        // Every bind sets the same starting visibility: the sticky tonnage texts are hidden, and
        // the plan and payload texts are shown. The sticky values are still written below, into
        // hidden views.
        payloadHorizontalHolder.planStickyText.setVisibility(View.GONE);
        payloadHorizontalHolder.actualStickyText.setVisibility(View.GONE);
        payloadHorizontalHolder.payloadText.setVisibility(View.VISIBLE);
        payloadHorizontalHolder.planText.setVisibility(View.VISIBLE);
        // Each field is set in its own try so a null value only affects that one text; plan and
        // payload are cleared, the others keep the previous row's text on a recycled holder.
        try {
            payloadHorizontalHolder.jamText.setText(
                    "Jam : " + this.payloads.get(position).getJam());
        } catch (Exception ex) {

        }
        try {
            // For example, plan 120 shows "Plan : 120". A null plan throws on toString, and the
            // catch writes the bare label.
            payloadHorizontalHolder.planText.setText(
                    "Plan : " + this.payloads.get(position).getPlan().toString());
        } catch (Exception ex) {
            payloadHorizontalHolder.planText.setText("Plan : ");
        }
        try {
            payloadHorizontalHolder.payloadText.setText(
                    "Payload : " + this.payloads.get(position).getPayload().toString());
        } catch (Exception ex) {
            payloadHorizontalHolder.payloadText.setText("Payload : ");
        }
        try {
            payloadHorizontalHolder.statusText.setText(
                    this.payloads.get(position).getStatus_payload());
        } catch (Exception ex) {

        }
        try {
            payloadHorizontalHolder.planStickyText.setText(
                    this.payloads.get(position).getPln_tonnagesticky().toString());
        } catch (Exception ex) {

        }
        try {
            payloadHorizontalHolder.actualStickyText.setText(
                    this.payloads.get(position).getAct_tonnagesticky().toString());
        } catch (Exception ex) {

        }

        try {
            //kondisi warna background berdasarkan status payload
            if(this.payloads.get(position).getStatus_payload().toLowerCase().contains("problem")) {
                // Both icons end up hidden in both branches; only the background and the status
                // tint tell the two states apart.
                payloadHorizontalHolder.redIcon.setVisibility(View.GONE);
                payloadHorizontalHolder.rootLayout.setBackgroundResource(R.drawable.bg_spinner_red);
                payloadHorizontalHolder.statusText.setBackgroundTintList(null);
                payloadHorizontalHolder.greenIcon.setVisibility(View.GONE);
            }else{
                payloadHorizontalHolder.rootLayout.setBackgroundResource(R.drawable.bg_spinner_green);
                payloadHorizontalHolder.greenIcon.setVisibility(View.GONE);
                payloadHorizontalHolder.redIcon.setVisibility(View.GONE);
                // Only the green branch tints the status text; the problem branch clears the tint
                // so a red row reused from a green one does not keep it.
                payloadHorizontalHolder.statusText.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.green));
            }
        } catch (Exception ex) {

        }
        // The listener is replaced on every bind, so a recycled card carries its current position,
        // not the old one.
        payloadHorizontalHolder.rootLayout.setOnClickListener(new PayloadItemClickListener(this, position));
    }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses this one layout, whatever viewType is.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_payload_horizontal, parent, false);
        return new PayloadHorizontalHolder(rowView);
    }

    /**
     * Resolves the nine views of one card once per inflation. Binding then only sets their text,
     * tint and visibility.
     */
    public class PayloadHorizontalHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView statusText;
        public ImageView greenIcon;
        public ImageView redIcon;
        public TextView payloadText;
        public TextView planText;
        public TextView jamText;
        public TextView planStickyText;
        public TextView actualStickyText;

        public PayloadHorizontalHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            this.planText = itemView.findViewById(R.id.txt_plan);
            this.jamText = itemView.findViewById(R.id.txt_jam);
            this.payloadText = itemView.findViewById(R.id.txt_payload);
            this.statusText = itemView.findViewById(R.id.txt_status_payload);
            this.planStickyText = itemView.findViewById(R.id.txt_plan_sticky);
            this.actualStickyText = itemView.findViewById(R.id.txt_act_sticky);
            this.rootLayout = itemView.findViewById(R.id.rlt_master);
            this.greenIcon = itemView.findViewById(R.id.imggreen);
            this.redIcon = itemView.findViewById(R.id.imgred);
        }
    }
}
