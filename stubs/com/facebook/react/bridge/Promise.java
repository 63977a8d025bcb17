// Stand-in for React Native's Promise: the host hands one in and JavaScript awaits it.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
