/*
 * Callback contract that delivers one ClsKontaminasiLoaderList to its implementer.
 */
package app.lanrenex.listener;

import com.calnovik.general.jiep.three_ci.model.ClsKontaminasiLoader;

public interface KontaminasiLoaderListener {

    void onLoaderList(ClsKontaminasiLoader.ClsKontaminasiLoaderList loaderList);
}
