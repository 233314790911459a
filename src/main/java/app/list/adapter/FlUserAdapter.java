/*
 * Shows ClsFlProfile entries with NAMA, NRP, Deskripsi_ID and DISTRIK, and wires each row's delete
 * layout to a UserDeleteClickListener for that profile. The adapter keeps no filter or selection;
 * the constructor's list is displayed directly by position.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsFlProfile;
import com.calnovik.onepama.general.R;

import java.util.List;

public class FlUserAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * Indexed by bind position. Whoever changes it must call a notify method before the rows
     * redraw.
     */
    public List<ClsFlProfile> profiles;

    public FlUserAdapter(Context context, List<ClsFlProfile> profiles)
    {
        this.context = context;
        this.profiles = profiles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_fl_user, parent, false);
        return new FlUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        FlUserViewHolder flHolder = (FlUserViewHolder) holder;

        ClsFlProfile profile = profiles.get(position);

        flHolder.namaText.setText(profile.getNAMA());
        flHolder.nrpText.setText(profile.getNRP());
        flHolder.profileText.setText(profile.getDeskripsi_ID());
        flHolder.distrikText.setText(profile.getDISTRIK());

        // A new listener on each bind ties the delete tap to this position's profile.
        // UserDeleteClickListener casts context to AddUserActivity, so this adapter must be built
        // with that activity.
        flHolder.deleteLayout.setOnClickListener(new UserDeleteClickListener(this, profile));
    }

    @Override
    public int getItemCount()
    {
        return profiles.size();
    }

    public class FlUserViewHolder extends RecyclerView.ViewHolder
    {
        public TextView namaText, nrpText, profileText, distrikText;
        /**
         * R.id.delete must be a RelativeLayout in item_fl_user, or the assignment in the
         * constructor throws ClassCastException.
         */
        public RelativeLayout deleteLayout;

        public FlUserViewHolder(@NonNull View itemView)
        {
            super(itemView);

            namaText = itemView.findViewById(R.id.nama);
            nrpText = itemView.findViewById(R.id.nrp);
            profileText = itemView.findViewById(R.id.profile);
            deleteLayout = itemView.findViewById(R.id.delete);
            distrikText = itemView.findViewById(R.id.distrik);
        }
    }
}
