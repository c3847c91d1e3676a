/*
 * Lock modes that next cycles in declaration order, wrapping from BREAKING_AND_PLACEMENT back to
 * PLACEMENT; toString returns the plain constant name.
 */
package com.obnevik.axislock.enums;

public enum AxislockMode {
    PLACEMENT, BREAKING, BREAKING_AND_PLACEMENT;

    public AxislockMode next() {
        return switch (this) {
            case PLACEMENT -> BREAKING;
            case BREAKING -> BREAKING_AND_PLACEMENT;
            case BREAKING_AND_PLACEMENT -> PLACEMENT;
        };
    }

    @Override
    public String toString() {
        return this.name();
    }
}
