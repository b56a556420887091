/*
 * Registers a library version component, "fire-cls-ktx" at "18.3.3", with Firebase components;
 * @Keep keeps code shrinking from stripping the class.
 */
package com.google.firebase.crashlytics.ktx

import androidx.annotation.Keep
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent

@Keep
class FirebaseCrashlyticsKtxRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> {
        return listOf(LibraryVersionComponent.create("fire-cls-ktx", "18.3.3"))
    }
}
