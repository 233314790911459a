/*
 * Lists unit headers with under pressure tyres, one row per ClsUnderPressureHeader. Binding a row
 * writes the unit number, tints a warning icon in the rejected colour, builds a message naming
 * each under pressure tyre's position, and attaches an UnderPressureClickListener holding that
 * header. The context field comes from the constructor and is then reassigned from each new view
 * holder's item view; binding needs it for resources and the click listener needs it to start an
 * activity.
 */
package app.tca.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.tca.model.ClsUnderPressureHeader;

import java.util.ArrayList;
import java.util.List;

public class UnderPressureAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsUnderPressureHeader> headers;

    public UnderPressureAdapter(Context context, List<ClsUnderPressureHeader> headers) {
        this.context = context;
        this.headers = headers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.tca.R.layout.rv_tca_under_pressure_header, parent, false);
        RecyclerView.ViewHolder viewHolder = new UnderPressureViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnderPressureViewHolder underPressureViewHolder = (UnderPressureViewHolder)holder;
        ClsUnderPressureHeader underPressure =  headers.get(position);
        underPressureViewHolder.unitText.setText(underPressure.getUnit_number());
        // The icon drawable is mutated, so this colour filter applies only to this row's
        // drawable.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_info).mutate();
        // SRC_IN keeps the icon's shape and replaces its colour with the rejected colour.
        drawable.setColorFilter(context.getResources().getColor(R.color.rejected), PorterDuff.Mode.SRC_IN);
        underPressureViewHolder.warningIcon.setImageDrawable(drawable);
        // With no under pressure tyres the message is cleared, so a recycled row does not keep
        // its previous text.
        if(underPressure.getUnder_tyre().size() > 0){
            // Only positions are collected; other fields of each under pressure entry are not
            // shown.
            ArrayList<String> text = new ArrayList<>();
            for(int i = 0; i < underPressure.getUnder_tyre().size(); i++){
                text.add(underPressure.getUnder_tyre().get(i).getPosition());
            }
            // Positions are joined with ", " in list order, so positions 1 and 3 give "Position 1,
            // 3 Under Pressure".
            String join = TextUtils.join(", ", text);
            underPressureViewHolder.messageText.setText("Position " + join + " Under Pressure");
        } else {
            underPressureViewHolder.messageText.setText("");
        }
        // A new listener per bind replaces the one a recycled row held, so a tap always opens the
        // header now shown.
        underPressureViewHolder.rowLayout.setOnClickListener(new UnderPressureClickListener(this, underPressure));
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }

    public class UnderPressureViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout rowLayout;
        public TextView unitText, messageText;
        public ImageView warningIcon;
        public UnderPressureViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            rowLayout = itemView.findViewById(com.calnovik.onepama.tca.R.id.linear_row_tyre_bck_detail);
            unitText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_unit);
            warningIcon = itemView.findViewById(com.calnovik.onepama.tca.R.id.iv_under_pressure);
            messageText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_under_pressure);
        }
    }
}
