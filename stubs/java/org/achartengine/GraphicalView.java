// Stand-in for achartengine's org.achartengine.GraphicalView (the library is not served):
// only the type the app declares fields of.
package org.achartengine;

import android.content.Context;
import android.view.View;

public class GraphicalView extends View {

    public GraphicalView(Context context) {
        super(context);
    }
}
