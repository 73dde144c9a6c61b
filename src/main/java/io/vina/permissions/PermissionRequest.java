package io.vina.permissions;

import android.os.Build;
import android.support.annotation.NonNull;

/**
 * Wraps one permission. Call executeCheck before reading the state, and pass Activity results into
 * onRequestPermissionsResult.
 */
public abstract class PermissionRequest {

  /**
   * RATIONALE and MUST_REQUEST come from executeCheck; DENIED and NEVER come only from a request
   * result.
   */
  public enum State {
    /**
     * Permission granted
     */
    GRANTED,
    /**
     * Permission denied, but a rationale can be displayed asking the user to grant it
     */
    DENIED,
    /**
     * Permission not granted yet and a rationale should be shown before requesting it.
     */
    RATIONALE,
    /**
     * Permission denied and this request can not be made again.
     * Rationale can be shown to the user telling her to grant the permission in
     * the Settings app.
     */
    NEVER,
    /**
     * Never used on pre-Marshmallow platforms.
     */
    MUST_REQUEST
  }

  /**
   * Read once when the class loads. Runtime permissions exist only from API 23 (M) on.
   */
  private static final boolean SYSTEM_HAS_PERMISSIONS =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

  /**
   * @see #create(Dispatcher, String, int)
   */
  @NonNull
  public static PermissionRequest create(@NonNull Dispatcher dispatcher,
                                         @NonNull String permission) {
    // The code comes from the permission string's hash, so two requests for the same permission
    // share a code.
    return create(dispatcher, permission, requestCode(permission));
  }

  /**
   * Creates a permission request object.
   *
   * @param dispatcher  dispatcher
   * @param permission  the permission
   * @param requestCode the request code used to respond to the permission request.
   *
   * @return the permission request object.
   */
  public static PermissionRequest create(@NonNull Dispatcher dispatcher,
                                         @NonNull String permission,
                                         int requestCode) {
    // Below M, permissions are granted at install, so the no-op request always reports GRANTED.
    return SYSTEM_HAS_PERMISSIONS
        ? new PermissionRequestApi23(dispatcher, permission, requestCode)
        : new PermissionRequestNoOp(); // Do nothing
  }

  /**
   * Creates an int based request code by an object.
   *
   * @param object any object
   *
   * @return the request code created from the object's hash.
   */
  public static int requestCode(@NonNull Object object) {
    int randomValue = Math.abs(object.hashCode());
    // The result stays below 0xFFFF (65535). For example, a hash of 70000 gives 70000 - 65535 =
    // 4465.
    return randomValue % 0xFFFF;
  }

  /**
   * Get the current state of the permission.
   *
   * @return the current state of the permission.
   *
   * @see #executeCheck()
   */
  public abstract State state();

  /**
   * Checks if the permission has a state (was checked and obtained current state).
   *
   * @return true if the permission has a state, false otherwise.
   */
  public abstract boolean hasState();

  /**
   * Checks if the permission is granted.
   *
   * @return true if the permission is granted, false otherwise.
   */
  public abstract boolean hasPermission();


  /**
   * Execute a check to know if the permission needs a rationale.
   */
  public abstract void executeCheck();

  /**
   * Executes the permission request.
   */
  public abstract void executeRequest();

  /**
   * Checks the request that was started as a rationale in
   * case the request needs to be resumed.
   *
   * @return true if the request was started as rationale.
   */
  public abstract boolean requestStartedAsRationale();

  /**
   * The result of the permission request.
   */
  public abstract boolean onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
