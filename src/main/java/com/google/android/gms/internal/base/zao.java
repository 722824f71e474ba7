/*
 * Registers a broadcast receiver on the given context. When zan.zaa() returns true, it uses the
 * registerReceiver overload that takes an int flags argument; otherwise it uses the two-argument
 * overload. Either way it returns whatever Intent registerReceiver gives back.
 */
package com.google.android.gms.internal.base;

import compat.ReceiverCompatBase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class zao extends ReceiverCompatBase {
  @ResultIgnorabilityUnspecified
  @Deprecated
  public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
    if (zan.zaa()) {
      // zan.zaa() is called a second time here, so the flag is 2 only if that call still returns
      // true, and 0 otherwise.
      return context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : 2);
    }
    return context.registerReceiver(broadcastReceiver, intentFilter);
  }
}
