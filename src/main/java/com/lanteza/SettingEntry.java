/*
 * Mutable holder for one setting: a key, a display label, a string value and an enabled flag, each
 * with a plain getter and setter. New instances start with null strings and enabled set to false.
 */
package com.lanteza;

public class SettingEntry {

  private String key;

  private String label;

  private String value;

  private boolean enabled;

  public String getLabel() {
    return this.label;
  }

  public String getValue() {
    return this.value;
  }

  public void setValue(String value) {
    this.value = value;
    return;
  }

  public String getKey() {
    return this.key;
  }

  public void setLabel(String label) {
    this.label = label;
    return;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    return;
  }

  public void setKey(String key) {
    this.key = key;
    return;
  }

  public boolean isEnabled() {
    return this.enabled;
  }
}
