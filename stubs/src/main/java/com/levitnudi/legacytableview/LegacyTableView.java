package com.levitnudi.legacytableview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for LegacyTableView (com.levitnudi:legacytableview, served by no registry reached here):
 * a view that draws a table. Titles and rows are collected in static buffers (insertLegacyTitle,
 * insertLegacyContent), read back as arrays (readLegacyTitle, readLegacyContent) and handed to the
 * view (setTitle, setContent); build() lays the table out: a coloured title row, then the content in
 * as many columns as there are titles, every highlighted row tinted. destroy() empties the table.
 * Zoom settings are kept only.
 */
public class LegacyTableView extends View {
    private static final String DELIMITER = "\u0001";
    private static String titleBuffer = "";
    private static String contentBuffer = "";

    private String[] title = new String[0];
    private String[] content = new String[0];
    private int padding = 5;
    private int highlight = 0;
    private boolean zoomEnabled, showZoomControls;
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint();

    public LegacyTableView(Context context) {
        this(context, null);
    }

    public LegacyTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public static void insertLegacyTitle(String... titles) {
        for (String t : titles) titleBuffer += DELIMITER + t;
    }

    public static void insertLegacyContent(String... cells) {
        for (String c : cells) contentBuffer += DELIMITER + c;
    }

    public static String[] readLegacyTitle() {
        return titleBuffer.isEmpty() ? new String[0] : titleBuffer.replaceFirst(DELIMITER, "").split(DELIMITER, -1);
    }

    public static String[] readLegacyContent() {
        return contentBuffer.isEmpty() ? new String[0] : contentBuffer.replaceFirst(DELIMITER, "").split(DELIMITER, -1);
    }

    public static void resetVariables() {
        titleBuffer = "";
        contentBuffer = "";
    }

    public void setTitle(String[] title) {
        this.title = title;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public void setTablePadding(int padding) {
        this.padding = padding;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setShowZoomControls(boolean showZoomControls) {
        this.showZoomControls = showZoomControls;
    }

    /** 1: odd rows tinted, 2: even rows tinted, 0: none. */
    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    public void build() {
        requestLayout();
        invalidate();
    }

    public void destroy() {
        title = new String[0];
        content = new String[0];
        build();
    }

    private float cellWidth() {
        float widest = 0;
        for (String s : title) widest = Math.max(widest, text.measureText(String.valueOf(s)));
        for (String s : content) widest = Math.max(widest, text.measureText(String.valueOf(s)));
        return widest + 2 * padding * getResources().getDisplayMetrics().density;
    }

    private float rowHeight() {
        return text.getTextSize() + 2 * padding * getResources().getDisplayMetrics().density;
    }

    private int rows() {
        int columns = Math.max(1, title.length);
        return (title.length > 0 ? 1 : 0) + (content.length + columns - 1) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int columns = Math.max(1, title.length);
        int width = (int) (cellWidth() * columns);
        int height = (int) (rowHeight() * rows());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int columns = Math.max(1, title.length);
        float w = cellWidth(), h = rowHeight(), pad = padding * getResources().getDisplayMetrics().density;
        for (int row = 0; row < rows(); row++) {
            boolean header = title.length > 0 && row == 0;
            int contentRow = header ? -1 : row - (title.length > 0 ? 1 : 0);
            boolean tinted = !header && highlight != 0 && (contentRow % 2 == 0) == (highlight == 1);
            fill.setColor(header ? Color.rgb(0, 101, 179) : tinted ? Color.rgb(227, 238, 250) : Color.WHITE);
            canvas.drawRect(0, row * h, w * columns, (row + 1) * h, fill);
            text.setColor(header ? Color.WHITE : Color.BLACK);
            for (int col = 0; col < columns; col++) {
                int index = contentRow * columns + col;
                String cell = header ? title[col] : index < content.length ? content[index] : "";
                canvas.drawText(String.valueOf(cell), col * w + pad, row * h + pad + text.getTextSize(), text);
            }
        }
        fill.setColor(Color.GRAY);
        for (int row = 0; row <= rows(); row++) canvas.drawLine(0, row * h, w * columns, row * h, fill);
        for (int col = 0; col <= columns; col++) canvas.drawLine(col * w, 0, col * w, rows() * h, fill);
    }
}
