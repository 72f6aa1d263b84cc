/*
 * Unchecked exception type that adds nothing to RuntimeException; MiSnapFragment catches it around
 * MIBI data building.
 */
package com.lanlazo.misnap;

public class MiSnapFragment$IOException extends RuntimeException {
}
