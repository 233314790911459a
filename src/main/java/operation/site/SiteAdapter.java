/*
 * Lists operation entries by district code, with plan, actual and achievement percentage. Each
 * district label is underlined and clickable, opening the period screen for that entry through
 * SiteClickListener. Entries whose category is "sr" hide the achievement frame.
 */
package operation.site;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.operation.R;
import com.calnovik.operation.model.ClsOperation;

import app.text.ViewUtils;

import java.util.List;

public class SiteAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsOperation> items;

    public SiteAdapter(Context context, List<ClsOperation> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Looks up the row's text views and frame once per inflated row.
     */
    public class SiteViewHolder extends RecyclerView.ViewHolder {

        public TextView siteText, planText, actualText, achievementText;
        public FrameLayout frameAch;

        public SiteViewHolder(View itemView) {
            super(itemView);

            Context view = itemView.getContext();

            siteText = itemView.findViewById(R.id.site);
            planText = itemView.findViewById(R.id.plan);
            actualText = itemView.findViewById(R.id.actual);
            achievementText = itemView.findViewById(R.id.achievement);
            frameAch = itemView.findViewById(R.id.frame_ach);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        SiteViewHolder siteHolder = (SiteViewHolder) holder;

        siteHolder.siteText.setText(items.get(position).getDstrct_code());
        // ORing keeps the existing paint flags and adds underline, so repeating it on each bind
        // changes nothing further.
        siteHolder.siteText.setPaintFlags(siteHolder.siteText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Each bind sets a new listener with the current position, replacing the one a recycled
        // row carried.
        siteHolder.siteText.setOnClickListener(new SiteClickListener(this, position));

        siteHolder.planText.setText(String.valueOf(items.get(position).getPlan()));
        siteHolder.actualText.setText(String.valueOf(items.get(position).getActual()));
        // For example, an achievement of 92 becomes "92%".
        siteHolder.achievementText.setText(String.valueOf(items.get(position).getAchievement())+"%");

        // The match ignores case, and getKategori must be non-null here.
        if (items.get(position).getKategori().toLowerCase().equals("sr")){
            // Other rows show the frame again, so a recycled row does not keep it hidden.
            siteHolder.frameAch.setVisibility(View.GONE);
        } else {
            siteHolder.frameAch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated unattached, because RecyclerView attaches rows itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_operation_site, parent, false);

        return new SiteViewHolder(view);
    }
}
