/*
 * Contract for being told which ClsGarlefen.ClsVideo item was selected.
 */
package garlefen.listener;

import com.calnovik.general.model.ClsGarlefen;

public interface VideoListener {

    void onVideoSelected(ClsGarlefen.ClsVideo item);
}
