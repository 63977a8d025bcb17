// Stand-in for Play services' Result under its minified name; only passed on.
package com.google.android.gms.common.api;

public interface m_2 {
}
