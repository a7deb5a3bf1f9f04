/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.belvalin.sgstv2.utils;

public class OfflineData {
}
