/*
 * Fixes BaseResult's result type to a list of ComplainQueryResult.
 */
package com.belvalin.sgstv2.entity;

import java.util.List;

public class ComplainResult extends BaseResult<List<ComplainQueryResult>> {
}
