// Stand-in for the rewards SDK's obfuscated scene request info com.richox.sdk.core.e.a.
package com.richox.sdk.core.e;

public class a {
}
