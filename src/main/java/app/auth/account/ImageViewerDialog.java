package app.auth.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The app's image viewer: one image from its URL (loaded with Glide) in a dialog over a tinted background, with an
 * optional close icon, optionally closed by a tap on the image, and optionally a watermark text over it (the LPI
 * slider shows the viewer's name and the time the detail was opened).
 */
public class ImageViewerDialog {

    public final Context context;
    public int backgroundColor = Color.WHITE;
    public boolean fullScreen, hideCloseIcon, imageOnClickClose, showWatermark;
    public String imageUrl, watermarkText;
    public Dialog dialog;
    public TextView watermark;

    public ImageViewerDialog(Context context) {
        this.context = context;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setHideCloseIcon(boolean hideCloseIcon) {
        this.hideCloseIcon = hideCloseIcon;
    }

    public void setImageOnClickClose(boolean imageOnClickClose) {
        this.imageOnClickClose = imageOnClickClose;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShowWatermark(boolean showWatermark) {
        this.showWatermark = showWatermark;
    }

    public void setWatermarkText(String watermarkText) {
        this.watermarkText = watermarkText;
    }

    /** Shows the dialog with the image set by setImageUrl. */
    public void open() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (imageOnClickClose) image.setOnClickListener(v -> dialog.dismiss());
        if (showWatermark && watermarkText != null) {
            watermark = new TextView(context);
            watermark.setText(watermarkText);
            watermark.setTextColor(0x99FFFFFF);
            watermark.setGravity(Gravity.CENTER);
            watermark.setClickable(false);
            root.addView(watermark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (!hideCloseIcon) {
            ImageView close = new ImageView(context);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setContentDescription("Close");
            int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
            root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            close.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (fullScreen) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Glide.with(context).load(imageUrl).into(image);
        dialog.show();
    }
}
