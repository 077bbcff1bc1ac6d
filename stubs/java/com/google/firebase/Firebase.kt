// Stand-in for Firebase (not served): the Kotlin entry object that extension properties hang on.
package com.google.firebase

object Firebase
