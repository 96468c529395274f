/*
 * Empty Serializable base type for model beans to extend.
 */
package com.sdk.game.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
