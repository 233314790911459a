/*
 * Lists districts as cards in a RecyclerView and, on a tap, hands a district-scoped string to
 * ModuleLauncher. onCreateViewHolder inflates the dashboard row, and onBindViewHolder fills the
 * name, hides the status and title views that the shared layout also carries, and wires the click.
 * The string reads the static ReIDSHome.sessionToken when the tap happens, so it holds whatever
 * UserCategoryCallback last stored there.
 */
package app.monitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;

import com.calnovik.onepama.reids.R;
import com.calnovik.reids.activity.ReIDSHome;
import com.calnovik.reids.model.ClsSumpDistrict;

import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter {

    //region variables
    public Context context;
    public List<ClsSumpDistrict> districts;
    //endregion variables

    public DistrictAdapter(Context context, List<ClsSumpDistrict> districts) {
        this.context = context;
        this.districts = districts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rv_ids_dashboard, parent, false);
        return new DistrictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DistrictViewHolder districtHolder = (DistrictViewHolder) holder;
        final ClsSumpDistrict distr = districts.get(position);
        districtHolder.districtName.setText(distr.getDistrict());
        // The row layout is shared with DistrictStatusAdapter, which shows these views; this list
        // needs only the name, so both views are hidden on every bind.
        districtHolder.status.setVisibility(View.GONE);
        districtHolder.title.setVisibility(View.GONE);

        districtHolder.card.setOnClickListener(v -> {
            // The launch string is the token, then the marker #district~, then the district name;
            // for token T and district A it is T#district~A.
            new ModuleLauncher(context, new StringBuilder("")
                    .append(ReIDSHome.sessionToken).append("#district~")
                    .append(distr.getDistrict()).toString());
        });
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    //region classes
    public class DistrictViewHolder extends RecyclerView.ViewHolder {

        //region variables
        public TextView title, districtName, status;
        public CardView card;
        //endregion variables

        public DistrictViewHolder(View itemView) {
            super(itemView);
            districtName = itemView.findViewById(R.id.tvDistrict);
            status = itemView.findViewById(R.id.tvStatus);
            title = itemView.findViewById(R.id.tvTitle);
            card = itemView.findViewById(R.id.btnDistrict);
        }
    }
    //endregion classes
}
