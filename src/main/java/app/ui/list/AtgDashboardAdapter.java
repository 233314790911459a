/*
 * Shows a list of ClsATGDashboard records in a RecyclerView, one rv_about_me row each. The first
 * text line holds the code unit and date, and the second holds the level and volume values
 * concatenated. A tap on a row goes through AtgDashboardClickListener, which is built with the
 * DashboardClickListener given at construction and the record bound there. The list is kept by
 * reference, so after the caller changes it, a notify call is needed before rows refresh.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsATGDashboard;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class AtgDashboardAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show, in display order; may be null, which getItemCount treats as an empty list.
     */
    public List<ClsATGDashboard> items;
    /**
     * Set to the row view most recently returned by onCreateViewHolder; onBindViewHolder attaches
     * its click listener to this field.
     */
    public View inflatedView;
    public DashboardClickListener listener;

    public AtgDashboardAdapter(List<ClsATGDashboard> ClsATGDashboard, DashboardClickListener listener)
    {
        this.items = ClsATGDashboard;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (items != null)
            count = items.size();
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardViewHolder mainHolder = (DashboardViewHolder) holder;
        // Code unit and date are joined with one space, so a unit and date both present read as
        // "unit date" on a single line.
        mainHolder.fieldText.setText(items.get(position).getCodeunit()+ " " + items.get(position).getTanggal());
        mainHolder.valueText.setText(ViewUtils.newBuilder("").append(items.get(position).getLevelmm()).append("").append(items.get(position).getLevelcm()).append("").append(items.get(position).getVolumecm()).toString());
        // The listener gets the record itself rather than the position, so it receives the object
        // that was bound here.
        inflatedView.setOnClickListener(new AtgDashboardClickListener(this,listener, items.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false);
        return new DashboardViewHolder(inflatedView);
    }

    /**
     * Caches the field and value text views so each bind avoids repeated view lookups.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder
    {
        public TextView fieldText;
        public TextView valueText;


        public DashboardViewHolder(View view) {
            super(view);

            Context context = itemView.getContext();
            fieldText = view.findViewById(R.id.txt_field);
            valueText = view.findViewById(R.id.txt_value);
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped record.
     */
    public interface DashboardClickListener
    {
        void onClick(ClsATGDashboard dashboard);
    }
}
