/*
 * Holds four String fields with getters and setters that only read or assign them. A new instance
 * has all four null, and nothing ties answer to question.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraFAQ {

    public String answer;
    public String question;
    public String district;
    public String pid;

    public String getAnswer() {
        return answer;
    }

    public String getDistrict() {
        return district;
    }

    public String getPid() {
        return pid;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
