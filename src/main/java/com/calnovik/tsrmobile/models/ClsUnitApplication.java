/*
 * Stores unit-application values in public snake_case fields with no Gson annotations, so default
 * Gson serialization uses those field names as the JSON keys.
 */
package com.calnovik.tsrmobile.models;

public class ClsUnitApplication {

    /**
     * Every field starts null, and the setters store values without checking them.
     */
    public String location;
    public String operation_code;
    /**
     * The accessors are named Environment_condition, but Gson works on fields, not accessors, so
     * the JSON key stays enviro_condition, the same key ClsViewTsr uses; renaming this field would
     * change the key.
     */
    public String enviro_condition;
    public String ground_character;
    public String id_ticket;
    public String work_application;

    /**
     * Writes enviro_condition despite the longer name in the method.
     */
    public void setEnvironment_condition(String enviro_condition) {
        this.enviro_condition = enviro_condition;
    }

    public String getEnvironment_condition() {
        return enviro_condition;
    }

    public void setGround_character(String ground_character) {
        this.ground_character = ground_character;
    }

    public String getGround_character() {
        return ground_character;
    }

    public void setId_ticket(String id_ticket) {
        this.id_ticket = id_ticket;
    }

    public String getId_ticket() {
        return id_ticket;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public void setOperation_code(String operation_code) {
        this.operation_code = operation_code;
    }

    public String getOperation_code() {
        return operation_code;
    }

    public void setWork_application(String work_application) {
        this.work_application = work_application;
    }

    public String getWork_application(){
        return work_application;
    }
}
