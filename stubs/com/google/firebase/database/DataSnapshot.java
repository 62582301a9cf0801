// Local replacement for the Firebase Realtime Database client: what stood at a path when read.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull()) return null;
        return new Gson().fromJson(value, valueType);
    }
}
