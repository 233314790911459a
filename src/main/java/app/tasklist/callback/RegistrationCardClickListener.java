package app.tasklist.callback;

import android.content.Intent;
import android.view.View;

import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;
import com.calnovik.cdo.views.menu.taskList.TaskListAtasanMenu;

/**
 * The sel registration card: opens the outstanding sel registrations (list type "ApprovalRegistrasi");
 * the menu reloads its counts when the list returns (request code 4).
 */
public class RegistrationCardClickListener implements View.OnClickListener {
    public final TaskListAtasanMenu menu;

    public RegistrationCardClickListener(TaskListAtasanMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(menu, TaskListAtasanList.class);
        intent.putExtra("tipe", "ApprovalRegistrasi");
        menu.startActivityForResult(intent, menu.requestCode);
    }
}
