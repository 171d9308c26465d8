/*
 * Exposes one permission name as a compile-time string constant.
 */
package com.evlatro;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.evlatro.permission.C2D_MESSAGE";
    }
}
