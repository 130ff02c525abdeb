/*
 * Holds the scanner activity only weakly, so a pending rationale dialog does not keep it alive.
 * proceed requests CAMERA, cancel reports denial, and both do nothing once the activity is gone.
 */
package com.belmerix.pmd.ui.module.code_scanner

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

class CodeScannerActivityOpenSoftwareScannerPermissionRequest(target: CodeScannerActivity) : PermissionRequest {

    private val weakTarget: WeakReference<CodeScannerActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_OPENSOFTWARESCANNER, REQUEST_OPENSOFTWARESCANNER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForCamera()
    }
}
