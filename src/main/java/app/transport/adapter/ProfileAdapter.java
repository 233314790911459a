/*
 * Lists profiles as cards showing each profile's description and its code after a "Kode Profile :
 * " label. Each card gets a click listener holding this adapter and the card's position. The list
 * passed to the constructor is kept by reference, and the row count follows its current size.
 */
package app.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsProfileTransman;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsProfileTransman.Profile> profiles;

    /**
     * The list is stored as given, so changes the caller makes appear after the next notify.
     */
    public ProfileAdapter(Context context, List<ClsProfileTransman.Profile> profiles) {
        this.profiles = profiles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileViewHolder profileViewHolder = (ProfileViewHolder) holder;


        profileViewHolder.textProfileDesc.setText(profiles.get(position).getProfile());
        // The label and the code are joined in a builder. Code "P01" gives "Kode Profile : P01".
        profileViewHolder.textProfile.setText(ViewUtils.newBuilder("Kode Profile : ").append(profiles.get(position).getProfile_code()).toString());

        // The listener stores the position from this bind. A card refers to the right profile only
        // if it is rebound after the list changes.
        profileViewHolder.cardPermission.setOnClickListener(new AddTahuClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_view_profile_transman, parent, false);
        return new ProfileViewHolder(v);
    }


    /**
     * Finds the card and its two text views once per created holder.
     */
    public class ProfileViewHolder extends RecyclerView.ViewHolder {
        public CardView cardPermission;
        public TextView textProfile, textProfileDesc;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            cardPermission = itemView.findViewById(R.id.cv_my_permission);
            textProfile = itemView.findViewById(R.id.tv_profile);
            textProfileDesc = itemView.findViewById(R.id.tv_profile_desc);
        }
    }
}
