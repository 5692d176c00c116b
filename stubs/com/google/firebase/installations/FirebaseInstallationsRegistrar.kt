// Stand-in for Firebase's installations registrar: a builds the installations component from the
// heartbeat components in the container.
package com.google.firebase.installations

import c3.u_2
import c3.v_2

class FirebaseInstallationsRegistrar {
    class Installations(@JvmField val heartbeats: Set<Any?>)

    companion object {
        @JvmStatic
        fun a(container: v_2): Any = Installations(container.d(u_2.a(Installations::class.java)))
    }
}
