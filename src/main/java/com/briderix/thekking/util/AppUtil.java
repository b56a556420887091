/*
 * Declares an empty utility class with no members.
 */
package com.briderix.thekking.util;

public class AppUtil {
}
