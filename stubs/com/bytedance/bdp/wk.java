// Stand-in for the mini-app engine's com.bytedance.bdp.wk (obfuscated; a return type in
// MiniAppFacade only).
package com.bytedance.bdp;

public class wk {
}
