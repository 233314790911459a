/*
 * Shows a list of Timeline entries in a RecyclerView as HTML-formatted text, one row per entry. It
 * uses the same row layout as DetailTimelineAdapter but a different item model.
 */
package app.flus.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flus.model.Timeline;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter {

    public List<Timeline> items = new ArrayList<>();
    public Context context;

    public TimelineAdapter(Context context, List<Timeline> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which replaces the empty default; the adapter
        // holds that list itself, not a copy.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimelineHolder h = (TimelineHolder) holder;

        // The compact-mode overload exists only from API 24; below that, the one-argument form is
        // the only choice.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            h.contentText.setText(Html.fromHtml(items.get(position).getContent(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            h.contentText.setText(Html.fromHtml(items.get(position).getContent()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_timeline_flus, parent, false);
        return new TimelineHolder(view);
    }

    public class TimelineHolder extends RecyclerView.ViewHolder {

        public TextView contentText;

        public TimelineHolder(View v) {
            super(v);

            // Only the content TextView is kept; each bind passes that row's content string
            // through Html.fromHtml.
            contentText = v.findViewById(R.id.tvIndex);
            View viewHorizontal = v.findViewById(R.id.view_garis_bawah);

        }
    }
}
