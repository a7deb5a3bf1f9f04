/*
 * Fixes BaseResult's result type to a single BasicInfo record.
 */
package com.belvalin.sgstv2.entity;

public class CompanyDetailResult extends BaseResult<BasicInfo> {
}
