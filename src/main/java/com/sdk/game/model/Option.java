/*
 * Serializable option entry whose key is fixed by the constructor, while value and the selected
 * flag are set afterwards and start as null and false.
 */
package com.sdk.game.model;

import java.io.Serializable;

public class Option implements Serializable {

  private String key;
  private String value;
  private boolean selected;

  public Option(String key) {
    this.key = key;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isSelected() {
    return selected;
  }

  public String getKey() {
    return this.key;
  }

  public String getValue() {
    return this.value;
  }
}
