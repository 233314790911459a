/*
 * Click listener that finishes the SsLevelDua screen it holds; ApprovalCallback sets it as the Ok
 * button of its success dialog.
 */
package app;

import android.view.View;

import com.calnovik.general.SsLevelDua;

public class LevelDuaClickListener implements View.OnClickListener {
    public final SsLevelDua dua;
    public LevelDuaClickListener(SsLevelDua dua){
        this.dua = dua;
    }
    @Override
    public void onClick(View v) {
        dua.finish();
    }
}
