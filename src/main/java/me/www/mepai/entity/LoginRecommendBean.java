/*
 * Declares no fields or methods, so instances carry no data.
 */
package me.www.mepai.entity;

public class LoginRecommendBean {
}
