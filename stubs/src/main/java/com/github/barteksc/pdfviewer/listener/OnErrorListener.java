// Stand-in for AndroidPdfViewer's OnErrorListener (com.github.barteksc:android-pdf-viewer), which no reachable
// registry serves: told when a document cannot be read.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
