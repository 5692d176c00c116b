// Stand-in for Firebase's LibraryVersion component type.
package L3

class d_2(@JvmField val name: String, @JvmField val version: String)
