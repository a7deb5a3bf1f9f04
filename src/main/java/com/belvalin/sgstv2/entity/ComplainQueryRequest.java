/*
 * Empty request type with no fields or methods, so it carries no data.
 */
package com.belvalin.sgstv2.entity;

public class ComplainQueryRequest {
}
