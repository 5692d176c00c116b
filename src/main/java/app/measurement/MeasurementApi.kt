package app.measurement

import android.net.Uri
import android.view.InputEvent

/**
 * Abstraction for calling the Measurement APIs.
 */
internal abstract class MeasurementApi {

    abstract suspend fun getMeasurementApiStatus(): Int

    /**
     * Two overloads: one takes a source Uri and an optional input event, the other a
     * SourceRegistrationRequest.
     */
    abstract suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    )

    abstract suspend fun registerSource(
        request: SourceRegistrationRequest
    )

    abstract suspend fun registerTrigger(triggerSource: Uri)

}
