// Stand-in for the mini-app engine's media picker screen (com.tt.miniapp.chooser.PickerActivity):
// the intent field unnamed/PickerLoaderStarter reads.
package com.tt.miniapp.chooser;

import android.app.Activity;
import android.content.Intent;

public class PickerActivity extends Activity {
    public Intent intent;
}
