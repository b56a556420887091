package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Firebase DSL APIs for [key builders][KeyValueBuilder].
 *
 * @see [FirebaseCrashlytics.setCustomKey]
 */
class KeyValueBuilder internal constructor(
  private val crashlytics: FirebaseCrashlytics
) {

  /**
   * Associate a key value pair with this crash report.
   *
   * @param key the key to set.
   * @param value the value to set.
   */
  fun key(key: String, value: Boolean) {
    // Nothing is kept here; each call goes straight to the wrapped crashlytics instance.
    crashlytics.setCustomKey(key, value)
  }

  /**
   * Associate a key value pair with this crash report.
   *
   * @param key the key to set.
   * @param value the value to set.
   */
  fun key(key: String, value: Double) {
    crashlytics.setCustomKey(key, value)
  }

  /**
   * Associate a key value pair with this crash report.
   *
   * @param key the key to set.
   * @param value the value to set.
   */
  fun key(key: String, value: Float) {
    // A decimal literal without the f suffix picks the Double overload instead.
    crashlytics.setCustomKey(key, value)
  }

  /**
   * Associate a key value pair with this crash report.
   *
   * @param key the key to set.
   * @param value the value to set.
   */
  fun key(key: String, value: Int) {
    // A plain integer literal resolves to this Int overload; add L to record a Long.
    crashlytics.setCustomKey(key, value)
  }

  /**
   * Associate a key value pair with this crash report.
   *
   * @param key the key to set.
   * @param value the value to set.
   */
  fun key(key: String, value: Long) {
    crashlytics.setCustomKey(key, value)
  }

  /**
   * Associate a key value pair with this crash report.
   *
   * @param key the key to set.
   * @param value the value to set.
   */
  fun key(key: String, value: String) {
    crashlytics.setCustomKey(key, value)
  }
}
