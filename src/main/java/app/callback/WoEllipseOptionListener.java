package app.callback;

import com.calnovik.tma.activity.TaskDetailWoEllipseActivity;

import app.core.task.option.OptionBottomSheet;
import bottomsheet.options.OptionSelectListener;

/**
 * Keeps the activity and bottom sheet together; it declares no handlers of its own.
 */
public class WoEllipseOptionListener implements OptionSelectListener {

    public final TaskDetailWoEllipseActivity activity;
    public final OptionBottomSheet bottomSheet;

    public WoEllipseOptionListener(TaskDetailWoEllipseActivity activity, OptionBottomSheet bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

}
