package app.measurement

import android.net.Uri
import android.view.InputEvent
import app.measurement.f_2

/**
 * Abstraction for calling the Measurement APIs.
 */
internal abstract class MeasurementApi {

    abstract suspend fun getMeasurementApiStatus(): Int

    /**
     * Two overloads: one takes a source Uri and an optional input event, the other an f_2 request.
     */
    abstract suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    )

    abstract suspend fun registerSource(
        request: f_2
    )

    abstract suspend fun registerTrigger(triggerSource: Uri)

}
