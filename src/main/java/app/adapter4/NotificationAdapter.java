/*
 * RecyclerView adapter for the notification list. Each row shows the title, the message and a send
 * time formatted by ApiContainer. The title is bold while the notification has no read time.
 * NotificationFilter narrows shownNotifications by title or message while allNotifications keeps
 * the full list, and each row gets a NotificationClickListener.
 */
package app.adapter4;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.tma.R;
import com.calnovik.tma.model.ClsNotificationTMA;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Full list that the filter searches; the constructor makes it the same list object as
     * shownNotifications.
     */
    public List<ClsNotificationTMA> allNotifications;
    /**
     * Rows that are currently bound and counted; NotificationFilter.publishResults replaces this
     * list.
     */
    public List<ClsNotificationTMA> shownNotifications;

    public NotificationAdapter(Context context, List<ClsNotificationTMA> items) {
        this.shownNotifications = items;
        this.allNotifications = shownNotifications;
    }

    @Override
    public int getItemCount() {
        return shownNotifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;
        ClsNotificationTMA myNotifications = shownNotifications.get(position);
        row.titleText.setText(myNotifications.getTitle());
        row.descText.setText(myNotifications.getMessage());

        // An empty or null read time is shown in bold. The else branch resets the title to NORMAL
        // so that a recycled holder does not keep the bold style from an earlier item.
        if (TextUtils.isEmpty(myNotifications.getReadtime())) {
            row.titleText.setTypeface(null, Typeface.BOLD);
        } else {
            row.titleText.setTypeface(null, Typeface.NORMAL);
        }

        // The time text is recomputed on every bind rather than stored, so a row that is drawn
        // again gets a freshly formatted value.
        String timeDisplay = ApiContainer.formatRelativeTime(myNotifications.getSendtime());
        row.timeText.setText(timeDisplay);

        row.container.setOnClickListener(new NotificationClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.item_tma_notification, parent, false));
    }

    @Override
    public Filter getFilter() {
        return new NotificationFilter(this);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView titleText, descText, timeText;

        public ViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.row_notification_container);
            titleText = v.findViewById(R.id.row_notification_title);
            timeText = v.findViewById(R.id.row_notification_time);
            descText = v.findViewById(R.id.row_notification_desc);
        }
    }
}
