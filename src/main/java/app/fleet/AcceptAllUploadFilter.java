/*
 * Lets the file chooser move up into any parent directory by answering true for every file; the
 * activity passed in is not kept.
 */
package app.fleet;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.calnovik.general.mtbu.fpt.activity.FPTCreateWODaily;

import java.io.File;

public class AcceptAllUploadFilter implements ChooserDialog.CanNavigateUp {

    public AcceptAllUploadFilter(FPTCreateWODaily fptCreateWODaily) {
    }

    @Override
    public boolean canUpTo(File file) {
        return true;
    }
}
