package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.category_model;

/**
 * The categories answer handed to OnGetCategories; nothing reads its content yet.
 */
public class CategoryModel {
}
