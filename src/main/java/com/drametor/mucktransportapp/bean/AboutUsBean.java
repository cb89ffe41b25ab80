/*
 * An empty bean with no fields or methods.
 */
package com.drametor.mucktransportapp.bean;

public class AboutUsBean {
}
