/*
 * Lists districts with a sump status badge and opens ReIDSDistrictPage for the tapped district.
 * The layout and view ids come from the reids resource class, while the badge drawables come from
 * the onepama resource class. onBindViewHolder fills the name and status text, styles the badge,
 * and sets a click listener that captures that row's district.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.reids.activity.ReIDSDistrictPage;
import com.calnovik.reids.model.ClsSumpDistrict;

import java.util.List;

public class DistrictStatusAdapter extends RecyclerView.Adapter {

    //region variables
    public Context context;
    public List<ClsSumpDistrict> districts;
    //endregion variables

    public DistrictStatusAdapter(Context context, List<ClsSumpDistrict> districts) {
        this.context = context;
        this.districts = districts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.calnovik.onepama.reids.R.layout.view_rv_ids_dashboard, parent, false);
        return new DistrictStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DistrictStatusViewHolder districtHolder = (DistrictStatusViewHolder) holder;
        final ClsSumpDistrict distr2 = districts.get(position);
        districtHolder.districtName.setText(distr2.getDistrict());
        // getStatus_sump() must be non-null here, because the equals check below is called on the
        // value it returns.
        districtHolder.status.setText(distr2.getStatus_sump());

        // Only the exact text AMAN gets btn_bg1 with white text; every other status, including a
        // different case such as aman, gets btn_bg4 with black text. Both branches set both
        // properties, so a recycled holder never keeps the previous row's styling.
        if(distr2.getStatus_sump().equals("AMAN")){
            districtHolder.status.setBackgroundResource(R.drawable.btn_bg1);
            districtHolder.status.setTextColor(Color.WHITE);
        } else {
            districtHolder.status.setBackgroundResource(R.drawable.btn_bg4);
            districtHolder.status.setTextColor(Color.BLACK);
        }

        districtHolder.button.setOnClickListener(v -> {
            Intent intent = new Intent(context, ReIDSDistrictPage.class);
            // The page gets a header such as IDS: A for district A, plus the bare district name
            // under the district key.
            intent.putExtra("header", String.format("IDS: %s", distr2.getDistrict()));
            intent.putExtra("district", distr2.getDistrict());
            context.startActivity(intent);
            
        });
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    //region classes
    public class DistrictStatusViewHolder extends RecyclerView.ViewHolder {

        //region variables
        public TextView districtName, status;
        public CardView button;
        //endregion variables

        public DistrictStatusViewHolder(View itemView) {
            super(itemView);
            districtName = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvDistrict);
            status = itemView.findViewById(com.calnovik.onepama.reids.R.id.tvStatus);
            button = itemView.findViewById(com.calnovik.onepama.reids.R.id.btnDistrict);
        }
    }
    //endregion classes
}
