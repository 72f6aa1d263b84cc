package com.lanteza;

/**
 * Class DownloadException2 that extends from RuntimeException.
 */
public class DownloadException2 extends RuntimeException {
}
