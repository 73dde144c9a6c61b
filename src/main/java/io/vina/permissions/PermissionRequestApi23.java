/*
 * Tracks one permission's state on Marshmallow and later through the Dispatcher. executeCheck sets
 * GRANTED, RATIONALE or MUST_REQUEST, and executeRequest asks the system. The caller must pass the
 * system's reply to onRequestPermissionsResult, which sets GRANTED, or DENIED if a rationale may
 * still be shown, and NEVER otherwise. Until one of these runs, the state is null and hasState is
 * false.
 */
package io.vina.permissions;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

class PermissionRequestApi23 extends PermissionRequest {
  private final Dispatcher mDispatcher;
  private final String mPermission;
  private final int mRequestCode;
  private boolean mRequestStartedAsRationale;

  private State mState;

  PermissionRequestApi23(Dispatcher dispatcher, String permission, int requestCode) {
    mDispatcher = dispatcher;
    mPermission = permission;
    mRequestCode = requestCode;
  }

  @Override
  public State state() {
    return mState;
  }

  @Override
  public boolean hasState() {
    return mState != null;
  }

  @Override
  public boolean hasPermission() {
    return State.GRANTED == mState;
  }

  @Override
  public void executeCheck() {
    mState = mDispatcher.checkSelfPermission(mPermission) == PackageManager.PERMISSION_GRANTED
        ? State.GRANTED
        : mDispatcher.shouldShowRequestPermissionRationale(mPermission)
            ? State.RATIONALE
            : State.MUST_REQUEST;
  }

  @Override public void executeRequest() {
    // Taken from the last check's state before requesting, so afterwards a caller can tell whether
    // a rationale came first.
    mRequestStartedAsRationale = State.RATIONALE == mState;
    mDispatcher.requestPermissions(new String[] { mPermission }, mRequestCode);
  }

  @Override
  public boolean requestStartedAsRationale() {
    return mRequestStartedAsRationale;
  }

  @Override
  public boolean onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    final String permission = permissions.length > 0 ? permissions[0] : null;
    // Only a reply whose first permission and request code both match is consumed; other replies
    // return false. An empty grant array passes -1, which counts as a denial.
    boolean hasResult = mPermission.equals(permission) && mRequestCode == requestCode;
    if (hasResult) onResult(grantResults.length > 0 ? grantResults[0] : -1);

    return hasResult;
  }

  private void onResult(int grantResult) {
    mState = grantResult == PackageManager.PERMISSION_GRANTED
        ? State.GRANTED
        : mDispatcher.shouldShowRequestPermissionRationale(mPermission)
            ? State.DENIED
            : State.NEVER;
  }
}
