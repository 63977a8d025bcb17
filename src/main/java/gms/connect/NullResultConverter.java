/*
 * Result converter that ignores its input and always returns null.
 */
package gms.connect;

final class NullResultConverter implements ResultUtil.ResultConverter {
    NullResultConverter() {
    }

    @Override
    public final Object convert(com.google.android.gms.common.api.m_2 result) {
        return null;
    }
}
