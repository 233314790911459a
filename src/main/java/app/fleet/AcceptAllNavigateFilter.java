/*
 * Lets the file chooser open any file or directory by answering true for every path; the activity
 * passed in is not kept.
 */
package app.fleet;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.calnovik.general.mtbu.fpt.activity.FPTCreateWODaily;

import java.io.File;

public class AcceptAllNavigateFilter implements ChooserDialog.CanNavigateTo {

    public AcceptAllNavigateFilter(FPTCreateWODaily fptCreateWODaily) {
    }

    @Override
    public boolean canNavigate(File file) {
        return true;
    }
}
