// Stand-in for appcompat-v7's Toolbar (the support library is not served by Maven Central): the
// platform's android.widget.Toolbar does the work. BaseDoctorActivity only finds it, sets its
// background and its height.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
