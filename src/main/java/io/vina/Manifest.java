/*
 * Permission name strings kept as constants, each prefixed with the package name io.vina.
 */
package io.vina;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "io.vina.permission.C2D_MESSAGE";

        public static final String LAYER_PUSH = "io.vina.permission.LAYER_PUSH";
    }
}
