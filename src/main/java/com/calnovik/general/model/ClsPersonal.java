package com.calnovik.general.model;

/**
 * One person who may approve next: user id (NRP) and name.
 */
public class ClsPersonal {
    public String UserID;
    public String Name;

    public String getUserID() {
        return UserID;
    }

    public String getName() {
        return Name;
    }
}
