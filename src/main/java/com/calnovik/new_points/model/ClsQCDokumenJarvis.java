package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the Jarvis document list (GetDocumentJarvis).
 */
public class ClsQCDokumenJarvis implements Serializable {
    public boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
    public String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public boolean lastPage;

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /** One document of the list. */
    public static class Datum implements Serializable {
        public String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
        public String number_document;

        public String getNumber_document() {
            return number_document;
        }

        public void setNumber_document(String number_document) {
            this.number_document = number_document;
        }
        public String title_document;

        public String getTitle_document() {
            return title_document;
        }

        public void setTitle_document(String title_document) {
            this.title_document = title_document;
        }
    }
}
