/*
 * Lists sumps with their capacity and elevation figures and a safety status badge, and offers two
 * taps per row. onBindViewHolder fills every text view from one ClsSumpDashReal and styles the
 * badge. It then wires a sump tap that opens ReIDSDashDetailSump with the whole model, and a pump
 * tap that opens ReIDSDashDetailPump with the district and sump name.
 */
package app.monitor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.reids.activity.ReIDSDashDetailPump;
import com.calnovik.reids.activity.ReIDSDashDetailSump;
import com.calnovik.reids.model.ClsSumpDashReal;

import java.util.List;

public class SumpAdapter extends RecyclerView.Adapter {

    //region variables
    public Context context;
    public List<ClsSumpDashReal> sumps;
    //endregion variables

    public SumpAdapter(Context context, List<ClsSumpDashReal> sumps) {
        this.context = context;
        this.sumps = sumps;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.calnovik.onepama.reids.R.layout.view_rv_ids_dashboard_sump, parent, false);
        return new SumpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SumpViewHolder sumpHolder = (SumpViewHolder) holder;
        // Both click lambdas capture this row's model; a later bind of the same holder sets new
        // listeners for the new row.
        final ClsSumpDashReal sump = sumps.get(position);
        sumpHolder.sumpName.setText(sump.getNama_sump());
        sumpHolder.status.setText(sump.getStatus_aman());
        sumpHolder.catchmentArea.setText(String.format("", sump.getCatchment_area_sump()));
        sumpHolder.designPlan.setText(String.format("", sump.getDesign_plan()));
        sumpHolder.designActual.setText(String.format("", sump.getDesign_actual()));
        sumpHolder.capacityLeft.setText(String.format("", sump.getSisa_kapasitas()));
        sumpHolder.achievementSump.setText(String.format("", sump.getActual_pa()));
        sumpHolder.endurance.setText(String.format("", sump.getKetahanan_sump()));
        sumpHolder.elevationWater.setText(String.format("", sump.getElevasi_akhir()));
        sumpHolder.elevationSludge.setText(String.format("", sump.getElevasi_lumpur()));
        sumpHolder.height.setText(String.format("", sump.getElevasi_sisa_air()));
        sumpHolder.linePump.setText(String.format("", sump.getJumlah_line()));

        // Only the exact text AMAN gets btn_bg1 with white text; anything else gets btn_bg4 with
        // black text. Both branches set the background and the text colour, so a recycled holder
        // does not keep old styling. getStatus_aman() must be non-null for equals to run.
        if(sump.getStatus_aman().equals("AMAN")){
            sumpHolder.status.setBackgroundResource(R.drawable.btn_bg1);
            sumpHolder.status.setTextColor(Color.WHITE);
        } else {
            sumpHolder.status.setBackgroundResource(R.drawable.btn_bg4);
            sumpHolder.status.setTextColor(Color.BLACK);
        }
        
        sumpHolder.sumpButton.setOnClickListener(v -> {
            Intent intent = new Intent(context, ReIDSDashDetailSump.class);
            intent.putExtra("header", String.format("IDS: Detail Sump %s", sump.getNama_sump()));
            // The whole model goes into the intent, so ClsSumpDashReal must be Serializable or
            // Parcelable for this putExtra overload to compile.
            intent.putExtra("dash_realtime", sump);
            context.startActivity(intent);
        });
        
        sumpHolder.pumpButton.setOnClickListener(v -> {
            Intent intent = new Intent(context, ReIDSDashDetailPump.class);
            // The pump screen gets the same header text as the sump screen, such as IDS: Detail
            // Sump S1 for sump S1. It receives only the district and the sump name, not the full
            // model.
            intent.putExtra("header", String.format("IDS: Detail Sump %s", sump.getNama_sump()));
            intent.putExtra("district", sump.getDistrict());
            intent.putExtra("sump", sump.getNama_sump());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return sumps.size();
    }

    //region classes
    public class SumpViewHolder extends RecyclerView.ViewHolder {

        //region variables
        public TextView sumpName, status,
                catchmentArea, designPlan, designActual,
                capacityLeft, endurance, elevationWater,
                elevationSludge, height, linePump,
                achievementSump, sumpButton, pumpButton;
        //endregion variables

        public SumpViewHolder(View itemView) {
            // Every view is looked up once here, when a row is inflated, and each bind only sets
            // values on these cached references.
            super(itemView);
            sumpName = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvNamaSump);
            status = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvStatus);
            catchmentArea = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvCatchment);
            designPlan = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvDesign);
            designActual = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvActual);
            capacityLeft = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvKapasitas);
            achievementSump = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvAchSump);
            endurance = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvKetahanan);
            elevationWater = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvElevasiAir);
            elevationSludge = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvElevasiLumpur);
            height = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvKetinggian);
            linePump = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvLinePompa);
            // The sump and pump buttons are plain TextViews from the row layout that act as tap
            // targets.
            sumpButton = itemView.findViewById(com.calnovik.onepama.reids.R.id.btnSump);
            pumpButton = itemView.findViewById(com.calnovik.onepama.reids.R.id.btnPump);
        }
    }
    //endregion classes
}
