// Stand-in for XXPermissions, old API (not served): the result callback of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Called with the granted permissions; all is true when nothing asked for was refused. */
    void hasPermission(List<String> granted, boolean all);

    /** Called with the refused permissions; never is true when the system will not ask again. */
    void noPermission(List<String> denied, boolean never);
}
