/*
 * Fixes BaseResult's result type to a plain String.
 */
package com.belvalin.sgstv2.entity;

public class GeneralResult extends BaseResult<String> {
}
