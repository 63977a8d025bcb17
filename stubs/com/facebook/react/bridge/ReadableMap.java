// Stand-in for React Native's ReadableMap: a map handed to JavaScript.
package com.facebook.react.bridge;

public interface ReadableMap {
}
