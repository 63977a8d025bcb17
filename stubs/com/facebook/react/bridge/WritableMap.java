// Stand-in for React Native's WritableMap: a hash map that JavaScript would receive as an object.
package com.facebook.react.bridge;

import java.util.HashMap;

public class WritableMap extends HashMap<String, Object> implements ReadableMap {
    public void putDouble(String key, double value) {
        put(key, value);
    }

    public void putMap(String key, ReadableMap value) {
        put(key, value);
    }
}
