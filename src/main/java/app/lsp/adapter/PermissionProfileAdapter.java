/*
 * Lists the user's permission profiles as cards. Tapping one hands the row's position to
 * ProfileSelectListener, which applies that profile to LSPActivity and stores it. Each row shows
 * the profile description and the numeric profile code after a "Kode Profile : " label.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.model.ClsMyPermissionProfile;
import com.calnovik.onepama.ocel_lsp.R;

import app.text.ViewUtils;

import java.util.List;

public class PermissionProfileAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * ProfileSelectListener reads this list using the position it captured at bind time.
     */
    public List<ClsMyPermissionProfile> items;

    public PermissionProfileAdapter(Context context, List<ClsMyPermissionProfile> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holdder, int position) {
        PermissionProfileViewHolder holder = (PermissionProfileViewHolder) holdder;
        holder.profileDesc.setText(items.get(position).getProfile_desc());
        // The code is an int turned into text; for example, profile 2 shows as "Kode Profile : 2".
        holder.profile.setText(new StringBuilder("Kode Profile : ").append(String.valueOf(items.get(position).getProfile())).toString());
        // A new listener on each bind holds this row's position.
        holder.cardView.setOnClickListener(new ProfileSelectListener(PermissionProfileAdapter.this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_my_permission, parent, false);
        return new PermissionProfileViewHolder(view);
    }

    /**
     * Holds the card and both labels, looked up once when the row view is created.
     */
    public class PermissionProfileViewHolder extends RecyclerView.ViewHolder {

        public TextView profile, profileDesc;
        public CardView cardView;

        public PermissionProfileViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cv_my_permission);
            profile = view.findViewById(R.id.tv_profile);
            profileDesc = view.findViewById(R.id.tv_profile_desc);
        }
    }
}
