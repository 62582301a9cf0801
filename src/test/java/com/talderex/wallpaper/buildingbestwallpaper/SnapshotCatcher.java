/*
 * A ValueEventListener for tests: a finished read is mapped to T and passed to the consumer, and a
 * cancelled one fails with the error's message.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.function.Consumer;

/** Hands what a database read found, mapped to a class, to the test. */
class SnapshotCatcher<T> implements ValueEventListener {
    private final Class<T> type;
    private final Consumer<T> consumer;

    SnapshotCatcher(Class<T> type, Consumer<T> consumer) {
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // When nothing stands at the path, getValue gives null, and the consumer receives null.
        consumer.accept(snapshot.getValue(type));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        throw new AssertionError(error.getMessage());
    }
}
