// Stands in for the chat SDK's callback holder (com.calroto.sdk.internal.utils.Callbacks): the
// marker that every SDK listener extends.
package com.calroto.sdk.internal.utils;

public final class Callbacks {
    public interface Listener {
    }
}
