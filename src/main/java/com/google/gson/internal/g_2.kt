/*
 * An empty class with no fields or methods.
 */
package com.google.gson.internal

class g_2
