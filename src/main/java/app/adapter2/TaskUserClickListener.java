/*
 * Puts the VALUE_ of a tapped MGT row into the text field chosen by the adapter's selectionCode.
 * It then hides the selection list, its layout and the overlay in the hosting
 * TaskListUserViewActivity.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.views.menu.taskList.TaskListUserViewActivity;

public class TaskUserClickListener implements View.OnClickListener {

    public final MgtAdapter adapter;
    public final int position;

    public TaskUserClickListener(MgtAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        TaskListUserViewActivity activity = (TaskListUserViewActivity) adapter.context;
        int pos = position;
        String value = adapter.mgtList.get(pos).getVALUE_();
        String selectCode = adapter.selectionCode;

        // Codes "4", "1A" and "1B" each pick one field; any other code writes nothing, but the
        // list is still hidden.
        if(selectCode.equals("4")){
            activity.mgtCode4Text.setText(value);
        }else if(selectCode.equals("1A")){
            activity.mgtCode1AText.setText(value);
        }else if(selectCode.equals("1B")){
            activity.mgtCode1BText.setText(value);
        }
        // Runs after any branch, closing the picker in every case.
        activity.selectListLayout.setVisibility(View.GONE);
        activity.selectListView.setVisibility(View.GONE);
        activity.selectOverlay.setVisibility(View.GONE);

    }

}
