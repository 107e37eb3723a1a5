/*
 * Callback through which a language lookup hands its LangData result back to the caller.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.splah;

import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage.LangData;

public interface OnGetLanguage {
    void onGetLanguages(LangData response);
}
