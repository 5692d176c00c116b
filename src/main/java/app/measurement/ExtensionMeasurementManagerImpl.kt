/*
 * Adds no members of its own, so each call goes through MeasurementManagerImplCommon to the
 * wrapped platform MeasurementManager.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
internal class ExtensionMeasurementManagerImpl(mMeasurementManager: MeasurementManager) :
    MeasurementManagerImplCommon(mMeasurementManager) {
}
