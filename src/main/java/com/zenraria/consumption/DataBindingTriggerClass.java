/*
 * Declares an empty class that has no members and no behaviour.
 */
package com.zenraria.consumption;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
