/*
 * Plain holder for one labelled entry: an icon string, a field name and a field value. Each is a
 * public field with a matching getter and setter that store or return it unchanged, with no
 * checks.
 */
package com.calnovik.general.jiep.bantuan_tunjangan.model;

public class ClsBantuanTunjangan {

    public String icon;

    public String field_name;

    public String field_value;

    public void setIcon(String icon){
        this.icon = icon;
    }
    public String getIcon(){
        return this.icon;
    }
    public void setField_name(String field_name){
        this.field_name = field_name;
    }
    public String getField_name(){
        return this.field_name;
    }
    public void setField_value(String field_value){
        this.field_value = field_value;
    }
    public String getField_value(){
        return this.field_value;
    }

}
