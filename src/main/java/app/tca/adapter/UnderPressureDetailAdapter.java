/*
 * Shows each tyre's pressure check result as a RecyclerView row. Binding fills in the serial
 * number, position, status and pressure text, then styles the row by isIs_under_pressure. A tyre
 * under pressure gets a red background, a warning icon and a click through to the take-up screen.
 * Any other tyre gets a green background, a white check icon and no click. Both branches set the
 * icon, background, title and click listener, so a recycled row never keeps the other state's
 * look.
 */
package app.tca.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.tca.model.ClsUnderPressureDetail;

import java.util.List;

public class UnderPressureDetailAdapter extends RecyclerView.Adapter {

    public List<ClsUnderPressureDetail> details;
    /**
     * The context is given at construction. It loads drawables and colours while binding, and
     * UnderPressureOpenListener uses it to start the take-up activity.
     */
    public Context context;

    public UnderPressureDetailAdapter(Context context, List<ClsUnderPressureDetail> details) {
        this.details = details;
        this.context = context;
    }

    public class UnderPressureViewHolder extends RecyclerView.ViewHolder {
        public TextView positionText;
        public TextView pressureText;
        public TextView serialNumberText;
        public TextView statusTitleText;
        public TextView statusTyreText;
        public LinearLayout container;
        public ImageView icon;
        public RelativeLayout root;

        public UnderPressureViewHolder(View itemView) {
            super(itemView);
            // View ids and the row layout come from the tca module's R, while drawables and
            // colours use the imported com.calnovik.onepama.R.
            statusTitleText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_under_pressure);
            positionText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_position);
            serialNumberText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_serial_number);
            statusTyreText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_status_tyre);
            pressureText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_pressure);
            container = itemView.findViewById(com.calnovik.onepama.tca.R.id.lnr_under_pressure);
            icon = (ImageView) itemView.findViewById(com.calnovik.onepama.tca.R.id.iv_under_pressure);
            root = itemView.findViewById(com.calnovik.onepama.tca.R.id.rlt_master);
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only UnderPressureViewHolder.
        UnderPressureViewHolder under = (UnderPressureViewHolder) holder;

        under.serialNumberText.setText(details.get(position).getSerial_number());
        // The position is prefixed with a label, so a detail at position 4 reads Position 4.
        under.positionText.setText(new StringBuilder("Position ").append(details.get(position).getPosition()).toString());
        // When this value is null the status text is cleared, so a recycled row shows no stale
        // status.
        if (details.get(position).getStatus_tyre() != null) {
            under.statusTyreText.setText(new StringBuilder("Status Tyre : ").append(details.get(position).getStatus_tyre()).toString());
        } else {
            under.statusTyreText.setText("");
        }
        // String.valueOf turns the value into text, as in Pressure : 85.
        under.pressureText.setText(new StringBuilder("Pressure : ").append(String.valueOf(details.get(position).getPressure())).toString());
        Drawable bgBtnMerah;
        Drawable icon;
        // Drawables are loaded from resources again on each bind rather than kept in the holder.
        if (details.get(position).isIs_under_pressure()) {
            bgBtnMerah = context.getResources().getDrawable(R.drawable.bg_btn_merah);
            icon = context.getResources().getDrawable(R.drawable.ic_warning_white);
            under.icon.setImageDrawable(icon);
            under.container.setBackground(bgBtnMerah);
            under.statusTitleText.setText("Under Pressure");
            // Only this branch sets a click listener; the else branch removes it, so a recycled
            // row showing Pressure OK does not open the take-up screen.
            under.root.setOnClickListener(new UnderPressureOpenListener(this, position));
        } else {
            bgBtnMerah = context.getResources().getDrawable(R.drawable.bg_btn_hijau);
            icon = context.getResources().getDrawable(R.drawable.ic_check_circle_true);
            // The check icon is tinted white with SRC_IN, which keeps the icon's shape and
            // replaces its colour so that it shows on the green background.
            icon.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN));
            under.icon.setImageDrawable(icon);
            under.container.setBackground(bgBtnMerah);
            under.statusTitleText.setText("Pressure OK");
            under.root.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, which leaves adding it to
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.calnovik.onepama.tca.R.layout.rv_tca_under_pressure_detail, parent, false);
        return new UnderPressureViewHolder(view);
    }
}
