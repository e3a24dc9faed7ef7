// Stand-in for the mini-app engine's plugin annotation com.tt.miniapp.plugin.panga.annotation.Inject.
package com.tt.miniapp.plugin.panga.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Inject {
}
