// Stand-in for the Google Play services client version holder.
package com.google.android.gms.common;

public class b {
    /** Version of this stand-in client. */
    public static final int a_4 = 1;
}
