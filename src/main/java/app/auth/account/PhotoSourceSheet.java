/*
 * Bottom sheet offering camera, gallery and, optionally, directory as photo sources. Click
 * handlers come in through the constructors and are attached to their rows only when onCreateView
 * inflates the layout. The directory row appears only when a directory handler was given; the
 * two-argument constructor leaves it null, so that row stays hidden.
 */
package app.auth.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnovik.onepama.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PhotoSourceSheet extends BottomSheetDialogFragment {

    /**
     * Stored as given and attached in onCreateView; a null camera or gallery listener leaves that
     * row without a click action.
     */
    public View.OnClickListener cameraListener, galleryListener, directoryListener;
    public LinearLayout cameraButton, galleryButton, directoryButton;

    public PhotoSourceSheet(View.OnClickListener cameraListener, View.OnClickListener galleryListener) {
        this.cameraListener = cameraListener;
        this.galleryListener = galleryListener;
    }

    public PhotoSourceSheet(View.OnClickListener cameraListener, View.OnClickListener galleryListener, View.OnClickListener directoryListener) {
        this.cameraListener = cameraListener;
        this.galleryListener = galleryListener;
        this.directoryListener = directoryListener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bs_photo, container, false);

        cameraButton = v.findViewById(R.id.lnr_camera);
        galleryButton = v.findViewById(R.id.lnr_galery);
        directoryButton = v.findViewById(R.id.lnr_directory);

        cameraButton.setOnClickListener(cameraListener);
        galleryButton.setOnClickListener(galleryListener);
        // Hiding the row when no handler exists keeps a tappable option that does nothing off the
        // screen.
        if(directoryListener == null) {
            directoryButton.setVisibility(View.GONE);
        } else {
            directoryButton.setVisibility(View.VISIBLE);
            directoryButton.setOnClickListener(directoryListener);
        }

        return v;
    }
}
