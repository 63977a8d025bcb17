/*
 * Returns the argument, or throws NullPointerException when it is null.
 */
package gms.connect;

final class Checks {
    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
