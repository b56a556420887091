/*
 * Declares an empty class with no members, state or behavior.
 */
package com.briderix.thekking.network

class FBStorage {
}
