// Stand-in for React Native's Callback: the host receives event name and arguments through it.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
