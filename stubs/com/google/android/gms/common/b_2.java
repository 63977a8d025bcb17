// Stand-in for Play services' connection result under its minified name; only passed on.
package com.google.android.gms.common;

public class b_2 {
}
