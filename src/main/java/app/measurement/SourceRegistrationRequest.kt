package app.measurement

/**
 * A request to register an attribution source; MeasurementManagerImplCommon reads none of its
 * members.
 */
class SourceRegistrationRequest
