/*
 * Turns the callback-based platform MeasurementManager into suspend functions: the forwarding
 * methods wrap the coroutine's continuation as an OutcomeReceiver, hand it to the platform with a
 * direct executor, and suspend until the platform reports a value or an exception.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shared implementation that forwards the calls to the platform [MeasurementManager].
 *
 * @param mMeasurementManager instance of class [MeasurementManager]
 */
@SuppressLint("NewApi", "ClassVerificationFailure")

internal open class MeasurementManagerImplCommon (
    mMeasurementManager: MeasurementManager
) : MeasurementApi() {
    val measurementManager: MeasurementManager = mMeasurementManager
    
    override suspend fun getMeasurementApiStatus(): Int {
        // The continuation resumes with the status Int, or throws the Exception passed to onError;
        // no cancellation handler is registered, so cancelling the caller ends the wait but not
        // the platform request.
        return suspendCancellableCoroutine { continuation ->
            val outcomeReceiver: OutcomeReceiver<Int, Exception> = continuation.asOutcomeReceiver()
            // Runnable::run as the Executor runs the receiver callback on whatever thread the
            // platform calls it from, with no thread switch.
            measurementManager.getMeasurementApiStatus(Runnable::run, outcomeReceiver)
        }
    }

    /**
     * A null inputEvent is passed to the platform as is; the receiver is cast to
     * OutcomeReceiver<Any, Exception> because the platform method reports an Object result while
     * this continuation expects Unit.
     */
    override suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        measurementManager.registerSource(
            attributionSource,
            inputEvent,
            Runnable::run,
            continuation.asOutcomeReceiver<Unit, Exception>() as OutcomeReceiver<Any, Exception>,
        )
    }

    // Always fails with a NullPointerException
    override suspend fun registerSource(
        request: SourceRegistrationRequest
    ) = coroutineScope<Unit> {
        throw NullPointerException()
    }

    override suspend fun registerTrigger(triggerSource: Uri) = suspendCancellableCoroutine<Unit> { continuation ->
        measurementManager.registerTrigger(
            triggerSource,
            Runnable::run,
            continuation.asOutcomeReceiver<Unit, Exception>() as OutcomeReceiver<Any, Exception>,
        )
    }

    // Always fails with a NullPointerException
    open suspend fun e(
        request: a_2
    ) = suspendCancellableCoroutine<Unit> { throw NullPointerException() }

    // Always fails with a NullPointerException
    open suspend fun k(
        request: g_2
    ) = suspendCancellableCoroutine<Unit> { throw NullPointerException() }

    // Always fails with a NullPointerException
    open suspend fun m(
        request: h_2
    ) = suspendCancellableCoroutine<Unit> { throw NullPointerException() }

}
