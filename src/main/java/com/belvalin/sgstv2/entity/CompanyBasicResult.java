/*
 * Fixes BaseResult's result type to a list of CompanyBasicListItem.
 */
package com.belvalin.sgstv2.entity;

import java.util.List;

public class CompanyBasicResult extends BaseResult<List<CompanyBasicListItem>> {
}
