package com.lanteza;

/**
 * Interface for entities that can be enabled or disabled.
 */
public interface Enableable {
    /**
     * Checks whether the entity is enabled.
     *
     * @return True if the entity is enabled, false otherwise.
     */
    boolean isEnabled();
}
