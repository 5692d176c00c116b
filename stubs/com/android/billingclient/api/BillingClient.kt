// Stand-in for Play Billing's client: only its response codes.
package com.android.billingclient.api

abstract class BillingClient {
    /**
     * Only OK is defined in this stub, unlike Play Billing, whose response codes also include
     * USER_CANCELED and other failures.
     */
    object BillingResponseCode {
        const val OK = 0
    }
}
