/*
 * Single callback for reporting a granted permission.
 */
package com.pelsara.learnmarketing.helper;

public interface onPermissionListener {
    void onPermissionGrand();
}
