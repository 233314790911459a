/*
 * Lets the file chooser open every folder; the form passed in is not kept.
 */
package app.blasting;

import com.calnovik.blastmob.activity.BlastingPlanForm;

import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;

public class FileNavigateFilter implements ChooserDialog.CanNavigateTo {
    public FileNavigateFilter(BlastingPlanForm form) {
    }

    @Override
    public boolean canNavigate(File file) {
        return true;
    }
}
