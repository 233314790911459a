package app.blasting;

import com.calnovik.blastmob.activity.BlastingPlanForm;

import h.t.a.a.a.a;

import java.io.File;

/**
 * Lets the file picker open every folder.
 */
public class FileNavigateFilter implements a.h_2 {
    public FileNavigateFilter(BlastingPlanForm form) {
    }

    @Override
    public boolean canNavigate(File file) {
        // No file is ever refused.
        return true;
    }
}
