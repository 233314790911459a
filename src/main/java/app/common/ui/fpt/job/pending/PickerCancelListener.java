package app.common.ui.fpt.job.pending;

import com.calnovik.general.mtbu.fpt.activity.InputJobPending;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;

/**
 * The attachment chooser's rule for opening a folder (InputJobPending's file picker): every folder may be
 * opened, as AcceptAllFileFilter lets every parent folder be gone up to.
 */
public class PickerCancelListener implements ChooserDialog.CanNavigateTo {

    public final InputJobPending pending;

    public PickerCancelListener(InputJobPending pending) {
        this.pending = pending;
    }

    @Override
    public boolean canNavigate(File dir) {
        return true;
    }
}
