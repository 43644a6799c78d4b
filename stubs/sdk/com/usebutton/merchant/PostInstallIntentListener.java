// Stand-in for the Button merchant SDK (com.usebutton.merchant), which no Maven registry serves: the
// listener told the result of the post-install (deferred deep link) check.
package com.usebutton.merchant;

import android.content.Intent;

public interface PostInstallIntentListener {
    void onResult(Intent intent, Throwable t);
}
