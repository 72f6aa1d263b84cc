/*
 * Shows the deposit capture screen. On first creation it adds a DepositCapture fragment built from
 * the launching intent's extras. When onCaptureFinished is called, it returns the picture's Uri to
 * the caller with RESULT_OK and closes.
 */
package com.lanteza.features.rdc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import com.lanteza.BaseBroadcastActivity
import com.lanteza.DepositCapture
import com.lanteza.R

class CameraActivity : BaseBroadcastActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.window.setFlags(1024, 1024)
        setContentView(R.layout.activity_deposit_capture)
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            val depositCapture = DepositCapture.newInstance(intent.extras) as Fragment
            beginTransaction.add(R.id.deposit_capture_container, depositCapture).commit()
        }

        setTitle("")
    }

    fun onCaptureFinished(picture: Uri) {
        setResult(Activity.RESULT_OK, Intent().setData(picture))
        finish()
    }

    companion object {
        const val WORKFLOW_RUNNING_KEY = "miSnapWorkflowRunning"
         const val DEFAULT_REQUEST_CODE = 3
         const val STEP_COUNT = 81
    }

}
