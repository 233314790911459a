// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database), which no
// reachable registry serves: a reference to one location of the database. The app's compiled code only declares
// fields of this type and calls none of its members yet.
package com.google.firebase.database;

public class DatabaseReference {
}
