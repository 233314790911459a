/*
 * Click listener that closes the given ZalveViaCreate screen through finish(), used as the Ok
 * button of the submit success dialog.
 */
package app.zalvevia.listener;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;

public class FinishClickListener implements View.OnClickListener{

    private ZalveViaCreate screen;

    public FinishClickListener(ZalveViaCreate screen){
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.finish();
    }
}
