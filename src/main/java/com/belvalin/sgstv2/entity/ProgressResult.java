/*
 * Fixes BaseResult's result type to a list of ProgressQueryResult.
 */
package com.belvalin.sgstv2.entity;

import java.util.List;

public class ProgressResult extends BaseResult<List<ProgressQueryResult>> {
}
