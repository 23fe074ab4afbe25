// Stand-in for the Google Play services ad request builder.
package com.google.android.gms.ads;

public class f {
    public d_2 a() {
        return new d_2();
    }
}
