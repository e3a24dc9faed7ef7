// Stand-in for the mini-app engine's host activity (com.tt.miniapphost.MiniappHostBase).
package com.tt.miniapphost;

import android.app.Activity;

public class MiniappHostBase extends Activity {
}
