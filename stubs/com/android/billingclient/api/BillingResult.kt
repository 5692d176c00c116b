// Stand-in for Play Billing's result: its response code.
package com.android.billingclient.api

/**
 * Only a response code in this stub; Play Billing's result also holds a debug message and is made
 * through newBuilder().
 */
class BillingResult(val responseCode: Int)
