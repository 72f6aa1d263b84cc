package com.lanteza;

public class DownloadException extends RuntimeException {
}
