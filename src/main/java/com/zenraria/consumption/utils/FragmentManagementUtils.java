/*
 * Declares an empty utility class with no fields or methods.
 */
package com.zenraria.consumption.utils;

public class FragmentManagementUtils {

}
