/*
 * A Parcelable check-in record holding a transaction id, an nrp, equipment, transit, seat,
 * locations, route, two date strings and a shift. Its fields are read through getters only. The
 * Parcel constructor and writeToParcel handle the ten fields in the same order, which lets an
 * instance pass through an Intent or Bundle.
 */
package com.calnovik.general.jiep.transport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClsCheckinTransport implements Parcelable {
    public String transaction_id;
    public String nrp;
    public String equip_no;
    public String transit_id;
    public String seat_number;
    public String locations;
    public String route;
    public String check_in_date;
    public String create_date;
    public int shift;

    public String getCheck_in_date() {
        return check_in_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getLocations() {
        return locations;
    }

    public String getNrp() {
        return nrp;
    }

    public String getRoute() {
        return route;
    }

    public String getSeat_number() {
        return seat_number;
    }

    public int getShift() {
        return shift;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTransit_id() {
        return transit_id;
    }

    /**
     * The only constructor, and it needs a Parcel. It reads the fields in exactly the order
     * writeToParcel writes them; any field that is added, removed or moved must change in both
     * places, or later values land in the wrong fields.
     */
    public ClsCheckinTransport(Parcel in) {
        transaction_id = in.readString();
        nrp = in.readString();
        equip_no = in.readString();
        transit_id = in.readString();
        seat_number = in.readString();
        locations = in.readString();
        route = in.readString();
        check_in_date = in.readString();
        create_date = in.readString();
        // shift is read last, with readInt, matching the writeInt at the end of writeToParcel.
        shift = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transaction_id);
        dest.writeString(nrp);
        dest.writeString(equip_no);
        dest.writeString(transit_id);
        dest.writeString(seat_number);
        dest.writeString(locations);
        dest.writeString(route);
        dest.writeString(check_in_date);
        dest.writeString(create_date);
        dest.writeInt(shift);
    }

    /**
     * Android's Parcelable mechanism looks up the static field named CREATOR, so the field must
     * keep that name even though no code here refers to it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ClsCheckinTransport> CREATOR = new Parcelable.Creator<ClsCheckinTransport>() {
        @Override
        public ClsCheckinTransport createFromParcel(Parcel in) {
            return new ClsCheckinTransport(in);
        }

        @Override
        public ClsCheckinTransport[] newArray(int size) {
            // Only allocates the array; its elements stay null until they are filled.
            return new ClsCheckinTransport[size];
        }
    };
}
