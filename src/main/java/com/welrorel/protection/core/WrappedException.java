/*
 * Checked exception that carries a runtime failure from encode as its cause.
 */
package com.welrorel.protection.core;

public final class WrappedException extends Exception {
   WrappedException(Exception cause) {
      super(cause);
   }
}
