/*
 * A plain data holder with public fields and no validation; MenuDataSource sets image to -1 when
 * no drawable is found.
 */
package com.telveria.components.model;

/**
 * A person shown in a list row: a name and an avatar drawable.
 */
public class Caller {
    public String name;
    public int image;
}
