/*
 * Defines two shared string constants whose values are the literal keys "CategoryName" and
 * "CategoryId".
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.constant;

public class StrConstants {
    public static final String CATEGORY_NAME = "CategoryName";
    public static final String CATEGORY_ID = "CategoryId";

}
