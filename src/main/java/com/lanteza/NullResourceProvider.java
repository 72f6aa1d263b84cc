package com.lanteza;

/**
 * Returns {@code null} for every key.
 */
public class NullResourceProvider extends ApiCallResult {
    @Override
    public LabelData parse(String keyName) {
        return null;
    }
}
