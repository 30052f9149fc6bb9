// Stand-in for XXPermissions' result callback (com.github.getActivity:XXPermissions, not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; {@code all} is true when none was denied. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the permissions that were denied; {@code never} is true when one of them may not be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
