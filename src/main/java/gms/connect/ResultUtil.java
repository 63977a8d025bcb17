/*
 * Holds ResultConverter, which turns an m_2 result into any object.
 */
package gms.connect;

final class ResultUtil {
    interface ResultConverter {
        Object convert(com.google.android.gms.common.api.m_2 result);
    }
}
