/*
 * Holds this package's cloud-to-device message permission name as a string constant.
 */
package com.RalveNix.socialvideodownloader;

public final class Manifest {
    public static final class permission {

        public static final String C2D_MESSAGE = "com.RalveNix.socialvideodownloader.permission.C2D_MESSAGE";
    }
}
