// Stand-in for SiliCompressor (com.iceteck.silicompressorr:silicompressor), which no reachable registry serves.
// Real video re-encoding needs the library's native codec pipeline; this stand-in writes the video unchanged into
// the destination folder under a new name and returns that path, as the real call returns the compressed file's.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {

    private SiliCompressor() {
    }

    /** The stand-in needs nothing from the context: it reads and writes plain files. */
    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        File source = new File(videoFilePath);
        if (!source.isFile()) {
            throw new URISyntaxException(videoFilePath, "no video file at this path");
        }
        File dir = new File(destinationDir);
        dir.mkdirs();
        File target = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new URISyntaxException(videoFilePath, "could not write " + target + ": " + e.getMessage());
        }
        return target.getAbsolutePath();
    }
}
