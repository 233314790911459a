/*
 * Shows a message, and both the close icon and the submit button finish the hosting activity
 * instead of only dismissing the dialog. The Context given must therefore be an Activity for
 * either click to work.
 */
package h.x.i.fentevia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovik.onepama.general.R;

public class UploadNoBaDialog extends Dialog {
    public String message;
    public Context context;
    public ImageView closeIcon;
    public TextView bodyText;
    public Button submitButton;

    public UploadNoBaDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_upload_no_ba_r);

        closeIcon = findViewById(R.id.close);
        bodyText = findViewById(R.id.body);
        submitButton = findViewById(R.id.btn_submit);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        // The message is set after the layout has been inflated and the views found; before
        // setContentView, bodyText would not exist.
        bodyText.setText(message);
    }
}
