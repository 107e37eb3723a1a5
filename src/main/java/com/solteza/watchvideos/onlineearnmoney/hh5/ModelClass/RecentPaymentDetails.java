package com.solteza.watchvideos.onlineearnmoney.hh5.ModelClass;

/**
 * Element type of the dashboard's recent-payment list; it carries no fields.
 */
public class RecentPaymentDetails {
}
