/*
 * Three axes that next cycles X to Y to Z and back to X; each prints as its bare name.
 */
package com.obnevik.axislock.enums;

public enum Axis {
    X, Y, Z;

    public Axis next() {
        return switch (this) {
            case X -> Y;
            case Y -> Z;
            case Z -> X;
        };
    }

    @Override
    public String toString() {
        return this.name();
    }
}
