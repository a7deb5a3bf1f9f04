/*
 * Fixes BaseResult's result type to a list of NewsFeedResult.
 */
package com.belvalin.sgstv2.entity;

import java.util.List;

public class HomeNewsResult extends BaseResult<List<NewsFeedResult>> {
}
