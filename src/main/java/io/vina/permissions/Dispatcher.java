/*
 * Wraps the three Activity permission calls behind one interface, so PermissionRequestApi23 can
 * check, explain and request a permission through any implementation, such as DispatcherActivity.
 */
package io.vina.permissions;

import android.support.annotation.NonNull;

public interface Dispatcher {

  /**
   * @see Activity#checkSelfPermission(String) checkSelfPermission
   */
  int checkSelfPermission(@NonNull String permission);

  /**
   * @see Activity#shouldShowRequestPermissionRationale(String) shouldShowRequestPermissionRationale
   */
  boolean shouldShowRequestPermissionRationale(@NonNull String permission);

  /**
   * @see Activity#requestPermissions(String[], int) requestPermissions
   */
  void requestPermissions(@NonNull String[] permissions, int requestCode);
}
