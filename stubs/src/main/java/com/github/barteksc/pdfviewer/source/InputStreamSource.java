// Stand-in for AndroidPdfViewer's InputStreamSource (com.github.barteksc:android-pdf-viewer), which no reachable
// registry serves: a document read from a stream, which is closed afterwards.
package com.github.barteksc.pdfviewer.source;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamSource implements DocumentSource {
    private final InputStream stream;

    public InputStreamSource(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public byte[] read() throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
