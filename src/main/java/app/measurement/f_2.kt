package app.measurement

/**
 * A measurement request; MeasurementManagerImplCommon reads none of its members.
 */
class f_2
