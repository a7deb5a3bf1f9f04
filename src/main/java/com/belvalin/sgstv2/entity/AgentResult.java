/*
 * Fixes BaseResult's result type to a list of AgentSearchListItem.
 */
package com.belvalin.sgstv2.entity;

import java.util.List;

public class AgentResult extends BaseResult<List<AgentSearchListItem>> {
}
