// Stand-in for the cocos2d-x engine's game activity (not this project's): a plain Activity base.
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}
