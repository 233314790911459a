/*
 * Shows ClsMETAttendance entries as one text line each, with nrp and jamhadir joined by a spaced
 * dash, and lets a MeetingAttendanceFilter narrow them. allItems keeps the full list and
 * filteredItems is what the rows show; both start as the same list, and the filter's
 * publishResults reassigns filteredItems. Each bound row gets a MeetingAttendanceClickListener
 * with that row's model.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsMETAttendance;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MeetingAttendanceAdapter extends RecyclerView.Adapter implements Filterable
{
    public MeetingAttendanceListener listener;

    public List<ClsMETAttendance> filteredItems;
    public List<ClsMETAttendance> allItems;

    public View rowView;

    public MeetingAttendanceAdapter(List<ClsMETAttendance> list, MeetingAttendanceListener listener)
    {
        this.filteredItems = this.allItems = list;
        this.listener = listener;
    }

    /**
     * Leaves listener null, so each row's click listener receives null.
     */
    public MeetingAttendanceAdapter(Context context, List<ClsMETAttendance> list)
    {
        this.allItems = this.filteredItems = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_ruang_meeting, parent, false);
        return new MeetingAttendanceViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        MeetingAttendanceViewHolder item = (MeetingAttendanceViewHolder) holder;

        // Example: nrp "123" and jamhadir "08:00" show as "123   -   08:00", with three spaces on
        // each side of the dash.
        item.nrpText.setText(this.filteredItems.get(position).getNrp()+"   -   "+this.filteredItems.get(position).getJamhadir());

        ClsMETAttendance model = this.filteredItems.get(position);
        // The click binds to the bound holder's itemView.
        holder.itemView.setOnClickListener(new MeetingAttendanceClickListener(this, listener, model));
    }

    @Override
    public int getItemCount()
    {
        // Counts filteredItems, so the count drops while a filter is applied; a null list from
        // either constructor throws here.
        return this.filteredItems.size();
    }

    @Override
    public Filter getFilter()
    {
        // A new filter on each call, bound to this adapter.
        return new MeetingAttendanceFilter(this);
    }

    public class MeetingAttendanceViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nrpText;

        public MeetingAttendanceViewHolder(View itemView)
        {
            super(itemView);

            Context context = itemView.getContext();

            nrpText = itemView.findViewById(R.id.txt_field);
        }
    }

    public interface MeetingAttendanceListener
    {

    }
}
