/*
 * Declares an empty class that holds no state and runs no code.
 */
package com.briderix.thekking.fcm

class PushDataExternalSyntheticBackport0
