/*
 * Shows timeline entries in a RecyclerView, one TextView per row, parsing each entry's content as
 * HTML into styled text.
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

import com.calnovik.general.jiep.flus.model.DetailTaskListIndirect;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class DetailTimelineAdapter extends RecyclerView.Adapter {

    public List<DetailTaskListIndirect.TimeLine> items = new ArrayList<>();
    public Context context;

    public DetailTimelineAdapter(Context context, List<DetailTaskListIndirect.TimeLine> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailTimelineHolder h = (DetailTimelineHolder) holder;

        // From API 24 the flags overload is used in compact mode, which separates block elements
        // with single line breaks; older devices only have the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            h.contentText.setText(Html.fromHtml(items.get(position).getContent(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            h.contentText.setText(Html.fromHtml(items.get(position).getContent()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same view_timeline_flus row layout as TimelineAdapter.
        View view = LayoutInflater.from(context).inflate(R.layout.view_timeline_flus, parent, false);
        return new DetailTimelineHolder(view);
    }

    public class DetailTimelineHolder extends RecyclerView.ViewHolder {

        public TextView contentText;

        public DetailTimelineHolder(View v) {
            super(v);

            // Only tvIndex is kept, and each bind refills it with the parsed content.
            contentText = v.findViewById(R.id.tvIndex);
            View viewHorizontal = v.findViewById(R.id.view_garis_bawah);

        }
    }
}
