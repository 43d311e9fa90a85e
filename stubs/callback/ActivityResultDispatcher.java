// Stand-in for the helper that hands the host activity's results to React Native: not served; passes them to the running instance.
package callback;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;

public class ActivityResultDispatcher {
    public static void dispatch(int requestCode, int resultCode, Intent data, boolean shouldForwardToReactInstance) {
        if (shouldForwardToReactInstance) {
            ReactInstanceManager manager = ((ReactApplication) Utils.getApp()).getReactNativeHost().getReactInstanceManager();
            manager.onActivityResult(manager.getCurrentReactContext().getCurrentActivity(), requestCode, resultCode, data);
        }
    }
}
