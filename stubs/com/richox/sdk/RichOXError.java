// Stand-in for the rewards SDK's error type (com.richox.sdk.RichOXError), named in
// unnamed/NotificationSceneListener's callbacks only.
package com.richox.sdk;

public class RichOXError {
}
