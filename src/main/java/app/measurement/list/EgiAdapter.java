/*
 * Lists equipment entries from a fixed list, one row each with a name and a picture chosen from
 * the entry's image keyword. Clicking a row hands this adapter and the row position to
 * EgiItemClickListener, which reads the same list at click time to start the next screen.
 */
package app.measurement.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsListEgi;

import java.util.ArrayList;

public class EgiAdapter extends RecyclerView.Adapter {

    public Context context;

    public final ArrayList<ClsListEgi> egis;

    public EgiAdapter(Context context, ArrayList<ClsListEgi> egis) {
        this.egis = egis;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the position it was
        // first bound to; this matters because the picture below is set in only two cases.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return egis.size();
    }

    public static class EgiViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView profileImage;

        public EgiViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_egi);
            profileImage = itemView.findViewById(R.id.image_profile);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EgiViewHolder viewHolder = (EgiViewHolder) holder;

        // The same name is sent as the header extra when the row is clicked.
        viewHolder.titleView.setText(egis.get(position).getName_egi());

        // The keyword is matched without regard to case: "grader" or "dozer" picks the matching
        // drawable, and any other keyword leaves the picture as the layout inflated it.
        if (egis.get(position).getImage().equalsIgnoreCase("grader")) {
            viewHolder.profileImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.grader_unit));
        } else if (egis.get(position).getImage().equalsIgnoreCase("dozer")) {
            viewHolder.profileImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.dozer_unit));
        }

        // A new listener on each bind fixes the position; at click time it looks up egis by that
        // index.
        viewHolder.itemView.setOnClickListener(new EgiItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_egi, parent, false);
        return new EgiViewHolder(view);
    }

}
