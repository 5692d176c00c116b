package proxy

/**
 * A failure that Dart is told of with three nulls instead of a class, message and details.
 */
class DialogHandler(message: String? = null) : Throwable(message)
