// Stand-in for a Google Play services checked exception: the services need repairing.
package com.google.android.gms.common;

public class c extends Exception {
}
