/*
 * RecyclerView adapter for hourly payload records shown as horizontal cards. Each bind sets the
 * hour, plan, payload, status and two sticky tonnage values. It then colours the card red or green
 * by whether the status mentions a problem, and attaches a PlanItemClickListener holding the
 * position. Plan and payload are hidden on every bind, so a card shows the hour, the status and
 * the sticky plan and actual values.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class PayloadAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsPayload> payloads;
    /**
     * Kept from the constructor; the bind code here does not read it.
     */
    public String unit;
    /**
     * Holds the last inflated row; each onCreateViewHolder call overwrites it.
     */
    public View rowView;

    public PayloadAdapter(Context context, List<ClsPayload> body, String unit) {
        this.context = context;
        this.payloads = body;
        this.unit = unit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_payload_horizontal, parent, false);

        return new PayloadViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PayloadAdapter.PayloadViewHolder viewHolder = (PayloadAdapter.PayloadViewHolder) holder;
        // Visibility is set on every bind, so a recycled holder always ends up with the sticky
        // values shown and plan and payload hidden.
        viewHolder.txtPlanSticky.setVisibility(View.VISIBLE);
        viewHolder.txtActSticky.setVisibility(View.VISIBLE);
        viewHolder.txtPayload.setVisibility(View.GONE);
        viewHolder.txtPlan.setVisibility(View.GONE);
        // Each field is set in its own try block, so a null getter on one field clears that view
        // but still binds the rest.
        try {
            viewHolder.txtJam.setText("Jam : " + payloads.get(position).getJam());
        } catch (Exception e) {

        }
        try {
            // A null plan makes toString throw, and the catch clears the text. A plan of 120 reads
            // "Plan : 120".
            viewHolder.txtPlan.setText("Plan : " + payloads.get(position).getPlan().toString());
        } catch (Exception e) {
            viewHolder.txtPlan.setText("");
        }
        try {
            viewHolder.txtPayload.setText("Payload : " + payloads.get(position).getPayload().toString());
        } catch (Exception e) {
            viewHolder.txtPayload.setText("");
        }
        try {
            // This catch does not reset the text, so on a failure the view keeps the text of the
            // row the holder showed before.
            viewHolder.txtStatusPayload.setText(payloads.get(position).getStatus_payload());
        } catch (Exception e) {

        }
        try {
            // Sticky values are shown without a label, and a null value empties the view.
            viewHolder.txtPlanSticky.setText(payloads.get(position).getPln_tonnagesticky().toString());
        } catch (Exception e) {
            viewHolder.txtPlanSticky.setText("");
        }
        try {
            viewHolder.txtActSticky.setText(payloads.get(position).getAct_tonnagesticky().toString());
        } catch (Exception e) {
            viewHolder.txtActSticky.setText("");
        }
        try {
            // The test is a case-insensitive substring match, so "No Problem" also gets the red
            // card. A null status throws and leaves the background and tint as they were last set.
            if (payloads.get(position).getStatus_payload().toLowerCase().contains("problem")) {
                // Both status images are hidden in both branches, so a bind never shows either
                // one.
                viewHolder.imgRed.setVisibility(View.GONE);
                viewHolder.rltMaster.setBackgroundResource(R.drawable.bg_spinner_red);
                viewHolder.imgGreen.setVisibility(View.GONE);
                viewHolder.txtStatusPayload.setBackgroundTintList(null);
            } else {
                viewHolder.rltMaster.setBackgroundResource(R.drawable.bg_spinner_green);
                viewHolder.imgGreen.setVisibility(View.GONE);
                viewHolder.imgRed.setVisibility(View.GONE);
                // The problem branch clears the tint, so a holder recycled from a green row
                // into a red row does not keep the green tint.
                viewHolder.txtStatusPayload.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.green));
            }
        } catch (Exception e) {

        }
        // A new listener on each bind holds the current position.
        viewHolder.rltMaster.setOnClickListener(new PlanItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return payloads.size();
    }

    public class PayloadViewHolder extends RecyclerView.ViewHolder {
        public TextView txtJam;
        public TextView txtPayload;
        public TextView txtPlan;
        public TextView txtStatusPayload;
        public TextView txtPlanSticky;
        public TextView txtActSticky;
        public RelativeLayout rltMaster;
        public ImageView imgGreen;
        public ImageView imgRed;

        public PayloadViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            txtPlan = itemView.findViewById(R.id.txt_plan);
            txtJam = itemView.findViewById(R.id.txt_jam);
            txtPayload = itemView.findViewById(R.id.txt_payload);
            txtStatusPayload = itemView.findViewById(R.id.txt_status_payload);
            txtPlanSticky = itemView.findViewById(R.id.txt_plan_sticky);
            txtActSticky = itemView.findViewById(R.id.txt_act_sticky);
            rltMaster = itemView.findViewById(R.id.rlt_master);
            imgGreen = itemView.findViewById(R.id.imggreen);
            imgRed = itemView.findViewById(R.id.imgred);
        }
    }


}
