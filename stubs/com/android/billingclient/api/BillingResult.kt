// Stand-in for the billing library's result: its response code.
package com.android.billingclient.api

class BillingResult(@JvmField val a: Int)
