package com.lanteza;

/**
 * Class UploadException3 that extends from RuntimeException.
 */
public class UploadException3 extends RuntimeException {
}
