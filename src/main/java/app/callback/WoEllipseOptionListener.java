/*
 * Keeps a TaskDetailWoEllipseActivity and a BottomOptionDialog as an OptionSelectListener; beyond
 * storing these two references through its constructor, the class holds no code.
 */
package app.callback;

import com.calnovik.tma.activity.TaskDetailWoEllipseActivity;

import bottomsheet.options.BottomOptionDialog;
import bottomsheet.options.OptionSelectListener;

public class WoEllipseOptionListener implements OptionSelectListener {

    public final TaskDetailWoEllipseActivity activity;
    public final BottomOptionDialog bottomSheet;

    public WoEllipseOptionListener(TaskDetailWoEllipseActivity activity, BottomOptionDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

}
