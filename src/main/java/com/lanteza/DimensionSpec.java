package com.lanteza;

public interface DimensionSpec {
    int getWidth();

    int getHeight();
}
