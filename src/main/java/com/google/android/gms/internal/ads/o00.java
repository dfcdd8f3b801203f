/*
 * Binder interface whose one method, d2, takes an l00 callback.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface o00 extends IInterface {

    void d2(l00 callback);
}
