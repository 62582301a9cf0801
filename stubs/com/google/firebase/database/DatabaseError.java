// Local replacement for the Firebase Realtime Database client: a failed read. The local tree
// never fails, so nothing makes one.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
