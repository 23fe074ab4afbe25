// Stand-in for a Google Play services checked exception: the services are not available.
package com.google.android.gms.common;

public class d extends Exception {
}
