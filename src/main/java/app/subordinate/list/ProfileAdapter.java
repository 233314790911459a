/*
 * Lists profile descriptions as cards. Tapping a card passes its position to ProfileClickListener,
 * which rebuilds the menu list for that profile. The caller supplies the description list, and the
 * adapter keeps it by reference; the context argument is not stored.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class ProfileAdapter extends RecyclerView.Adapter {

    /**
     * ProfileClickListener reads the tapped description from this list. It must not be null,
     * because getItemCount calls size on it.
     */
    public List<String> profileDescriptions;

    public ProfileAdapter(Context context, List<String> profileDesc) {
        this.profileDescriptions = profileDesc;
    }

    @Override
    public int getItemCount() {
        return profileDescriptions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProfileViewHolder viewHolder = (ProfileViewHolder) holder;

        viewHolder.description.setText(profileDescriptions.get(position));

        // Only the card receives the click listener; the rest of the item view does not.
        viewHolder.card.setOnClickListener(new ProfileClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.item_view_online_profile, parent, false);

        return new ProfileViewHolder(itemView);
    }

    public class ProfileViewHolder extends RecyclerView.ViewHolder {

        public TextView description;
        public CardView card;

        public ProfileViewHolder(View itemView) {
            super(itemView);

            // The clickable card is the view with id cv_my_permission.
            card = itemView.findViewById(R.id.cv_my_permission);
            TextView profile = itemView.findViewById(R.id.tv_profile);
            description = itemView.findViewById(R.id.tv_profile_desc);
        }
    }
}
