/*
 * Forwards each Dispatcher call to an Activity that it holds only weakly, so a pending permission
 * flow does not keep a destroyed screen alive. The Activity methods it calls exist from
 * Marshmallow on, hence the target API.
 */
package io.vina.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

@TargetApi(Build.VERSION_CODES.M)
public class DispatcherActivity implements Dispatcher {

  private final WeakReference<Activity> mActivityWeakReference;

  public DispatcherActivity(@NonNull Activity activity) {
    mActivityWeakReference = new WeakReference<>(activity);
  }

  @Override
  public int checkSelfPermission(@NonNull String permission) {
    Activity activity = mActivityWeakReference.get();
    // Once the Activity is collected, a check reports denied, the rationale query reports false
    // and a request is dropped without error, so PermissionRequestApi23 would then settle on
    // MUST_REQUEST.
    return activity != null
        ? activity.checkSelfPermission(permission)
        : PackageManager.PERMISSION_DENIED;
  }

  @Override
  public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
    Activity activity = mActivityWeakReference.get();
    return activity != null && activity.shouldShowRequestPermissionRationale(permission);
  }

  @Override
  public void requestPermissions(@NonNull String[] permissions, int requestCode) {
    Activity activity = mActivityWeakReference.get();
    if (activity != null) {
      activity.requestPermissions(permissions, requestCode);
    }
  }
}
