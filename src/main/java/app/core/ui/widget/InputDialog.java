package app.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovik.onepama.R;

/**
 * Asks for a comment under the given title; the submit button hands the typed text to the
 * listener and closes the dialog, the close image only closes it.
 */
public class InputDialog extends Dialog {
    public String title;
    public OnCommentSubmitListener onCommentSubmitListener;

    public interface OnCommentSubmitListener {
        void onClick(String comment);
    }

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wnd_input);

        TextView headerText = findViewById(R.id.tv_header);
        ImageView closeImage = findViewById(R.id.img_close);
        Button submitButton = findViewById(R.id.btn_submit);
        final EditText inputField = findViewById(R.id.edt_input);

        headerText.setText(title == null ? "" : title);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentSubmitListener != null) {
                    onCommentSubmitListener.onClick(inputField.getText().toString());
                }
                dismiss();
            }
        });
    }
}
