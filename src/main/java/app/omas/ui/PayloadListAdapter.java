/*
 * Binds hourly payload entries into a horizontal RecyclerView row layout. Each bind first resets
 * the visibilities, then fills each text field inside its own try, so a failing getter blanks or
 * skips only that field. It colours the row red or green from the payload status and attaches a
 * click listener that holds the row position.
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

public class PayloadListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsPayload> payloads;
    public String caption;
    public View rootView;

    public PayloadListAdapter(Context context, List<ClsPayload> payloads, String caption) {
        this.context = context;
        this.payloads = payloads;
        this.caption = caption;

    }

    @Override
    public int getItemCount() {
        return payloads.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayloadViewHolder view = (PayloadViewHolder) holder;

        // The tonnage views are shown and the plan and payload views hidden on every bind, so a
        // recycled holder does not keep an earlier visibility.
        view.plannedTonnageText.setVisibility(View.VISIBLE);
        view.actualTonnageText.setVisibility(View.VISIBLE);

        view.payloadText.setVisibility(View.GONE);
        view.planText.setVisibility(View.GONE);

        try {
            // Concatenation accepts a null hour, so the catch fires only when reading the entry
            // itself fails, and it then clears the text.
            view.hourText.setText("Jam : " + payloads.get(position).getJam());
        } catch (Exception e) {
            view.hourText.setText("");
        }
        try {
            // Plan and payload text are still written even though they are hidden above; if this
            // fails, for example when toString is called on a null value, the text from the
            // previous bind stays.
            view.planText.setText("Plan : " + payloads.get(position).getPlan().toString());
        } catch (Exception e) {
        }
        try {
            view.payloadText.setText("Payload : " + payloads.get(position).getPayload().toString());
        } catch (Exception e) {
        }
        try {
            view.statusPayloadText.setText(payloads.get(position).getStatus_payload());
        } catch (Exception e) {
            view.statusPayloadText.setText("");
        }
        try {
            // A null tonnage throws on toString, and the catch shows an empty field instead.
            view.plannedTonnageText.setText(payloads.get(position).getPln_tonnagesticky().toString());
        } catch (Exception e) {
            view.plannedTonnageText.setText("");
        }
        try {
            view.actualTonnageText.setText(payloads.get(position).getAct_tonnagesticky().toString());
        } catch (Exception e) {
            view.actualTonnageText.setText("");
        }
        try {
            // Case-insensitive test: a status of "Problem Loader" takes the red path. A null
            // status throws here and leaves background, icons and tint as they were; both branches
            // hide both icons.
            if (payloads.get(position).getStatus_payload().toLowerCase().contains("problem")) {
                view.redIcon.setVisibility(View.GONE);
                view.masterLayout.setBackgroundResource(R.drawable.bg_spinner_red);
                view.greenIcon.setVisibility(View.GONE);
                view.statusPayloadText.setBackgroundTintList(null);

            } else {
                // The green tint is applied only in this branch; the "problem" branch clears it so
                // a recycled holder does not keep it.
                view.masterLayout.setBackgroundResource(R.drawable.bg_spinner_green);
                view.greenIcon.setVisibility(View.GONE);
                view.redIcon.setVisibility(View.GONE);
                view.statusPayloadText.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green));
            }

        } catch (Exception e) {
        }

        // Captures the bind-time position together with this adapter, from which the entry is
        // read.
        view.masterLayout.setOnClickListener(new PayloadPicaStickyClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_payload_horizontal, parent, false);
        return new PayloadViewHolder(rootView);
    }

    public class PayloadViewHolder extends RecyclerView.ViewHolder {

        public TextView planText;
        public TextView hourText;
        public TextView payloadText;
        public TextView statusPayloadText;
        public TextView plannedTonnageText;
        public TextView actualTonnageText;
        public RelativeLayout masterLayout;
        public ImageView greenIcon;
        public ImageView redIcon;


        public PayloadViewHolder(View itemView) {
            super(itemView);
            Context c = itemView.getContext();

            planText = itemView.findViewById(R.id.txt_plan);
            hourText = itemView.findViewById(R.id.txt_jam);
            payloadText = itemView.findViewById(R.id.txt_payload);
            statusPayloadText = itemView.findViewById(R.id.txt_status_payload);
            plannedTonnageText = itemView.findViewById(R.id.txt_plan_sticky);
            actualTonnageText = itemView.findViewById(R.id.txt_act_sticky);

            masterLayout = itemView.findViewById(R.id.rlt_master);
            greenIcon = itemView.findViewById(R.id.imggreen);
            redIcon = itemView.findViewById(R.id.imgred);
        }
    }

}
