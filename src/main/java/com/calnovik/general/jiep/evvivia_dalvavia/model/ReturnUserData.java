/*
 * Pairs a status with a UserData profile. The primitive boolean reads false when status is absent,
 * and no serialization annotations are used.
 */
package com.calnovik.general.jiep.evvivia_dalvavia.model;

public class ReturnUserData {
    public boolean status;
    public UserData userData;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
