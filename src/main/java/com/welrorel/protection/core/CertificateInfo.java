/*
 * Holds an optional token view together with a certificate array and compares such pairs by value.
 * Static helpers pass text through BuildConfig.getToken and BuildConfig.Protection, find the first
 * iterator item a predicate accepts, and read a millisecond clock. Every method also updates the
 * shared static counters tokenState and opState and tests the parity of a new counter value before
 * returning. The value returned, when one is, comes from the fields and arguments alone. equals
 * and hashCode both read tokenView and certificates.
 */
package com.welrorel.protection.core;

import com.welrorel.protection.common.TextEncoding;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Option;

import d.a.c.a.b.e.BuildConfig;

import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class CertificateInfo {
   // Counters whose parity selects between the normal path and a deliberate failure.
   private static int tokenState = 1;
   private static int opState;
   /**
    * Compared with Arrays.equals and hashed with Arrays.hashCode, so two infos whose arrays hold
    * equal certificates in the same order are equal even when the arrays are distinct objects.
    */
   public Certificate[] certificates;
   /**
    * Dereferenced without a null check in equals and hashCode, so it must be set before either is
    * called.
    */
   public Option<String> tokenView;

   public CertificateInfo() {
   }

   public CertificateInfo(Option<String> tokenView, Certificate[] certificates) {
      this.tokenView = tokenView;
      this.certificates = certificates;
   }

   /**
    * new String(byte[]) uses the platform default charset, whereas encode uses
    * TextEncoding.CHARSET, so a round trip can differ when those charsets differ.
    */
   public static String decode(byte[] token) {
      String decoded = new String(BuildConfig.getToken(token));
      int state = tokenState;
      opState = (state & 70) + (state | 70) - 1;
      opState %= 128;
      boolean fail = true;
      if(opState % 2 == 0) {
         fail = false;
      }

      try {
         if(fail) {
            Object missing = null;
            missing.getClass();
         }

         return decoded;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Any RuntimeException from getBytes or BuildConfig.Protection, including a
    * NullPointerException for a null phoneType, is rethrown as the checked WrappedException, so
    * callers must handle it.
    */
   public static byte[] encode(String phoneType) throws WrappedException {
      int state = tokenState;
      // ((s | 11) << 1) - (s ^ 11) equals s + 11; with tokenState 1 it gives 22 - 10 = 12.
      opState = ((state | 11) << 1) - (state ^ 11);
      opState %= 128;
      byte[] encoded;
      try {
         encoded = BuildConfig.Protection(phoneType.getBytes(TextEncoding.CHARSET));
      } catch (RuntimeException e) {
         throw new WrappedException(e);
      }

      int current = opState;
      tokenState = ((current | 125) << 1) - (current ^ 125);
      tokenState %= 128;
      return encoded;
   }

   /**
    * Scans in order and wraps the first accepted item in Option.of. Items before it are consumed
    * and later ones are left unread, while an exhausted iterator gives Option.empty(). The
    * predicate must not return null, since its Boolean is unboxed.
    */
   public static <T> Option<T> firstMatch(Iterator<T> iterator, Function<? super T, Boolean> predicate) {
      while (iterator.hasNext()) {
         opState = (tokenState + 0x7d) % 128;
         T item = iterator.next();
         if (!predicate.apply(item).booleanValue()) {
            tokenState = (opState + 0x49) % 128;
            continue;
         }

         tokenState = (opState + 0x1f) % 128;
         Option<T> match = Option.of(item);
         int next = opState + 0x4f;
         tokenState = next % 128;
         if (next % 2 == 0) {
            int failure = 0 / 0;
         }
         return match;
      }

      Option<T> none = Option.empty();
      int next = opState + 0x61;
      tokenState = next % 128;
      if (next % 2 == 0) {
         ((CertificateInfo) null).superHashCode();
      }
      return none;
   }

   /**
    * Identity gives true at once; otherwise the other object must have the same runtime class, a
    * tokenView equal by Option.equals and an element-wise equal certificate array.
    */
   @Override
   public final boolean equals(Object o) {
      int next = opState + 0x5d;
      tokenState = next % 128;
      boolean same;
      if (next % 2 != 0) {
         same = this == o;
      } else {
         int length = ((Object[]) null).length;
         same = this == o;
      }

      if (!same) {
         if (o != null) {
            opState = (tokenState + 1) % 128;
            if (this.getClass() == o.getClass()) {
               CertificateInfo other = (CertificateInfo) o;
               if (!this.tokenView.equals(other.tokenView)) {
                  opState = (tokenState + 0x5b) % 128;
                  tokenState = (opState + 0xd) % 128;
                  return false;
               }
               boolean equal = Arrays.equals(this.certificates, other.certificates);
               opState = (tokenState + 0xb) % 128;
               return equal;
            }
         }

         int mismatch = tokenState + 0x41;
         opState = mismatch % 128;
         if (mismatch % 2 != 0) {
            ((CertificateInfo) null).superHashCode();
         }
         return false;
      }

      int match = tokenState + 79;
      opState = match % 128;
      if (match % 2 != 0) {
         ((CertificateInfo) null).superHashCode();
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int state = opState;
      tokenState = (state + 0x65) % 128;
      // Combines the same two fields that equals compares, as 31 times the tokenView hash plus the
      // array hash, so equal infos hash alike.
      int hash = 31 * this.tokenView.hashCode();
      hash = hash + Arrays.hashCode(this.certificates);
      int next = tokenState + 0x15;
      opState = next % 128;
      if (next % 2 != 0) {
         int length = ((Object[]) null).length;
      }
      return hash;
   }

   /**
    * System.nanoTime suits measuring intervals, not wall-clock time, and toMillis truncates, so
    * 2,500,000 ns gives 2 ms.
    */
   public static long nowMillis(){
      int next = opState + 0x29;
      tokenState = next % 128;
      long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
      if (next % 2 == 0) {
         int failure = 68 / 0;
      }
      return millis;
   }

   /**
    * Returns Object's identity-based hash, bypassing the value-based override above.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
