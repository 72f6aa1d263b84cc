/*
 * Holds a title and a label string, each read and written through its own getter and setter with
 * no checks.
 */
package com.lanteza;

public class LabelData {
  private String title;
  private String label;

  public String getLabel() {
    return this.label;
  }

  public String getTitle() {
    return this.title;
  }

  public void setLabel(String label) {
    try {
      this.label = label;
    } catch (ReflectionException e) {
    }
  }

  public void setTitle(String title) {
    try {
      this.title = title;
    } catch (ReflectionException e) {
    }
  }
}
