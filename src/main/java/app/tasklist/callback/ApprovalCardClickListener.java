package app.tasklist.callback;

import android.content.Intent;
import android.view.View;

import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;
import com.calnovik.cdo.views.menu.taskList.TaskListAtasanMenu;

/**
 * The risalah approval card: opens the outstanding risalah approvals (list type "ApprovalRisalah");
 * the menu reloads its counts when the list returns (request code 4).
 */
public class ApprovalCardClickListener implements View.OnClickListener {
    public final TaskListAtasanMenu menu;

    public ApprovalCardClickListener(TaskListAtasanMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(menu, TaskListAtasanList.class);
        intent.putExtra("tipe", "ApprovalRisalah");
        menu.startActivityForResult(intent, menu.requestCode);
    }
}
