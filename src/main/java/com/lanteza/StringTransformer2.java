/*
 * Single-method interface that maps one String to another String.
 */
package com.lanteza;

public interface StringTransformer2 {

    String transform(String string);
}
