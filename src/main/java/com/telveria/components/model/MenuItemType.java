/*
 * Four constants compared by identity in MenuAdapter; only HEADER changes the title weight and
 * only SUB_HEADER changes the indent.
 */
package com.telveria.components.model;

/**
 * How MenuAdapter draws an entry: a divider line, a plain entry, a group header or an indented
 * entry under a header.
 */
public enum MenuItemType {
    DIVIDER, NORMAL, HEADER, SUB_HEADER
}
