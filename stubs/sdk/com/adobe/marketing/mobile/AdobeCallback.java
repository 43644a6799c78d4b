// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no Maven
// registry serves: the callback that the SDK answers asynchronous calls through.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
