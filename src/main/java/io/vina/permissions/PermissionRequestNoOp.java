/*
 * Serves systems before Marshmallow. It always reports GRANTED with a state present, ignores
 * checks and requests, and never claims a permission result.
 */
package io.vina.permissions;

import android.support.annotation.NonNull;

class PermissionRequestNoOp extends PermissionRequest {
  @Override
  public State state() {
    return State.GRANTED;
  }

  @Override
  public boolean hasState() {
    return true;
  }

  @Override
  public boolean hasPermission() {
    return true;
  }

  @Override
  public void executeCheck() {
  }

  @Override
  public void executeRequest() {
  }

  @Override public boolean requestStartedAsRationale() {
    return false;
  }

  @Override
  public boolean onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    return false;
  }
}
