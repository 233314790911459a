/*
 * Shows pump lines as expandable rows. Each row has a header with line code, equipment and sensor
 * status, and a nested list of pump cards built from getAllewacs() on every bind. onBindViewHolder
 * clears and refills the nested layout, then attaches toggle listeners to the arrow and the
 * header. The open or closed state lives in the single adapter field expanded, which the toggles
 * read and flip.
 */
package app.monitor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.reids.model.ClsDashDetailPump;
import com.calnovik.reids.model.ClsDashDetailPumpAll;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PumpAdapter extends RecyclerView.Adapter {

    //region variables
    public Context context;
    public List<ClsDashDetailPumpAll> pumps;
    /**
     * One flag serves the whole adapter, not one per row: a toggle on any row reads and flips this
     * same value.
     */
    public boolean expanded = false;
    //endregion variables

    public PumpAdapter(Context context, List<ClsDashDetailPumpAll> pumps) {
        this.context = context;
        this.pumps = pumps;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(com.calnovik.onepama.reids.R.layout.view_rv_ids_dashboard_pump, parent, false);
        return new PumpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PumpViewHolder pumpHolder = (PumpViewHolder) holder;
        final ClsDashDetailPumpAll all = pumps.get(position);
        pumpHolder.lineCode.setText(all.getLine_code());
        pumpHolder.equipment.setText(all.getEquipment_id());
        pumpHolder.debit.setText(String.format("", all.getActual_debit()));

        // A null sensor status goes straight to the red close icon without calling equals; a
        // non-null status is compared against a fixed value in the inner branch.
        if(all.getStatus_sensor() != null) {
            if(all.getStatus_sensor().equals("")){
                pumpHolder.statusIcon.setImageDrawable(context.getDrawable(R.drawable.ic_check));
                pumpHolder.statusIcon.setCircleBackgroundColor(Color.GREEN);
            } else {
                pumpHolder.statusIcon.setImageDrawable(context.getDrawable(R.drawable.ic_close));
                pumpHolder.statusIcon.setCircleBackgroundColor(Color.RED);
            }
        } else{
            pumpHolder.statusIcon.setImageDrawable(context.getDrawable(R.drawable.ic_close));
            pumpHolder.statusIcon.setCircleBackgroundColor(Color.RED);
        }
        

        // Holders are recycled, so the nested cards from the row this holder showed before must be
        // removed before this row's cards are added; otherwise they would pile up.
        pumpHolder.subviewLayout.removeAllViews();
        for (final ClsDashDetailPump pump : all.getAllewacs()){
            // Each card is inflated fresh with no parent and is attached only by addView below, so
            // its view lookups run on the card itself.
            CardView card = (CardView) View.inflate(context, com.calnovik.onepama.reids.R.layout.subview_rv_ids_dashboard_pump, null);
            CircleImageView statusImage = card.findViewById(com.calnovik.onepama.reids.R.id.imgStatus);
            TextView tvPumpName = card.findViewById(com.calnovik.onepama.reids.R.id.tvNamaPump);
            TextView tvLineBooster = card.findViewById(com.calnovik.onepama.reids.R.id.tvLineBooster);
            TextView tvEgi = card.findViewById(com.calnovik.onepama.reids.R.id.tvEgi);
            TextView tvPa = card.findViewById(com.calnovik.onepama.reids.R.id.tvPA);
            TextView tvUa = card.findViewById(com.calnovik.onepama.reids.R.id.tvUA);
            
            tvPumpName.setText(pump.getPump_name());
            tvLineBooster.setText(pump.getLine_booster());
            tvEgi.setText(pump.getEgi());
            tvPa.setText(String.format("", pump.getActual_pa()));
            tvUa.setText(String.format("", pump.getActual_ua()));

            // Pump status maps to three looks: READY is a green check, BREAKDOWN a red cross, and
            // any other value a yellow check. getPump_status() must be non-null because equals is
            // called on it.
            if(pump.getPump_status().equals("READY")){
                statusImage.setImageDrawable(context.getDrawable(R.drawable.ic_check));
                statusImage.setCircleBackgroundColor(Color.GREEN);
            } else if(pump.getPump_status().equals("BREAKDOWN")){
                statusImage.setImageDrawable(context.getDrawable(R.drawable.ic_close));
                statusImage.setCircleBackgroundColor(Color.RED);
            } else{
                statusImage.setImageDrawable(context.getDrawable(R.drawable.ic_check));
                statusImage.setCircleBackgroundColor(Color.YELLOW);
            }
            pumpHolder.subviewLayout.addView(card);

            // When expanded is true, the toggle hides the cards and turns the arrow to 90 degrees;
            // otherwise it shows them and turns the arrow to 270. It then inverts the flag. These
            // listeners are set again on each pass of the loop, and each one replaces the one
            // before.
            pumpHolder.collapseButton.setOnClickListener(v -> {
                if(expanded){
                    pumpHolder.subviewLayout.setVisibility(View.GONE);
                    pumpHolder.collapseButton.setRotation((float) 90);
                    expanded = false;
                } else{
                    pumpHolder.subviewLayout.setVisibility(View.VISIBLE);
                    pumpHolder.collapseButton.setRotation((float) 270);
                    expanded = true;
                }
            });
            
            // Gives the whole header row the same toggle as the arrow, so a tap anywhere on the
            // header opens or closes the cards.
            pumpHolder.pumpLayout.setOnClickListener(v -> {
                if(expanded){
                    pumpHolder.subviewLayout.setVisibility(View.GONE);
                    pumpHolder.collapseButton.setRotation((float) 90);
                    expanded = false;
                } else {
                    pumpHolder.subviewLayout.setVisibility(View.VISIBLE);
                    pumpHolder.collapseButton.setRotation((float) 270);
                    expanded = true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return pumps.size();
    }

    //region classes
    public class PumpViewHolder extends RecyclerView.ViewHolder {

        //region variables
        public CircleImageView statusIcon;
        public TextView lineCode, equipment, debit;
        public ImageView collapseButton;
        /**
         * subviewLayout holds the nested pump cards and is the view the toggle shows or hides;
         * pumpLayout is the tappable header.
         */
        public LinearLayout subviewLayout, pumpLayout;
        //endregion variables

        public PumpViewHolder(View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(com.calnovik.onepama.reids.R.id.imgStatus);
            collapseButton = itemView.findViewById(com.calnovik.onepama.reids.R.id.btnCollapse);
            lineCode = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvLineCode);
            equipment = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvEquipment);
            debit = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvDebit);
            subviewLayout = itemView.findViewById(com.calnovik.onepama.reids.R.id.lnr_subview);
            pumpLayout = itemView.findViewById(com.calnovik.onepama.reids.R.id.lnr_pump);
        }
    }
    //endregion classes
}
