// Stand-in for AndroidPdfViewer's DocumentSource (com.github.barteksc:android-pdf-viewer), which no reachable
// registry serves: where a document's bytes come from.
package com.github.barteksc.pdfviewer.source;

import java.io.IOException;

public interface DocumentSource {
    byte[] read() throws IOException;
}
