/*
 * Stateless Function1 that casts its argument to h_2 and returns the result of
 * SimplePushData.create.
 */
package j02;

import kotlin.jvm.functions.Function1;

import zc.h_2;

public final class SimplePushDataInvoker implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object value) {
        return SimplePushData.create((h_2) value);
    }
}
