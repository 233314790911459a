/*
 * Holds one question record: an int id_question plus question, type, category, status and distrik
 * as text, each public and exposed through a get/set pair on the same field.
 */
package com.calnovik.tangrat.model;

public class ClsGetRefQuestion {
    public String status , question , distrik, category, type;
    /**
     * An id that was never set reads as 0, while the text fields read as null.
     */
    public int id_question;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public int getId_question() {
        return id_question;
    }

    public void setId_question(int id_question) {
        this.id_question = id_question;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
