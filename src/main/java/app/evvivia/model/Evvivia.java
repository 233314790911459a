package app.evvivia.model;

import java.util.ArrayList;

/**
 * One Evvivia document to be signed by an employee (its sign pid, the document's texts, the
 * employee's data and the signed state); EvviviaResponse is the type of the list replies.
 */
public class Evvivia {
    public String evvivia_sign_pid;
    public String evvivia_pid;
    public String district;
    public String judul;
    public String pembuka;
    public String isi;
    public String penutup;
    public String disclaimer;
    public String deadline;
    public String nrp;
    public String nama;
    public String pos_title;
    public String user_district;
    public String company;
    public String is_signed;
    public String signed_at;

    public String getJudul() {
        return judul;
    }

    public String getDistrict() {
        return district;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getSigned_at() {
        return signed_at;
    }

    public static class EvviviaResponse {
        public boolean status;
        public String remarks;
        public ArrayList<Evvivia> data = new ArrayList<>();

        public ArrayList<Evvivia> getData() {
            return data;
        }
    }
}
