/*
 * Carries, on top of BaseReturn, one profileDetail holding a MENU string and four boolean flags
 * for input and approval of EEP and EPP. The flags are primitive booleans, so any flag that is
 * never set reads false.
 */
package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.io.Serializable;

public class modelProfile extends BaseReturn {



    /**
     * Returns null until setData or a direct write to data fills it.
     */
    public modelProfile.profileDetail getData() {
        return data;
    }

    public void setData(modelProfile.profileDetail data) {
        this.data = data;
    }

    public profileDetail data;

    /**
     * An inner class, so each instance is bound to a modelProfile and is created from outside as
     * profile.new profileDetail().
     */
    public class profileDetail implements Serializable {
        public String getMENU() {
            return MENU;
        }

        public boolean isMENU_APPROVAL_EEP() {
            return MENU_APPROVAL_EEP;
        }

        public boolean isMENU_APPROVAL_EPP() {
            return MENU_APPROVAL_EPP;
        }

        public boolean isMENU_INPUT_EEP() {
            return MENU_INPUT_EEP;
        }

        public boolean isMENU_INPUT_EPP() {
            return MENU_INPUT_EPP;
        }

        public String MENU;
        public boolean MENU_APPROVAL_EEP;
        public boolean MENU_APPROVAL_EPP;
        public boolean MENU_INPUT_EEP;
        public boolean MENU_INPUT_EPP;
    }


}
