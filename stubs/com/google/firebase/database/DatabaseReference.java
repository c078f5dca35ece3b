// Stand-in for Firebase Realtime Database's reference (not served here): the app only declares
// fields of this type.
package com.google.firebase.database;

public class DatabaseReference {
}
