/*
 * Fixes BaseResult's result type to a list of HeaderItem.
 */
package com.belvalin.sgstv2.entity;

import java.util.List;

public class HomeHeaderResult extends BaseResult<List<HeaderItem>> {
}
