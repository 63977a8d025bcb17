/*
 * Marker interface with no methods, implemented by NullResultFallback.
 */
package gms.connect;

interface ResultFallback {
}
