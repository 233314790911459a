/*
 * RecyclerView adapter that lists profiles, one row per entry, each labelled with its position
 * name and district. It has no filter. Tapping a row hands that profile to ProfileClickListener,
 * which uses context to reach the hosting ProfilesActivity.
 */
package app.adapter4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.table.tma.tbl_tma_profile;
import com.calnovik.onepama.tma.R;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter {

    /**
     * Must be a ProfilesActivity, because ProfileClickListener casts it to that type.
     */
    public Context context;
    public List<tbl_tma_profile> profiles;

    public ProfileAdapter(Context context, List<tbl_tma_profile> profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;

        tbl_tma_profile item = profiles.get(position);

        // Example: the position name "Mechanic" and the district "Site A" give "Mechanic - Site
        // A". String concatenation prints a null part as "null".
        String profile = item.getPositionname() + " - " + item.getDistrict();
        row.profileText.setText(profile);

        // The listener is rebuilt on each bind so that a recycled row always selects the profile
        // it currently shows.
        row.container.setOnClickListener(new ProfileClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.item_tma_profiles, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView profileText;
        public LinearLayout container;

        public ViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.content);
            profileText = v.findViewById(R.id.profile);
        }
    }
}
