/*
 * Empty ResultFallback implementation with no members of its own.
 */
package gms.connect;

final class NullResultFallback implements ResultFallback {
    NullResultFallback() {
    }
}
