/*
 * Holds one ground character entry as a code and a description, which Gson maps to and from the
 * JSON keys code_ground_character and desc_ground_character. Both are Strings that stay null when
 * their key is absent.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsGroundCharacter {

    @SerializedName("code_ground_character")
    @Expose
    public String codeGroundCharacter;
    @SerializedName("desc_ground_character")
    @Expose
    public String descGroundCharacter;

    public String getCodeGroundCharacter() {
        return codeGroundCharacter;
    }

    public String getDescGroundCharacter() {
        return descGroundCharacter;
    }

    public void setCodeGroundCharacter(String codeGroundCharacter) {
        this.codeGroundCharacter = codeGroundCharacter;
    }

    public void setDescGroundCharacter(String descGroundCharacter) {
        this.descGroundCharacter = descGroundCharacter;
    }
}
