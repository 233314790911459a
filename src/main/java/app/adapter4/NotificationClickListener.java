package app.adapter4;

import android.view.View;

/**
 * Click handler attached to every notification row; it holds no state and its onClick body is
 * empty, so a tap changes nothing.
 */
public class NotificationClickListener implements View.OnClickListener {


    public NotificationClickListener(final NotificationAdapter adapter) {
    }

    @Override
    public void onClick(View view) {

    }
}
