// Stand-in for android-file-chooser's ChooserDialog (com.obsez.android.lib.filechooser), which no reachable registry
// serves: a dialog listing one folder (".." first when going up is allowed, then its folders and the files with the
// filter's suffixes, by name); a folder opens in place, a file goes to the Result listener and closes the dialog.
// Only the members the app calls.
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ChooserDialog {

    public interface Result {
        void onChoosePath(String dir, File dirFile);
    }

    public interface CanNavigateUp {
        boolean canUpTo(File dir);
    }

    public interface CanNavigateTo {
        boolean canNavigate(File dir);
    }

    private Context context;
    private boolean dirOnly;
    private boolean allowHidden;
    private List<String> suffixes = new ArrayList<>();
    private File current;
    private int titleRes, okRes, cancelRes;
    private Result result;
    private CanNavigateUp navigateUp;
    private CanNavigateTo navigateTo;
    private AlertDialog dialog;

    public ChooserDialog with(Context context) {
        this.context = context;
        return this;
    }

    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden, String... suffixes) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        this.suffixes = new ArrayList<>();
        for (String suffix : suffixes) this.suffixes.add(suffix.toLowerCase(Locale.ROOT));
        return this;
    }

    /** The folder to open: the given one, the folder of a given file, else external storage. */
    public ChooserDialog withStartFile(String startFile) {
        File start = startFile == null ? null : new File(startFile);
        if (start != null && !start.isDirectory()) start = start.getParentFile();
        current = start != null && start.isDirectory() ? start : Environment.getExternalStorageDirectory();
        return this;
    }

    public ChooserDialog withStringResources(int titleRes, int okRes, int cancelRes) {
        this.titleRes = titleRes;
        this.okRes = okRes;
        this.cancelRes = cancelRes;
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    public ChooserDialog withNavigateUpTo(CanNavigateUp navigateUp) {
        this.navigateUp = navigateUp;
        return this;
    }

    public ChooserDialog withNavigateTo(CanNavigateTo navigateTo) {
        this.navigateTo = navigateTo;
        return this;
    }

    public ChooserDialog build() {
        if (current == null) withStartFile(null);
        final List<File> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        File parent = current.getParentFile();
        if (parent != null && (navigateUp == null || navigateUp.canUpTo(parent))) {
            entries.add(parent);
            names.add("..");
        }
        File[] files = current.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                if (!allowHidden && f.isHidden()) continue;
                if (f.isDirectory()) {
                    entries.add(f);
                    names.add(f.getName() + "/");
                } else if (!dirOnly && matches(f)) {
                    entries.add(f);
                    names.add(f.getName());
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(names.toArray(new String[0]), (d, which) -> open(entries.get(which)));
        if (titleRes != 0) builder.setTitle(context.getString(titleRes) + ": " + current.getAbsolutePath());
        if (cancelRes != 0) builder.setNegativeButton(cancelRes, null);
        if (dirOnly && okRes != 0) builder.setPositiveButton(okRes, (d, w) -> choose(current));
        dialog = builder.create();
        return this;
    }

    public ChooserDialog show() {
        if (dialog == null) build();
        dialog.show();
        return this;
    }

    private boolean matches(File f) {
        if (suffixes.isEmpty()) return true;
        String name = f.getName().toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) if (name.endsWith("." + suffix)) return true;
        return false;
    }

    private void open(File entry) {
        if (entry.isDirectory()) {
            if (navigateTo != null && !navigateTo.canNavigate(entry)) return;
            current = entry;
            build();
            show();
        } else {
            choose(entry);
        }
    }

    private void choose(File file) {
        if (result != null) result.onChoosePath(file.getAbsolutePath(), file);
    }
}
