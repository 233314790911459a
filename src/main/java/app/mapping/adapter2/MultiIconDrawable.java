package app.mapping.adapter2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A cluster's icon made of its members' icons (written from the cluster renderers that build it from up to four
 * drawables and set its bounds): one icon fills it, two stand side by side, three and four share it in quarters.
 */
public class MultiIconDrawable extends Drawable {
    private final List<Drawable> icons;

    public MultiIconDrawable(List<Drawable> icons) {
        this.icons = icons;
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width(), height = getBounds().height();
        int count = Math.min(4, icons.size());
        for (int i = 0; i < count; i++) {
            int columns = count == 1 ? 1 : 2, rows = count <= 2 ? 1 : 2;
            int left = (i % columns) * width / columns, top = (i / columns) * height / rows;
            canvas.save();
            canvas.clipRect(getBounds().left + left, getBounds().top + top,
                    getBounds().left + left + width / columns, getBounds().top + top + height / rows);
            icons.get(i).setBounds(getBounds().left + left, getBounds().top + top,
                    getBounds().left + left + width / columns, getBounds().top + top + height / rows);
            icons.get(i).draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        for (Drawable icon : icons) icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable icon : icons) icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
