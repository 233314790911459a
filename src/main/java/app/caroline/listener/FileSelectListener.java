/*
 * Callback receiving a chosen file, either as a File or as a path string.
 */
package app.caroline.listener;

import java.io.File;

public interface FileSelectListener {

	void onFileSelected(File file);

	void onPathSelected(String filePath);
}
