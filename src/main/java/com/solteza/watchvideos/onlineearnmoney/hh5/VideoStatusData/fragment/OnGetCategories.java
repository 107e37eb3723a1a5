/*
 * Callback interface whose single method hands an implementer one CategoryModel instance.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.fragment;

import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.category_model.CategoryModel;

public interface OnGetCategories {
    void onGetCategories(CategoryModel categoryModel);
}
