/*
 * Binds a list of District items to cards that show the district name. Each bind gives the card a
 * DistrictClickListener that holds this adapter and that row's district, and the listener uses the
 * adapter's public context to open the forecast screen.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.weather_forecast.R;
import com.calnovik.weather_forecast.model.District;

import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so changes to it need
     * a notify call to show up.
     */
    public List<District> districts;

    public DistrictAdapter(Context context, List<District> districts) {
        this.context = context;
        this.districts = districts;
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DistrictViewHolder mHolder = (DistrictViewHolder)holder;
        final District district = districts.get(position);

        mHolder.nameText.setText(district.getDistrict());

        // A new listener is attached on every bind, so a recycled card always opens the district
        // now bound to it, not the one it showed before.
        mHolder.cardView.setOnClickListener(new DistrictClickListener(DistrictAdapter.this, district));

        }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, which the click listener also uses to start the
        // activity.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_district, parent, false);
        return new DistrictViewHolder(v);
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CardView cardView;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvDistrict);
            cardView = itemView.findViewById(R.id.btnDistrict);

        }
    }
}
