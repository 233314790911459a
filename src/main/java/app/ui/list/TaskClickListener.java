/*
 * Opens the ListRedirect screen for a tapped approval task, but only when the adapter reached
 * through the holder has appId "ap01", "ap02" or "ap03". Any other appId leaves the tap with no
 * effect. The intent carries the appId and the task's id, header text and notification key as
 * extras.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.ListRedirect;
import com.calnovik.general.model.ClsDetailTask;

public class TaskClickListener implements View.OnClickListener {
   public final ClsDetailTask task;
   public final ApprovalTaskAdapter.TaskHolder holder;

   public TaskClickListener(ApprovalTaskAdapter.TaskHolder holder, ClsDetailTask task) {
      this.holder = holder;
      this.task = task;
   }

   @Override
   public void onClick(View v) {
      // appId is read from the adapter when the tap happens and must be non-null, since equals is
      // called on it.
      if (holder.adapter.appId.equals("ap01") ||
              holder.adapter.appId.equals("ap02") ||
              holder.adapter.appId.equals("ap03")) {
         // The activity is started from the adapter's context, which must be set before a tap
         // arrives.
         Intent intent = new Intent(holder.adapter.context, ListRedirect.class);
         intent.putExtra("appid", holder.adapter.appId);
         intent.putExtra("id", task.getId());
         intent.putExtra("header", task.getText_header());
         intent.putExtra("notifKey", task.getNotif_key());
         holder.adapter.context.startActivity(intent);
      }
   }
}
