/*
 * Holds the binding-variable id table, which has only id 0, named _all.
 */
package com.zenraria.consumption;

public class BR {
    public static final int _all = 0;
}
