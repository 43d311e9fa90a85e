// Stand-in for React Native's Promise: how a module answers the script side.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
