// Gson's TypeToken under the name the app's code uses: b is the type that Gson parses into.
package a4

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class a_2<T> {
    @JvmField val b: Type

    /** A subclass gives its type argument. */
    protected constructor() {
        b = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    constructor(type: Type) {
        b = type
    }
}
