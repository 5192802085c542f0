/*
 * Holds the app's custom push-receive permission name as a string constant.
 */
package com.belvetia.doctor;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MIPUSH_RECEIVE = "com.belvetia.doctor.permission.MIPUSH_RECEIVE";
    }
}
