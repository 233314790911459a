// Stand-in for AndroidPdfViewer's FileSource (com.github.barteksc:android-pdf-viewer), which no reachable registry
// serves: a document read from a file.
package com.github.barteksc.pdfviewer.source;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileSource implements DocumentSource {
    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public byte[] read() throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
