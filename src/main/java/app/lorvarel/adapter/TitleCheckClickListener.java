/*
 * Handles taps on a WoReferenceAdapter row's checkbox area with the same toggle the card listener
 * uses. The row's title goes into the shared woReferenceSelection and, by viewMode, into
 * CreateTaskPRM (1) or ApprovalTaskPRM (2). Any other viewMode leaves both forms alone.
 */
package app.lorvarel.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.ListPRM;

public class TitleCheckClickListener implements View.OnClickListener {

    public final WoReferenceAdapter adapter;
    public final WoReferenceAdapter.WoReferenceViewHolder holder;
    public final int position;

    public TitleCheckClickListener(WoReferenceAdapter adapter, WoReferenceAdapter.WoReferenceViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The widget's checked state picks the branch; an uncheck empties the field and selection
        // and leaves the list on screen.
        if(holder.checkBox.isChecked()){
            adapter.items.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);

            if(adapter.viewMode == 1){
                CreateTaskPRM.instance.edtWoReference.getText().clear();
            }else if(adapter.viewMode == 2){
                ApprovalTaskPRM.instance.woReferenceEdit.getText().clear();
            }

            ListPRM.activeInstance.woReferenceSelection = "";

        }else{
            // After the flag, box, field and selection are set, the hosting activity
            // (adapter.context cast to Activity) is finished with a slide-down transition.
            adapter.items.get(position).setIschecked(1);
            holder.checkBox.setChecked(true);

            if(adapter.viewMode == 1){
                CreateTaskPRM.instance.edtWoReference.setText(adapter.items.get(position).getTitle());
            }else if(adapter.viewMode == 2){
                ApprovalTaskPRM.instance.woReferenceEdit.setText(adapter.items.get(position).getTitle());
            }

            ListPRM.activeInstance.woReferenceSelection = adapter.items.get(position).getTitle();

            ((Activity)adapter.context).finish();
            ((Activity)adapter.context).overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);

        }

    }

}
