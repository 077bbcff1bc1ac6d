// Stand-in for Firebase KTX (not served): the Kotlin entry object that extension properties hang on.
package com.google.firebase.ktx

object Firebase
