/*
 * Shows coaching plan entries in a RecyclerView, one row per element of the public items list;
 * callers fill that list and then notify the adapter. onCreateViewHolder inflates the row layout,
 * and the holder looks up its six text views once. onBindViewHolder copies each entry's fields
 * into those views and reformats the due date for display. Rows get no click handling.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsCoachingku;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class CoachingkuAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the list shows no rows until a caller assigns or fills this list and
     * notifies the adapter.
     */
    public List<ClsCoachingku.Datum> items = new ArrayList<>();

    public CoachingkuAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CoachingkuViewHolder viewHolder = (CoachingkuViewHolder) holder;

        viewHolder.activity.setText(items.get(position).getActivity_plan());
        viewHolder.notes.setText(items.get(position).getCatatan());
        viewHolder.coaching.setText(items.get(position).getCoaching());
        // Parses the due date with an ISO-8601 pattern that carries a zone offset (XXX). It
        // rewrites the date as the full month name, a two-digit day and a four-digit year.
        viewHolder.dueDate.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ssXXX", "MMMM dd yyyy", items.get(position).getDue_date()));
        viewHolder.competency.setText(items.get(position).getKompetensi());
        viewHolder.item.setText(items.get(position).getItem_cnc());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.item_view_coachingku, parent, false);

        return new CoachingkuViewHolder(itemView);
    }

    /**
     * Holds the row's text views so that each bind only sets text and never searches the view tree
     * again.
     */
    public class CoachingkuViewHolder extends RecyclerView.ViewHolder {

        public TextView competency;
        public TextView coaching;
        public TextView item;
        public TextView activity;
        public TextView dueDate;
        public TextView notes;

        public CoachingkuViewHolder(View itemView) {
            super(itemView);

            competency = itemView.findViewById(R.id.tv_kompetensi);
            coaching = itemView.findViewById(R.id.tv_coaching);
            item = itemView.findViewById(R.id.tv_item);
            activity = itemView.findViewById(R.id.tv_activity);
            dueDate = itemView.findViewById(R.id.tv_duedate);
            notes = itemView.findViewById(R.id.tv_catatan);
        }
    }
}
