package com.calnovik.general.kpcs.galrania.model;

import java.util.Map;

/**
 * The answer of the Galrania count, save and check calls: a status, a message and the values of the
 * answer by name (actual/total of a progress, level/jabatan of a position, the saved detail of a form item).
 */
public class ClsGalraniaArray {
    public boolean status;
    public String message;
    public Map<String, String> data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getData() {
        return data;
    }
}
