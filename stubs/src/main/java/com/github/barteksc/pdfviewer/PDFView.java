// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer), which no reachable registry
// serves. Nothing is rendered: a document is read from its source and checked (a PDF starts with "%PDF-"); the
// view then shows the page count on a white sheet, and a source that cannot be read or is no PDF goes to the
// configurator's OnErrorListener. Only the members the app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.source.DocumentSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    private int pageCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromSource(DocumentSource source) {
        return new Configurator(source);
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (pageCount > 0) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(40);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("PDF, " + pageCount + (pageCount == 1 ? " page" : " pages"), getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    public class Configurator {
        private final DocumentSource source;
        private OnErrorListener onErrorListener;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public void load() {
            try {
                byte[] bytes = source.read();
                String text = new String(bytes, StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF-")) throw new IOException("File not in PDF format or corrupted.");
                int pages = 0;
                for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
                pageCount = Math.max(pages, 1);
                invalidate();
            } catch (IOException e) {
                pageCount = 0;
                if (onErrorListener != null) onErrorListener.onError(e);
            }
        }
    }
}
