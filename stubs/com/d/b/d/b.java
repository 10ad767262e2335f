/*
 * Stand-in for an unknown activity helper library: the callbacks an activity gets from it.
 */
package com.d.b.d;

public interface b {
    void a(int resultCode, Object data);

    void a(int exceptionCode, Exception e);

    void a(boolean isVisible);
}
