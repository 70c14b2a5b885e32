/*
 * Contract for starting an ad load that reports back through an AdLoadListener.
 */
package ads.api;

import android.app.Activity;
import android.util.Size;

public interface AdLoader {
	void load(AdLoadListener listener, int baseTimes, Size screenSize, Activity activity);
}
