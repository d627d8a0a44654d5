package com.google.android.gms.common;

/** Stand-in for Google Play services' exception (see README). */
public class GooglePlayServicesNotAvailableException extends Exception {
}
