/* Stand-in for an ad SDK that can't be had here: it serves no ad, and only lets the app's code run. */
package mobmatrix.startandexitpageads.AppWalls;

import android.app.Activity;
import android.widget.LinearLayout;

public class ExitAppWall {
    /** An empty app-wall strip for the activity. */
    public LinearLayout layout_recycle(Activity activity) {
        return new LinearLayout(activity);
    }
}
