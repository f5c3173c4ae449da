/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.weldelor.appleemoji.createemoji;

public final class PermissionConstants {
    public static final class C2dMessagePermission {
        public static final String permission = "com.weldelor.appleemoji.createemoji.permission.C2D_MESSAGE";
    }
}
