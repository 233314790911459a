/*
 * Toggles the row's reject panel and uses the reject button's own label as the state: "Reject"
 * expands the reason field and relabels the button "Cancel", and any other label collapses the
 * field and restores "Reject".
 */
package app.daywork.adapter;

import android.view.View;

import app.util.ApiContainer;
import app.text.ViewUtils;

public class RejectToggleClickListener implements View.OnClickListener{
    public final TaskAdapter.TaskViewHolder item;
    public RejectToggleClickListener(TaskAdapter adapter, TaskAdapter.TaskViewHolder item){
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(ViewUtils.textEquals(item.rejectButton,"Reject")){
            item.rejectButton.setText("Cancel");
            ApiContainer.expandView(item.reasonText);
        }else{
            item.rejectButton.setText("Reject");
            ApiContainer.collapseView(item.reasonText);
        }

    }
}
