/*
 * Declares a nested permission class holding the C2D_MESSAGE permission name as a constant.
 */
package com.dalvatro.handcricketnew;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.examplestudio.handcricketnew.permission.C2D_MESSAGE";
    }
}
