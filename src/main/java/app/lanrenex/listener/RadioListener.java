/*
 * Callback contract that passes one selected ClsRadio to its implementer.
 */
package app.lanrenex.listener;

import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public interface RadioListener {

    void onRadio(ClsRadio radio);
}
