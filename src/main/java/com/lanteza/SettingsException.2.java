package com.lanteza;

public class SettingsException extends RuntimeException {
}
