// Stand-in for Play Core's update manager: the Play Store can't be reached here. The versionCode
// that the store offers comes from the system property playstore.versionCode, and whether an
// immediate update is allowed from playstore.immediateAllowed; unset, no update is offered.
package com.google.android.play.core.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import com.google.android.play.core.tasks.d;

public class b {

  private final Context a;
  private boolean b;

  b(Context context) {
    this.a = context;
  }

  /** Gives a finished task holding the update info as it stands now. */
  public d<a> a() {
    long offered = Long.getLong("playstore.versionCode", 0);
    long installed;
    try {
      installed = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      installed = 0;
    }
    int availability = b ? 3 : offered > installed ? 2 : 1;
    return new d<>(new a(availability, Boolean.getBoolean("playstore.immediateAllowed")));
  }

  /** Starts the Play Store's update screen for a result, when the info allows that type. */
  public boolean a(a info, int updateType, Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    if ((info.c() != 2 && info.c() != 3) || !info.a(updateType)) {
      return false;
    }
    activity.startActivityForResult(
        new Intent("com.google.android.play.core.a.UPDATE").putExtra("updateType", updateType), requestCode);
    b = true;
    return true;
  }

}
