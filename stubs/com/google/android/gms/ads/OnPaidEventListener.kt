// Stand-in for the ads SDK's paid event listener.
package com.google.android.gms.ads

interface OnPaidEventListener
