// Stand-in for Firebase's user agent publisher: the library versions and the registrar.
package L3

class b_2(@JvmField val a: Set<Any?>, @JvmField val b: c_2)
