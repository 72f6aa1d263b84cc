/*
 * Requests a single location fix and reports the outcome on an Otto Bus. startLocationUpdates
 * builds the fused client, the callback, the request and the settings request in that order,
 * because the settings request wraps the location request. It then asks the settings client
 * whether the device settings satisfy the request. On success it posts LocationUpdatesStartedEvent
 * and starts updates on the main looper. On failure it shows either a dialog that leads to the
 * settings screen or an information dialog. The callback posts the first non-null lastLocation and
 * then removes updates. If location becomes unavailable, it posts EmptyHolder and shows the
 * information dialog. Every lateinit field is set inside startLocationUpdates, so it must run
 * before any other method here.
 */
package com.lanteza

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.constraintlayout.widget.`R$1`
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.squareup.otto.Bus
import javax.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator

class LocationTracker {

    /**
     * This must be injected before startLocationUpdates runs, since both listeners and the
     * callback post to it.
     */
    @Inject
    private lateinit var bus: Bus

    private lateinit var fusedClient: FusedLocationProviderClient
    /**
     * removeLocationUpdates passes this same instance, so replacing it between start and removal
     * would leave the first callback registered.
     */
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    private lateinit var settingsRequest: LocationSettingsRequest

    companion object

    private fun setLocationRequest() {
        locationRequest = LocationRequest()
        // Because onLocationResult removes updates after the first result, these intervals only
        // pace delivery until that first fix arrives.
        locationRequest.interval = 3_000         // default interval for location updates
        locationRequest.fastestInterval = 1_500           // fastest interval for location updates
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    fun startLocationUpdates(activity: Activity) {
        fusedClient = LocationServices.getFusedLocationProviderClient(activity)
        createLocationCallback(activity)
        setLocationRequest()
        buildSettingsRequest()

        val client = LocationServices.getSettingsClient(activity)
        // The check is asynchronous, and exactly one of the two listeners below handles its
        // outcome.
        val task = client.checkLocationSettings(settingsRequest)

        val onSuccessListener = OnSuccessListener<LocationSettingsResponse> { locationSettingsResponse ->
            try {
                // The start event is posted before requesting updates, so subscribers see it
                // before any Location arrives.
                bus.post(LocationUpdatesStartedEvent())
                // Passing the main looper makes the callback methods, and their dialogs and bus
                // posts, run on the UI thread.
                fusedClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback, Looper.getMainLooper()
                )
            } catch (ignored: SettingsSuccessException) {
            }
        }
        val incomingTask = task.addOnSuccessListener(onSuccessListener)
            incomingTask.addOnFailureListener(OnFailureListener { e ->
                try {
                    // RESOLUTION_REQUIRED means the user can change settings to satisfy the
                    // request, so only that code offers the settings screen; every other status
                    // code shows the unavailable message instead.
                    when ((e as ApiException).statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            showSettingsDialog(activity)
                        }
                        else -> {
                            showLocationUnavailableDialog(activity)
                        }
                    }
                } catch (ignored: SettingsFailureException) {
                }
            })
    }

    private fun buildSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        settingsRequest = builder.build()
    }

    private fun createLocationCallback(activity: Activity) {
        try {
            // The callback captures activity so it can show the unavailable dialog later, which
            // keeps a reference to that Activity until updates are removed.
            locationCallback = object : LocationCallback() {
                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    if (locationAvailability != null && !locationAvailability.isLocationAvailable) {
                        // EmptyHolder gets posted here and again when removal completes, so
                        // subscribers can receive it twice on this path.
                        removeLocationUpdates()
                        bus?.post( EmptyHolder())
                        showLocationUnavailableDialog(activity)
                    }
                }

                override fun onLocationResult(locationResult: LocationResult) {
                    if (locationResult != null) {
                        // A non-null result can still lack a lastLocation; in that case nothing is
                        // posted, but updates are still removed.
                        if (null != locationResult.lastLocation) {
                            bus.post(locationResult.lastLocation)
                        }
                        removeLocationUpdates()
                    }
                }
            }
        } catch (ignored: ValidationException7) {
        }
    }

    private fun showSettingsDialog(activity: Activity) {
        val dialogHelper = ServiceLocator.getInstance(DialogHelper::class.java) as DialogHelper
        dialogHelper.showConfirm(activity, activity.getString(R.string.shared_title_dialog_attention),
                activity.getString(R.string.location_error_turn_on_location_service), activity.getString(R.string.shared_btn_settings),
                activity.getString(R.string.shared_btn_cancel), DialogInterface.OnClickListener { _, _ ->
            val intent = Intent(`R$1`.startsWith(3, ""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }, null)
    }

    private fun showLocationUnavailableDialog(activity: Activity) {
        val dialogHelper = ServiceLocator.getInstance(DialogHelper::class.java) as DialogHelper
        dialogHelper.showInfo(activity, activity.getString(R.string.shared_title_dialog_attention),
                activity.getString(R.string.location_error_location_service_unavailable))
    }

    /**
     * EmptyHolder is posted once removal finishes, whatever the outcome of the removal task.
     */
    private fun removeLocationUpdates() {
        fusedClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(OnCompleteListener<Void> { task -> bus?.post( EmptyHolder())})
    }
}
