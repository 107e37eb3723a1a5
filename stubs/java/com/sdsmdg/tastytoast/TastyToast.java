// Replacement for the TastyToast library: a plain Android toast coloured by its type.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class TastyToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static final int SUCCESS = 1;
    public static final int ERROR = 3;

    // The caller shows the returned toast.
    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length);
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundColor(type == SUCCESS ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) {
                message.setTextColor(Color.WHITE);
            }
        }
        return toast;
    }
}
