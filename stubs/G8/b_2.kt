// Stand-in for kotlinx.serialization's KSerializer, under the name the app's code uses.
package G8

interface b_2<T>
