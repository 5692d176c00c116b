/*
 * Inherits all behaviour from MeasurementManagerImplCommon unchanged; the given MeasurementManager
 * is handed straight to that base class.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
internal class LegacyMeasurementManagerImpl(mMeasurementManager: MeasurementManager) :
    MeasurementManagerImplCommon(mMeasurementManager) {

}
