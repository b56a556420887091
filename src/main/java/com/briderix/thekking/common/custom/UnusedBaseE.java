/*
 * Empty abstract class with no members to inherit or call.
 */
package com.briderix.thekking.common.custom;

public abstract class UnusedBaseE {
}
