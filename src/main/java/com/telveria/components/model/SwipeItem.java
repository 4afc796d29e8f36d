/*
 * Public mutable fields with no logic; image holds a drawable id and swiped starts false.
 */
package com.telveria.components.model;

/**
 * A SwipeAdapter row. swiped is set by a first swipe, while the row waits for removal.
 */
public class SwipeItem {
    public String name;
    public int image;
    public boolean swiped = false;
}
