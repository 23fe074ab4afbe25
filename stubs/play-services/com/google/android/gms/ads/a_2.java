// Stand-in for the Google Play services ad listener; a() is called when an ad closes.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }
}
