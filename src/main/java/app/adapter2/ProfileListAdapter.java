package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.user.Profile;
import com.calnovik.cdo.views.cdoMain;
import com.calnovik.onepama.cdo.R;

import java.util.List;

/**
 * The CDO profiles of the user on the profile picker (cdoMain's user list): a tapped profile opens
 * the CDO home for it, with the profile's id and name as the "profileId" and "profileName" extras
 * that CdoMenuHome reads (ProfileClickListener).
 */
public class ProfileListAdapter extends RecyclerView.Adapter<ProfileListAdapter.ProfileViewHolder> {
    public final cdoMain main;
    public final Context context;
    public final List<Profile> profiles;

    public ProfileListAdapter(cdoMain main, List<Profile> profiles) {
        this.main = main;
        this.context = main;
        this.profiles = profiles;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProfileViewHolder(LayoutInflater.from(main).inflate(R.layout.view_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        Profile profile = profiles.get(position);
        holder.userText.setText(profile.getPROFILE_DESC());
        holder.itemView.setOnClickListener(new ProfileClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return profiles == null ? 0 : profiles.size();
    }

    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final TextView userText;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            userText = itemView.findViewById(R.id.tvUser);
        }
    }
}
